package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes every action event to GalsaVik.showCameraPreview with the GalsaVik instance
 * supplied to the constructor.
 */
final class GalsaVik$157 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$157(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.showCameraPreview(this.galsaVik, evt);
    }
}
