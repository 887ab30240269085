/*
 * Task that lower-cases the forcedSearch field's text and passes it to openForcedDMGReport.
 */
package galsavik;

final class GalsaVik$85 implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$85(GalsaVik wb) {
    this.bridge = wb; } 
  public final void run() {
    String searchText = this.bridge.forcedSearch.getText().toLowerCase();
    this.bridge.openForcedDMGReport(searchText);
  }
}
