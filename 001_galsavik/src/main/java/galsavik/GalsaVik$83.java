/*
 * Task that refreshes the Ravanna table by calling updateRavannaTable with null.
 */
package galsavik;

final class GalsaVik$83
  implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$83(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    this.bridge.updateRavannaTable(null);
  }
}
