/*
 * Task that triggers a weight read on the shared weighBridge, then fills an empty time field with
 * the current local time.
 */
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
    GalsaVik.weighBridge.readwt();

    // The pattern has no zone or milliseconds.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    // An existing time value is kept.
    if (this.bridge.time.getText().length() <= 0) {
      this.bridge.time.setText(sdf.format(new Date()));
    }
  }
}
