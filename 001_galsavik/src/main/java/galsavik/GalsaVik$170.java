package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to GalsaVik.exportGstJson with the GalsaVik instance
 * supplied to the constructor.
 */
final class GalsaVik$170 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$170(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.exportGstJson(this.galsaVik, evt);
    }
}
