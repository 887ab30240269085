package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each action event to GalsaVik.switchManualWeight, passing along the GalsaVik
 * instance held since construction.
 */
final class GalsaVik$156 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$156(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.switchManualWeight(this.galsaVik, evt);
    }
}
