package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key presses are forwarded, to searchForcedDMGOnEnter; releases and typed keys do nothing.
 */
final class GalsaVik$187 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$187(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
        GalsaVik.searchForcedDMGOnEnter(this.galsaVik, evt);
    }
}
