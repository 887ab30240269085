package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Window thread of the fourth camera: slot 3 of g. */
final class CameraThread4 extends CameraThread
{
    CameraThread4(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 3);
    }
}
