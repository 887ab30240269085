package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to GalsaVik.exit with the GalsaVik instance
 * held since construction.
 */
final class GalsaVik$197 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$197(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.exit(this.galsaVik, evt);
    }
}
