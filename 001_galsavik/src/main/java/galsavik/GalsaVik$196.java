package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

/**
 * Forwards input-method text changes to searchForcedDMGOnInput with the GalsaVik
 * instance; caret position changes are ignored.
 */
final class GalsaVik$196 implements InputMethodListener 
{
    private GalsaVik galsaVik;

    GalsaVik$196(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void inputMethodTextChanged(final InputMethodEvent event) {
        GalsaVik.searchForcedDMGOnInput(this.galsaVik, event);
    }
    
    @Override
    public final void caretPositionChanged(final InputMethodEvent event) {
    }
}
