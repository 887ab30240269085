package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to GalsaVik.showCameraWindows, together with the GalsaVik
 * instance given at construction.
 */
final class GalsaVik$158 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$158(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.showCameraWindows(this.galsaVik, evt);
    }
}
