/*
 * Task that refreshes the Ravanna table by calling updateRavannaTable with null.
 */
package galsavik;

final class GalsaVik$84
  implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$84(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    this.bridge.updateRavannaTable(null);
  }
}
