package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus loss is handled, via upperCaseVehicleNo; gaining focus does nothing.
 */
final class GalsaVik$193 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$193(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusLost(final FocusEvent evt) {
        GalsaVik.upperCaseVehicleNo(this.galsaVik, evt);
    }
}
