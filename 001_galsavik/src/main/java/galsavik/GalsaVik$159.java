package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action event on to GalsaVik.refreshRavannas with the GalsaVik instance
 * this listener holds.
 */
final class GalsaVik$159 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$159(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.refreshRavannas(this.galsaVik, evt);
    }
}
