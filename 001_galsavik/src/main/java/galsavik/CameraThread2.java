/*
 * Window thread for the second camera, always in slot 1.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;

final class CameraThread2 extends CameraThread
{
    CameraThread2(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 1);
    }
}
