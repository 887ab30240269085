package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gain is handled, via GalsaVik.selectAllMineral; losing focus does nothing here.
 */
final class GalsaVik$167 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$167(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusGained(final FocusEvent evt) {
        GalsaVik.selectAllMineral(this.galsaVik, evt);
    }
}
