package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key presses go to handleKeyPressed23 and releases to handleKeyReleased24; typed keys fall
 * through to the empty default.
 */
final class GalsaVik$179 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$179(final GalsaVik slf) {
        super();
        this.galsaVik = slf;
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
        GalsaVik.handleKeyPressed23(this.galsaVik, evt);
    }
    
    @Override
    public final void keyReleased(final KeyEvent evt) {
        GalsaVik.handleKeyReleased24(this.galsaVik, evt);
    }
}
