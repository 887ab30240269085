/*
 * Drives weighing and saving in the main window. The total comes from the indicator reading or
 * from a typed manual weight. The net is the total minus the tare. A save with no vehicle number
 * must be refused, and a valid save must leave a PENDING ravanna row. A mineral added in one
 * window must be offered by autocomplete in a window opened later.
 */
package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class WeighmentTest
{
    @Test
    void weighShowsTotalTareAndNetFromTheIndicatorOrTheManualWeight() throws Exception {
        Desk.settings("weight_port=/tmp/galsavik-weight");
        GalsaVik w = Desk.open();
        // Writing 12340 and a newline to this stream is followed by a wait until the weighbridge's
        // final weight reads 12340.
        Desk.standIns.getOutputStream().write("12340\n".getBytes());
        Desk.standIns.getOutputStream().flush();
        Desk.until(() -> GalsaVik.weighBridge.getFinalWeight().equals("12340"));
        Desk.edt(() -> w.tare.setText("4500.00"));
        Desk.click(w, "Weigh");
        // Worked numbers: total 12340, tare 4500.00 shown as 4500, and net 12340 - 4500 = 7840.
        assertEquals("12340 4500 7840", w.totalLabel.getText() + " " + w.tareLabel.getText() + " "
            + w.netLabel.getText());
        Desk.edt(() -> {
            w.manualWeight.doClick();
            // The padded " 9000 " checks that spaces are trimmed; blurring the field commits the
            // value before Weigh is clicked.
            w.manualWeightField.setText(" 9000 ");
            Desk.blur(w.manualWeightField);
        });
        Desk.click(w, "Weigh");
        Desk.edt(w.manualWeight::doClick);
        // Manual mode is switched off again before the check; the expected total is 9000 and the
        // net is 9000 - 4500 = 4500.
        assertEquals("9000 4500", w.totalLabel.getText() + " " + w.netLabel.getText());
    }

    @Test
    void saveKeepsAPendingRavannaAndRefusesOneWithoutVehicleNo() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        // Save on an empty form must be refused with a status starting with "Not saved".
        Desk.click(w, "Save");
        assertTrue(w.status.getText().startsWith("Not saved"));
        Desk.fill(w, w.vehicleForm, "Add vehicle", "e1", "RJ14AB1234", "TIPPER", "RAM", "4500");
        Desk.edt(() -> {
            // The number is typed in lower case; the saved row is expected to show the registered
            // RJ14AB1234.
            w.vehicleNo.setText("rj14ab1234");
            Desk.blur(w.vehicleNo);
            // A reading of 12000 in manual mode gives a net of 12000 - 4500 = 7500, the value
            // expected in column 4.
            GalsaVik.reading = "12000";
            GalsaVik.manualMode = true;
        });
        Desk.click(w, "Weigh");
        Desk.click(w, "Save");
        GalsaVik.manualMode = false;
        // An empty task run through Desk.edt lets events queued by the save be handled before the
        // checks below.
        Desk.edt(() -> { });
        assertEquals("", w.vehicleNo.getText());
        // After saving, the form is expected to be cleared, and the first row shows vehicle
        // RJ14AB1234, net 7500 and status PENDING.
        assertEquals("RJ14AB1234 7500 PENDING", w.ravannaTable.getValueAt(0, 2) + " " + w.ravannaTable.getValueAt(0, 4)
            + " " + w.ravannaTable.getValueAt(0, 5));
        Desk.edt(() -> {
            w.ravannaSearch.setText("XX");
            // The search text XX matches no row, so after the key event the table must show zero
            // rows.
            Desk.key(w.ravannaSearch, KeyEvent.VK_X);
        });
        assertEquals(0, w.ravannaTable.getRowCount());
    }

    @Test
    void autocompleteCompletesTheTypedPrefixAndTabAcceptsIt() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.fill(w, w.mineralForm, "Add mineral", "Granite", "350", "5");
        // The second window is opened after Granite is added, so its autocomplete is expected to
        // know that mineral.
        GalsaVik again = Desk.open();
        Desk.edt(() -> again.mineral.replaceSelection("g"));
        Desk.edt(() -> { });
        // Typing g is expected to complete to lower-case granite, with the added "ranite" selected
        // so that further typing replaces it.
        assertEquals("granite", again.mineral.getText());
        assertEquals("ranite", again.mineral.getSelectedText());
        Desk.edt(() -> again.mineral.getActionMap().get("commit").actionPerformed(null));
        assertNull(again.mineral.getSelectedText());
        // The commit action must clear the selection and put the caret after all seven letters.
        assertEquals(7, again.mineral.getCaretPosition());
    }
}
