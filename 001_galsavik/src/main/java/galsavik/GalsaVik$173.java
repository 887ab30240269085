package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Both focus changes are forwarded: loss to fillVehicle and gain to selectAllVehicleNo,
 * each with the GalsaVik instance.
 */
final class GalsaVik$173 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$173(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusLost(final FocusEvent evt) {
        GalsaVik.fillVehicle(this.galsaVik, evt);
    }
    
    @Override
    public final void focusGained(final FocusEvent evt) {
        GalsaVik.selectAllVehicleNo(this.galsaVik, evt);
    }
}
