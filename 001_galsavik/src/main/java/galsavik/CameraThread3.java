/*
 * Window thread for the third camera, always in slot 2.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;

final class CameraThread3 extends CameraThread
{
    CameraThread3(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 2);
    }
}
