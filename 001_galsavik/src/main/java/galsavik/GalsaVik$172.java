package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes every action event to GalsaVik.backupNow, passing along the GalsaVik
 * instance this listener holds.
 */
final class GalsaVik$172 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$172(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.backupNow(this.galsaVik, evt);
    }
}
