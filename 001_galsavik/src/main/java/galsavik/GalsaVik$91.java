/*
 * Polls RFID reader 2 the same way, reconnecting through connectRFIDreader1 and writing
 * rfid2Status, when rfid2 contains "1". A matched tag fills the vehicle number, owner and tare
 * fields from the "---" result and sets the status to "-2".
 */
package galsavik;

final class GalsaVik$91
  implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$91(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    // Any failure while reconnecting is swallowed, so the read below is still tried.
    try {
      if (this.bridge.rfid2.contains("1"))
      {
        this.bridge.reader2.close();
        this.bridge.connectRFIDreader1();
      }
    }
    catch (Exception e) {
    }
    if (this.bridge.rfid2.contains("1")) {
      String readStatus = "-2";

      String data = GalsaVik.readDataFromUHFreader(this.bridge.reader2);
      System.out.println(data);
      System.out.flush();
      // Here the length check only applies to the near-empty vehicle case: while the status is not
      // "-2", check_vehicle_data runs on data of any length. The lookup result is assigned back to
      // data before the "---" test.
      if (((!this.bridge.rfid2Status.equalsIgnoreCase(readStatus))
        || ((this.bridge.vehicleNo.getText().trim().length() < 2)
        && (data.length() > 5))) && 
        (data = this.bridge.check_vehicle_data(data)).contains("---")) {
        System.out.println(data);
        // Needs all four parts: vehicle no, type, owner and tare.
        String[] parts = data.split("---");
        this.bridge.vehicleNo.setText(parts[0]);
        this.bridge.owner.setText(parts[2]);
        this.bridge.tare.setText(parts[3]);
        this.bridge.rfid2Status = readStatus;
      }
    }
  }
}
