package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands every action event to GalsaVik.confirmFinal, passing along the GalsaVik
 * instance this listener holds.
 */
final class GalsaVik$166 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$166(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.confirmFinal(this.galsaVik, evt);
    }
}
