package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event to GalsaVik.checkForUpdates with the GalsaVik instance
 * given at construction.
 */
final class GalsaVik$188 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$188(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.checkForUpdates(this.galsaVik, evt);
    }
}
