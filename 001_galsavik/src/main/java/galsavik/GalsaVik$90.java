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
    try {
      // Reconnect errors are swallowed, so the read below still runs.
      if (this.bridge.am.contains("1"))
      {
        this.bridge.ae.close();
        this.bridge.connectRFIDreader();
      }
    }
    catch (Exception e) {
    }
    if (this.bridge.am.contains("1")) {
      String readStatus = "-2";

      String data = GalsaVik.readDataFromUHFreader(this.bridge.ae);
      System.out.println(data);
      System.out.flush();
      // Proceeds when the status is not -2 or the field holds under two characters, and the data
      // is longer than five characters.
      if (((!this.bridge.ao.equalsIgnoreCase(readStatus)) || (this.bridge.iB.getText().trim().length() < 2)) && 
        (data.length() > 5))
      {
        data = this.bridge.check_vehicle_data(data);
        System.out.println(data);
        // Only data containing "---" fills the fields, and it needs at least four parts or
        // indexing throws.
        if (data.contains("---")) {
          String[] da = data.split("---");
          this.bridge.iB.setText(da[0]);
          this.bridge.iD.setText(da[2]);
          this.bridge.bL.setText(da[3]);
          // With the status at -2, later reads fill the fields only while the field is nearly
          // empty.
          this.bridge.ao = readStatus;
        }
      }
    }
  }
}
