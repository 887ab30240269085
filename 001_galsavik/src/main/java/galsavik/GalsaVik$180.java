package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus loss is handled, via takeManualWeight; gaining focus does nothing.
 */
final class GalsaVik$180 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$180(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusLost(final FocusEvent evt) {
        GalsaVik.takeManualWeight(this.galsaVik, evt);
    }
}
