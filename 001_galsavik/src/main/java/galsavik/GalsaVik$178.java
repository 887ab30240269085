package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to GalsaVik.addMine with the GalsaVik instance
 * supplied to the constructor.
 */
final class GalsaVik$178 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$178(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.addMine(this.galsaVik, evt);
    }
}
