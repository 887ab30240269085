package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain goes to handleFocusGained20 and focus loss to handleFocusLost21, both with the
 * GalsaVik instance.
 */
final class GalsaVik$177 extends FocusAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$177(final GalsaVik slf) {
        super();
        this.galsaVik = slf;
    }

    @Override
    public final void focusGained(final FocusEvent evt) {
        GalsaVik.handleFocusGained20(this.galsaVik, evt);
    }
    
    @Override
    public final void focusLost(final FocusEvent evt) {
        GalsaVik.handleFocusLost21(this.galsaVik, evt);
    }
}
