package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event to GalsaVik.addMineral with the GalsaVik instance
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
        GalsaVik.addMineral(this.galsaVik, evt);
    }
}
