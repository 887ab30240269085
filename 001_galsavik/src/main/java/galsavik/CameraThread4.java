/*
 * Window thread for the fourth camera, always in slot 3.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;

final class CameraThread4 extends CameraThread
{
    CameraThread4(GalsaVik$96 preview, Webcam webcam) {
        super(preview, webcam, 3);
    }
}
