/*
 * Task that runs export_bulk_json_gst on the shared GalsaVik instance.
 */
package galsavik;

final class GalsaVik$92
  implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$92(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    this.bridge.export_bulk_json_gst();
  }
}
