/*
 * Tests confirming a ravanna against the portal, the forced fallback and the backups. pending
 * opens a fresh window, inserts one pending ravanna, refreshes the table and selects that row as a
 * click would. The SSO test replaces an expired sasToken before confirming and expects the ravanna
 * to become FINAL with a DMG number from the portal. With the portal unreachable, the ravanna is
 * forced and found by the forced report's search.
 */
package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class PortalTest
{
    /** A window with one pending ravanna, clicked in the ravanna table. */
    static GalsaVik pending(String... settings) throws Exception {
        Desk.settings(settings);
        GalsaVik w = Desk.open();
        w.exec("INSERT INTO ravanna (date, vehicle_no, mineral, net, status, dmg) VALUES ('2026-12-01T10:00:00',"
            + " 'RJ14AB1234', 'Granite', 7500, 'PENDING', '')");
        Desk.click(w, "Refresh");
        Desk.edt(() -> {
            w.ravannaTable.setRowSelectionInterval(0, 0);
            // Calls the ravanna table's last registered mouse listener directly with a null event
            // to act on the selected row.
            w.ravannaTable.getMouseListeners()[w.ravannaTable.getMouseListeners().length - 1].mouseClicked(null);
        });
        return w;
    }

    @Test
    void confirmAfterSsoLoginStoresThePortalsRavannaNumber() throws Exception {
        GalsaVik w = pending();
        // The se value lies in the past, so after SSO login the token must differ and the answer
        // must mention a session.
        AESEncryption.sasToken = "sv=1&se=2000-01-01T00:00:00Z&sig=old";
        Desk.click(w, "SSO login");
        assertNotEquals("sv=1&se=2000-01-01T00:00:00Z&sig=old", AESEncryption.sasToken);
        assertTrue(GalsaVik.ssoAnswer.contains("session"));
        Desk.click(w, "Confirm final");
        Desk.until(() -> w.status.getText().startsWith("Ravanna 1 final, DMG RV"));
        assertEquals("FINAL", w.query("SELECT status FROM ravanna").get(0)[0]);
    }

    @Test
    void anUnreachablePortalForcesTheRavannaAndTheForcedReportFindsIt() throws Exception {
        // With the portal URL on local port 9, confirming is expected to end in the forced path.
        GalsaVik w = pending("ravanna_url=http://127.0.0.1:9/ravanna");
        Desk.click(w, "Confirm final & backup");
        Desk.until(() -> w.selectedRavanna.length == 0);
        // Joined with a space, "FORCED FINAL" means dmg holds FORCED and status holds FINAL.
        assertEquals("FORCED FINAL", String.join(" ", w.query("SELECT dmg, status FROM ravanna").get(0)));
        // "ab12" is expected to match RJ14AB1234 regardless of case.
        Desk.edt(() -> w.forcedSearch.setText("ab12"));
        Desk.click(w, "Search");
        // An empty task on the EDT waits until the events queued by Search have run.
        Desk.edt(() -> { });
        assertEquals("RJ14AB1234", w.forcedTable.getValueAt(0, 2));
    }

    @Test
    void confirmWithNothingSelectedChangesNothing() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.click(w, "Confirm final");
        Desk.until(() -> w.status.getText().startsWith("Select a ravanna"));
    }

    @Test
    void theDailyBackupIsWrittenOnceADayButTheBackupButtonAlwaysWrites() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.click(w, "Backup");
        File backup = new File(w.get("backup_dir"), "galsavik-" + LocalDate.now() + ".db");
        Files.write(backup.toPath(), "old".getBytes());
        // Today's file already exists, so the daily backup leaves the 3-byte "old" content as it
        // is.
        w.export_data_backup_daily(1);
        assertEquals(3, backup.length());
        // The Backup button writes even though today's file exists, replacing it with the real
        // database.
        Desk.click(w, "Backup");
        assertTrue(backup.length() > 3);
    }
}
