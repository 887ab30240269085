package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event to GalsaVik.printReceipt with the GalsaVik instance
 * given at construction.
 */
final class GalsaVik$174 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$174(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.printReceipt(this.galsaVik, evt);
    }
}
