package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes each mouse click to GalsaVik.selectRavanna with the GalsaVik instance given
 * at construction.
 */
final class GalsaVik$194 extends MouseAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$194(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void mouseClicked(final MouseEvent evt) {
        GalsaVik.selectRavanna(this.galsaVik, evt);
    }
}
