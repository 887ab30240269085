package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to GalsaVik.addFirm, passing the GalsaVik
 * instance held since construction.
 */
final class GalsaVik$184 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$184(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.addFirm(this.galsaVik, evt);
    }
}
