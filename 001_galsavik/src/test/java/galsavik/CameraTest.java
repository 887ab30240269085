/*
 * Checks the camera preview: clicking "Camera preview" should fill the preview panels in order
 * with one panel per camera, and clicking a panel should open a window for that camera. The second
 * window opened with skip_mainstream=0 should also show the camera whose name ends in _MAINSTREAM.
 */
package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class CameraTest
{
    /**
     * Joins the name of the first component of each of the first four preview panels, skipping
     * empty panels, so "gate yard" means panels holding cameras named gate and yard.
     */
    static String previews(GalsaVik w) {
        String names = "";
        for (int i = 0; i < 4; i++) {
            if (w.previewPanels[i].getComponentCount() > 0) {
                names += w.previewPanels[i].getComponent(0).getName() + " ";
            }
        }
        return names.trim();
    }

    @Test
    void thePreviewFillsAPanelPerCameraSkippingMainstreamOnesWhenAsked() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.click(w, "Camera preview");
        Desk.until(() -> previews(w).equals("gate yard"));
        Desk.until(() -> ((WebcamPanel) w.previewPanels[1].getComponent(0)).getImage() != null);
        // Calls the panel's first mouse listener directly on the EDT with a single click at (5,
        // 5), so no real mouse is needed.
        Desk.edt(() -> w.previewPanels[1].getMouseListeners()[0].mouseClicked(new MouseEvent(w.previewPanels[1],
            MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        Desk.until(() -> w.windows[1] != null && w.windows[1].isVisible());
        assertEquals("yard", w.windows[1].getName());
        // Closes every webcam of the shared weigh bridge before the second window is opened.
        GalsaVik.weighBridge.Webcams.forEach(Webcam::close);

        Desk.settings("skip_mainstream=0");
        GalsaVik all = Desk.open();
        Desk.click(all, "Camera preview");
        Desk.until(() -> previews(all).equals("gate yard gate_MAINSTREAM"));
    }
}
