/*
 * Sends key presses to clearRavannaSearch, typed keys to upperCaseRavannaKey and releases to
 * filterRavannas.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class GalsaVik$199 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$199(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    /**
     * For one keystroke AWT fires pressed, typed, then released, so filtering runs after the other
     * two handlers.
     */
    @Override
    public final void keyReleased(final KeyEvent evt) {
        GalsaVik.filterRavannas(this.galsaVik, evt);
    }
    
    @Override
    public final void keyPressed(final KeyEvent evt) {
        GalsaVik.clearRavannaSearch(this.galsaVik, evt);
    }

	@Override
	public final void keyTyped(KeyEvent evt) {
		GalsaVik.upperCaseRavannaKey(galsaVik, evt);
	}
}
