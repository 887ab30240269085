package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Both key presses and releases are forwarded, to leaveTransportOnEnter and filterTransportList;
 * typed keys are ignored.
 */
final class GalsaVik$175 extends KeyAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$175(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
        GalsaVik.leaveTransportOnEnter(this.galsaVik, evt);
    }
    
    @Override
    public final void keyReleased(final KeyEvent evt) {
        GalsaVik.filterTransportList(this.galsaVik, evt);
    }
}
