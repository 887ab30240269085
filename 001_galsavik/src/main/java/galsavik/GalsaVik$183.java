package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event to GalsaVik.addTransport with the GalsaVik instance
 * given at construction.
 */
final class GalsaVik$183 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$183(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.addTransport(this.galsaVik, evt);
    }
}
