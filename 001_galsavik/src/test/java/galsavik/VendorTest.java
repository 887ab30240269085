package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VendorTest
{
    @Test
    void theNoticeTheNewerVersionAndTheAdShowAtStart() throws Exception {
        Desk.settings();
        GalsaVik w = Desk.open();
        Desk.until(() -> w.status.getText().equals("Weighbridge closes at 18:00 today  |  Version 2.0 is available"));
        Desk.until(() -> w.ads.getText().equals("Calibration service: call the vendor"));
        assertEquals("Version: 1.0", w.iE.getText());
    }

    @Test
    void withUpdatesOffOnlyTheNoticeShows() throws Exception {
        Desk.settings("updates=0");
        GalsaVik w = Desk.open();
        Desk.until(() -> w.status.getText().equals("Weighbridge closes at 18:00 today"));
        Thread.sleep(1000);
        assertEquals("Weighbridge closes at 18:00 today", w.status.getText());
        assertEquals("", w.ads.getText() + w.iE.getText());
    }
}
