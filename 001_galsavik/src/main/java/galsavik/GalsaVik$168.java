package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to GalsaVik.searchForcedDMG with the GalsaVik instance
 * held since construction.
 */
final class GalsaVik$168 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$168(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.searchForcedDMG(this.galsaVik, evt);
    }
}
