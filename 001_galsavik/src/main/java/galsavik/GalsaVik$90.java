/*
 * Polls RFID reader 1 when rfid1 contains "1": it closes and reconnects the reader, then reads a
 * tag. Data longer than five characters is looked up with check_vehicle_data when the reader's
 * status is not yet "-2" or the vehicle number field holds under two characters. A "---" result
 * fills the vehicle number, owner and tare fields and sets the status to "-2".
 */
package galsavik;

final class GalsaVik$90
  implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$90(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    // Any failure while reconnecting is swallowed, so the read below is still tried.
    try {
      if (this.bridge.rfid1.contains("1"))
      {
        this.bridge.reader1.close();
        this.bridge.connectRFIDreader();
      }
    }
    catch (Exception e) {
    }
    if (this.bridge.rfid1.contains("1")) {
      String readStatus = "-2";

      String data = GalsaVik.readDataFromUHFreader(this.bridge.reader1);
      System.out.println(data);
      System.out.flush();
      if (((!this.bridge.rfid1Status.equalsIgnoreCase(readStatus))
        || (this.bridge.vehicleNo.getText().trim().length() < 2))
        && (data.length() > 5))
      {
        data = this.bridge.check_vehicle_data(data);
        System.out.println(data);
        if (data.contains("---")) {
          String[] parts = data.split("---");
          this.bridge.vehicleNo.setText(parts[0]);
          this.bridge.owner.setText(parts[2]);
          this.bridge.tare.setText(parts[3]);
          // A status of "-2" blocks further fills until the vehicle field is cleared.
          this.bridge.rfid1Status = readStatus;
        }
      }
    }
  }
}
