package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event to GalsaVik.handleActionPerformed26 with the GalsaVik instance
 * this listener was built with.
 */
final class GalsaVik$181 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$181(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.handleActionPerformed26(this.galsaVik, evt);
    }
}
