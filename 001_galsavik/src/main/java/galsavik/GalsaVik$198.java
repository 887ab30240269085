package galsavik;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every property change to GalsaVik.saveMineralRate together with the
 * GalsaVik instance this listener holds.
 */
final class GalsaVik$198 implements PropertyChangeListener 
{
    private GalsaVik galsaVik;

    GalsaVik$198(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void propertyChange(final PropertyChangeEvent evt) {
        GalsaVik.saveMineralRate(this.galsaVik, evt);
    }
}
