package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key presses go to clearMinesSearch and releases to filterMines; typed keys fall
 * through to the empty default.
 */
final class GalsaVik$179 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$179(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
        GalsaVik.clearMinesSearch(this.galsaVik, evt);
    }
    
    @Override
    public final void keyReleased(final KeyEvent evt) {
        GalsaVik.filterMines(this.galsaVik, evt);
    }
}
