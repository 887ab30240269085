package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each action event to GalsaVik.confirmFinalAndBackup with the GalsaVik instance
 * given at construction.
 */
final class GalsaVik$165 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$165(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.confirmFinalAndBackup(this.galsaVik, evt);
    }
}
