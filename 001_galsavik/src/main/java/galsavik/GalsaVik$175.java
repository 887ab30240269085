package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Both key presses and releases are forwarded, to handleKeyPressed17 and handleKeyReleased18;
 * typed keys are ignored.
 */
final class GalsaVik$175 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$175(final GalsaVik slf) {
        super();
        this.galsaVik = slf;
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
        GalsaVik.handleKeyPressed17(this.galsaVik, evt);
    }
    
    @Override
    public final void keyReleased(final KeyEvent evt) {
        GalsaVik.handleKeyReleased18(this.galsaVik, evt);
    }
}
