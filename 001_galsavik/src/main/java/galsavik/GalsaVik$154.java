package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes every mouse click to GalsaVik.openCameraWindow, together with the GalsaVik
 * instance given at construction.
 */
final class GalsaVik$154 extends MouseAdapter
{
    private GalsaVik galsaVik;

    GalsaVik$154(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void mouseClicked(final MouseEvent evt) {
        GalsaVik.openCameraWindow(this.galsaVik, evt);
    }
}
