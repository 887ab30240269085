package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

/**
 * Forwards input-method text changes to filterRavannasOnInput with the GalsaVik
 * instance; caret position changes are ignored.
 */
final class GalsaVik$2 implements InputMethodListener 
{
    private GalsaVik galsaVik;

    GalsaVik$2(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void inputMethodTextChanged(final InputMethodEvent event) {
        GalsaVik.filterRavannasOnInput(this.galsaVik, event);
    }
    
    @Override
    public final void caretPositionChanged(final InputMethodEvent event) {
    }
}
