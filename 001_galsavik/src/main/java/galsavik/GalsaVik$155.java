package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to GalsaVik.saveWeighment with the GalsaVik instance this
 * listener was built with.
 */
final class GalsaVik$155 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$155(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        GalsaVik.saveWeighment(this.galsaVik, evt);
    }
}
