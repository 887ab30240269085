package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus loss is handled, via upperCaseTag; gaining focus does nothing.
 */
final class GalsaVik$19 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$19(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void focusLost(final FocusEvent evt) {
        GalsaVik.upperCaseTag(this.galsaVik, evt);
    }
}
