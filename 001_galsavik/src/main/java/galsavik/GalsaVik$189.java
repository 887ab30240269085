package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to GalsaVik.showNotice, passing along the
 * GalsaVik instance this listener holds.
 */
final class GalsaVik$189 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$189(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.showNotice(this.galsaVik, evt);
    }
}
