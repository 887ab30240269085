package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain goes to selectAllTare and focus loss to recomputeNet, both with the
 * GalsaVik instance.
 */
final class GalsaVik$177 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$177(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusGained(final FocusEvent evt) {
        GalsaVik.selectAllTare(this.galsaVik, evt);
    }
    
    @Override
    public final void focusLost(final FocusEvent evt) {
        GalsaVik.recomputeNet(this.galsaVik, evt);
    }
}
