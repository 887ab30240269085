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
    try {
      if (this.bridge.an.contains("1"))
      {
        this.bridge.aj.close();
        this.bridge.connectRFIDreader1();
      }
    }
    catch (Exception e) {
    }
    if (this.bridge.an.contains("1")) {
      String readStatus = "-2";

      String data = GalsaVik.readDataFromUHFreader(this.bridge.aj);
      System.out.println(data);
      System.out.flush();
      // check_vehicle_data runs only if the first test passes; the length check applies only in
      // the short-field case.
      if (((!this.bridge.ap.equalsIgnoreCase(readStatus)) || ((this.bridge.iB.getText().trim().length() < 2) && 
        (data.length() > 5))) && 
        (data = this.bridge.check_vehicle_data(data)).contains("---")) {
        System.out.println(data);
        // Needs all four parts: vehicle no, type, owner and tare.
        String[] da = data.split("---");
        this.bridge.iB.setText(da[0]);
        this.bridge.iD.setText(da[2]);
        this.bridge.bL.setText(da[3]);
        // With the status at -2, later reads apply only while the field is nearly empty.
        this.bridge.ap = readStatus;
      }
    }
  }
}
