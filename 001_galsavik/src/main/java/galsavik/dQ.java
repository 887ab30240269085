package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Window thread of the third camera: slot 2 of g. */
final class dQ extends dO
{
    dQ(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 2);
    }
}
