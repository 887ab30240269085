package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes every action event to GalsaVik.reconnectReaders together with the GalsaVik
 * instance this listener holds.
 */
final class GalsaVik$186 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$186(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.reconnectReaders(this.galsaVik, evt);
    }
}
