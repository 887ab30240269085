/*
 * Task that only calls confirmRavannaFinal on the shared GalsaVik.
 */
package galsavik;

final class GalsaVik$89
  implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$89(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final void run() {
    this.bridge.confirmRavannaFinal();
  }
}
