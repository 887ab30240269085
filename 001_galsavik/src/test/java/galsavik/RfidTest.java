/*
 * Checks that a tag read by the RFID readers fills the vehicle form from its registered vehicle,
 * and does so once. The first test expects the owner and tare to come with the vehicle number. It
 * then expects a hand edit of the number to renew reader1's socket and survive later reads. The
 * second test expects reader 2 to leave the form empty until the tag is registered.
 */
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
        Desk.until(() -> w.vehicleNo.getText().equals("RJ14AB1234"));
        // A tare entered as 4500 is expected back as 4500.0, so the owner and tare pair reads "RAM
        // 4500.0".
        assertEquals("RAM 4500.0", w.owner.getText() + " " + w.tare.getText());
        Socket first = w.reader1;
        Desk.edt(() -> w.vehicleNo.setText("RJ99ZZ0001"));
        // Editing the vehicle number by hand must leave reader1 holding a different socket; the
        // old one is kept in first so its closing can be checked.
        Desk.until(() -> w.reader1 != first);
        // The pause gives the same tag time to be read again; the hand-typed number must still
        // stand afterwards, which shows the tag filled the form only once.
        Thread.sleep(2500);
        assertTrue(first.isClosed());
        assertEquals("RJ99ZZ0001", w.vehicleNo.getText());
    }

    @Test
    void theSecondReaderFillsTheFormOnlyOnceItsTagIsRegistered() throws Exception {
        Desk.settings("rfid2=1");
        GalsaVik w = Desk.open();
        Desk.until(() -> w.reader2 != null && w.reader2.isConnected());
        // Three seconds of reads of a tag that is not yet registered must leave the vehicle
        // number, owner and tare all empty.
        Thread.sleep(3000);
        assertEquals("", w.vehicleNo.getText() + w.owner.getText() + w.tare.getText());
        Desk.fill(w, w.vehicleForm, "Add vehicle", TAG, "RJ14AB1234", "TIPPER", "RAM", "4500");
        Desk.until(() -> w.tare.getText().equals("4500.0"));
    }
}
