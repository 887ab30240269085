package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key releases are forwarded, to filterTransport; presses and typed keys do nothing.
 */
final class GalsaVik$195 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$195(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void keyReleased(final KeyEvent evt) {
        GalsaVik.filterTransport(this.galsaVik, evt);
    }
}
