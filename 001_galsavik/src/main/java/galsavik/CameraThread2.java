package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Window thread of the second camera: slot 1 of g. */
final class CameraThread2 extends CameraThread
{
    CameraThread2(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 1);
    }
}
