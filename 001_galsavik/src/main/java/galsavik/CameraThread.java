package galsavik;

import com.github.sarxos.webcam.Webcam;

/**
 * Window thread of the first camera: shows it in slot 0 of windows through GalsaVik$99; CameraThread2, 3 and 4 do
 * the same for slots 1 to 3.
 */
class CameraThread extends Thread
{
    private final GalsaVik$96 preview;
    private final Webcam webcam;
    private final int slot;

    CameraThread(GalsaVik$96 preview, Webcam webcam) {
        this(preview, webcam, 0);
    }

    CameraThread(GalsaVik$96 preview, Webcam webcam, int slot) {
        this.preview = preview;
        this.webcam = webcam;
        this.slot = slot;
    }

    public void run() {
        new GalsaVik$99(this.preview.bridge, this.webcam, this.slot).start();
    }
}
