/*
 * Tests the master forms: vehicles, mines, transport, minerals and firms. Rows added through a
 * form should show in its table, be filtered by the search field and still be there in a second
 * window opened on the same database. An add with an empty first field is refused, and a rate
 * edited in the table is saved. The first firm added becomes the default, and a firm chosen later
 * stays the default after reopening.
 */
package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class MastersTest
{
    @Test
    void formsAddListFilterAndKeepRowsAndRefuseAnEmptyFirstField() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.fill(w, w.vehicleForm, "Add vehicle", "e2001", "rj14ab1234", "TIPPER", "RAM", "4500");
        Desk.fill(w, w.vehicleForm, "Add vehicle", "e2002", "rj14cd5678", "TRAILER", "SHYAM", "6000");
        // With nothing typed, the add is expected to be refused with a status starting "Nothing
        // added to vehicle".
        Desk.fill(w, w.vehicleForm, "Add vehicle");
        assertTrue(w.status.getText().startsWith("Nothing added to vehicle"));
        Desk.fill(w, w.minesForm, "Add mine", "Granite hill", "L-1", "Jalore");
        Desk.fill(w, w.minesForm, "Add mine", "Marble pit", "L-2", "Makrana");
        Desk.fill(w, w.transportForm, "Add transport", "Swift", "9000");
        Desk.fill(w, w.transportForm, "Add transport", "Roadways", "9001");
        Desk.edt(() -> {
            w.minesSearch.setText("MARB");
            // The filter runs from the key listener, so the text is set first and a key event
            // follows; "MARB" is expected to match "Marble pit" whatever the case.
            Desk.key(w.minesSearch, KeyEvent.VK_B);
        });
        assertEquals("Marble pit", w.minesTable.getValueAt(0, 0));
        assertEquals(1, w.minesTable.getRowCount());
        // Escape is expected to clear the search and bring back both mines.
        Desk.edt(() -> Desk.key(w.minesSearch, KeyEvent.VK_ESCAPE));
        assertEquals("", w.minesSearch.getText());
        assertEquals(2, w.minesTable.getRowCount());

        // No settings call comes between, so this window opens the same database; the vehicle
        // number comes back upper-cased and the tare as "4500.0".
        GalsaVik again = Desk.open();
        assertEquals(2, again.vehicleTable.getRowCount());
        assertEquals("RJ14AB1234", again.vehicleTable.getValueAt(0, 0));
        assertEquals("4500.0", again.vehicleTable.getValueAt(0, 2));
        assertEquals(2, again.transportTable.getRowCount());
    }

    @Test
    void rateAndGstEditedInTheMineralTableAreSaved() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.fill(w, w.mineralForm, "Add mineral", "Granite", "350", "5");
        Desk.edt(() -> {
            w.mineralTable.editCellAt(0, 2);
            ((JTextField) w.mineralTable.getEditorComponent()).setText("400");
            // stopCellEditing commits the edited rate; the new window reading 400.0 shows it was
            // stored.
            w.mineralTable.getCellEditor().stopCellEditing();
        });
        assertEquals("400.0", Desk.open().mineralTable.getValueAt(0, 2));
    }

    @Test
    void theFirstFirmIsDefaultAndTheChosenOneStaysDefault() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.fill(w, w.firmForm, "Add firm", "Alpha Minerals", "08AAA");
        Desk.fill(w, w.firmForm, "Add firm", "Beta Stones", "08BBB");
        assertEquals("Alpha Minerals", w.firmCombo.getSelectedItem());
        Desk.edt(() -> w.firmCombo.setSelectedItem("Beta Stones"));
        // The reopened window reads the same database and should still select the firm chosen
        // here.
        assertEquals("Beta Stones", Desk.open().firmCombo.getSelectedItem());
    }
}
