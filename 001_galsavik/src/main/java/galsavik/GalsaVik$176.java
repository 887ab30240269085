package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to GalsaVik.addVehicle, together with the
 * GalsaVik instance held since construction.
 */
final class GalsaVik$176 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$176(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.addVehicle(this.galsaVik, evt);
    }
}
