package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Window thread of the third camera: slot 2 of g. */
final class CameraThread3 extends CameraThread
{
    CameraThread3(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 2);
    }
}
