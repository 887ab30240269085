package galsavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.Socket;

import org.junit.jupiter.api.Test;

class RfidTest
{
    static final String TAG = "E28011606000020A1B2C3D4E";

    @Test
    void aRegisteredTagFillsTheFormOnceAndTheReaderSocketIsRenewed() throws Exception {
        Desk.settings("rfid1=1", "rfid2=1");
        GalsaVik w = Desk.open();
        Desk.fill(w, w.vehicleForm, "Add vehicle", TAG, "RJ14AB1234", "TIPPER", "RAM", "4500");
        Desk.until(() -> w.iB.getText().equals("RJ14AB1234"));
        assertEquals("RAM 4500.0", w.iD.getText() + " " + w.bL.getText());
        Socket first = w.ae;
        Desk.edt(() -> w.iB.setText("RJ99ZZ0001"));
        Desk.until(() -> w.ae != first);
        Thread.sleep(2500);
        assertTrue(first.isClosed());
        assertEquals("RJ99ZZ0001", w.iB.getText());
    }

    @Test
    void theSecondReaderFillsTheFormOnlyOnceItsTagIsRegistered() throws Exception {
        Desk.settings("rfid2=1");
        GalsaVik w = Desk.open();
        Desk.until(() -> w.aj != null && w.aj.isConnected());
        Thread.sleep(3000);
        assertEquals("", w.iB.getText() + w.iD.getText() + w.bL.getText());
        Desk.fill(w, w.vehicleForm, "Add vehicle", TAG, "RJ14AB1234", "TIPPER", "RAM", "4500");
        Desk.until(() -> w.bL.getText().equals("4500.0"));
    }
}
