package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to GalsaVik.setDefaultFirm with the GalsaVik instance
 * supplied to the constructor.
 */
final class GalsaVik$185 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$185(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.setDefaultFirm(this.galsaVik, evt);
    }
}
