/*
 * Tests the printed GST receipt, the Rawanna/TP document and the GST JSON export. twoRavannas
 * builds each test's window: a fresh database with one firm, the mineral Granite at rate 350 and 5
 * % GST, and two ravannas inserted straight into the table. It then builds the GST report and
 * selects its first row. The document windows are found by title and their HTML text is compared
 * with whitespace collapsed.
 */
package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

class DocumentsTest
{
    static GalsaVik twoRavannas() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.fill(w, w.firmForm, "Add firm", "Alpha Minerals", "08AAA");
        Desk.fill(w, w.mineralForm, "Add mineral", "Granite", "350", "5");
        // The FINAL row becomes CR1 and the PENDING one CR2 in the report, as the assertions below
        // expect.
        w.exec("INSERT INTO ravanna (date, vehicle_no, vehicle_type, owner, mineral, customer, transport, gross, tare,"
            + " net, status, dmg) VALUES ('2026-12-01', 'RJ14AB1234', 'TIPPER', 'RAM', 'Granite', 'Buildcon', 'Swift',"
            + " 16500, 4500, 12000, 'FINAL', 'RV1001'), ('2026-12-02', 'RJ14CD5678', 'TRAILER', 'SHYAM', 'Granite',"
            + " 'Buildcon', 'Swift', 10000, 6000, 4000, 'PENDING', '')");
        Desk.edt(() -> {
            w.gstReportTable();
            // Selecting row 0 makes CR1 the row the popup print actions act on.
            w.gstTable.setRowSelectionInterval(0, 0);
        });
        return w;
    }

    /** The text of the document window with that title. */
    static String document(String title) {
        for (Frame f : Frame.getFrames()) {
            if (f.getTitle().equals(title)) {
                JScrollPane pane = (JScrollPane) ((JFrame) f).getContentPane().getComponent(0);
                // Collapsing whitespace lets the assertions match HTML fragments such as "Amount
                // </td> <td> 4200.00"; null is returned when no frame has the title.
                return ((JEditorPane) pane.getViewport().getView()).getText().replaceAll("\\s+", " ");
            }
        }
        return null;
    }

    @Test
    void theGstReceiptShowsAmountGstAndTotalOfTheRavanna() throws Exception {
        GalsaVik w = twoRavannas();
        // 4200.00 matches net 12000 × rate 350 / 1000, and 210.00 is 5 % of it; the receipt total
        // is 4410.00.
        assertEquals("CR1 4200.00 210.00", w.gstTable.getValueAt(0, 0) + " " + w.gstTable.getValueAt(0, 6) + " "
            + w.gstTable.getValueAt(0, 7));
        Desk.click(w.gstTable.getComponentPopupMenu(), "Print GST Receipt");
        String receipt = document("GST receipt CR1");
        assertTrue(receipt.contains("Alpha Minerals") && receipt.contains("08AAA"));
        assertTrue(receipt.contains("Amount </td> <td> 4200.00") && receipt.contains("5.0 % </td> <td> 210.00")
            && receipt.contains("Total </td> <td> 4410.00"));
        Desk.click(w, "Print receipt");
        assertTrue(w.status.getText().startsWith("Not printed"));
    }

    @Test
    void theRawannaTpShowsTwoCopiesWithTheDmgNumber() throws Exception {
        GalsaVik w = twoRavannas();
        Desk.click(w.gstTable.getComponentPopupMenu(), "Print Rawanna/TP");
        String tp = document("Rawanna/TP CR1");
        // Three parts from split mean the title occurs twice in the text, one per copy.
        assertEquals(3, tp.split("Rawanna/TP CR1").length);
        assertTrue(tp.contains("DMG no </td> <td> RV1001") && tp.contains("Gross </td> <td> 16500"));
    }

    @Test
    void theGstExportWritesEveryReportRow() throws Exception {
        GalsaVik w = twoRavannas();
        Desk.click(w, "Export GST JSON");
        Desk.until(() -> w.status.getText().startsWith("GST JSON exported to "));
        // substring(21) drops the 21-character prefix "GST JSON exported to ", leaving the file
        // path.
        JSONArray rows = new JSONArray(new String(Files.readAllBytes(new File(w.status.getText().substring(21))
            .toPath())));
        assertEquals(2, rows.length());
        assertEquals("CR2", rows.getJSONObject(1).getString("Receipt no"));
        // For CR2, net 4000 × 350 / 1000 gives 1400, and 5 % of that is 70.00.
        assertEquals("70.00", rows.getJSONObject(1).getString("GST"));
    }
}
