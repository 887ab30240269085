package galsavik;

import java.text.SimpleDateFormat;
import java.util.Date;

final class GalsaVik$86 implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$86(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    GalsaVik.ve.readwt();

    Date now = new Date();
    String pattern = "yyyy-MM-dd'T'HH:mm:ss";
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    // Only an empty field gets the current time; text already entered is kept.
    if (this.bridge.ih.getText().length() <= 0) {
      this.bridge.ih.setText(sdf.format(now));
    }
  }
}
