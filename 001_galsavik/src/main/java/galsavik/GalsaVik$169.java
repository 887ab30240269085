package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gain is forwarded, to GalsaVik.selectAllVehicleType; focus loss is left to the
 * adapter's empty default.
 */
final class GalsaVik$169 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$169(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusGained(final FocusEvent evt) {
        GalsaVik.selectAllVehicleType(this.galsaVik, evt);
    }
}
