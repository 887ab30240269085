/*
 * Starts the program through main and checks the window it shows: four tabs, the version label,
 * the notice joined with a newer-version message, the ad text and a commit action on the vehicle
 * type field. A second test turns updates off and expects only the notice.
 */
package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest
{
    @Test
    void mainOpensTheWindowWithFourTabsTheNoticeTheNewerVersionAndTheAd() throws Exception {
        Desk.settings();
        // Clearing the token first lets the wait below tell that a new token was fetched after
        // main ran.
        AESEncryption.sasToken = null;
        GalsaVik.main(new String[0]);
        Desk.until(() -> GalsaVik.weighBridge != null && AESEncryption.sasToken != null);
        // A one-element array lets the lambda run by Desk.edt hand the visible frame back to the
        // test.
        GalsaVik[] shown = new GalsaVik[1];
        Desk.edt(() -> {
            for (java.awt.Frame f : java.awt.Frame.getFrames()) {
                if (f instanceof GalsaVik && f.isVisible()) {
                    shown[0] = (GalsaVik) f;
                }
            }
        });
        assertEquals(4, shown[0].tabs.getTabCount());
        Desk.until(() -> shown[0].versionLabel.getText().equals("Version: 1.0"));
        // The expected status is the notice and the newer-version message joined by a bar with two
        // spaces on each side.
        Desk.until(() -> shown[0].status.getText().equals("Weighbridge closes at 18:00 today  |  Version 2.0 is"
            + " available"));
        Desk.until(() -> shown[0].ads.getText().equals("Calibration service: call the vendor"));
        Desk.until(() -> shown[0].vehicleType.getActionMap().get("commit") != null);
        // Any exception collected in Desk.uncaught fails the test, and the collected list is shown
        // as the message.
        assertTrue(Desk.uncaught.isEmpty(), Desk.uncaught.toString());
    }

    @Test
    void withUpdatesOffOnlyTheNoticeShows() throws Exception {
        Desk.settings("updates=0");
        GalsaVik w = Desk.open();
        Desk.until(() -> w.status.getText().equals("Weighbridge closes at 18:00 today"));
        // The extra second checks that the status stays at the notice alone and gains no version
        // message later.
        Thread.sleep(1000);
        assertEquals("Weighbridge closes at 18:00 today", w.status.getText());
        assertEquals("", w.ads.getText() + w.versionLabel.getText());
    }
}
