/*
 * Task that confirms the final Ravanna, resets selectedRavanna to an empty array, then runs
 * export_data_backup_daily with 1.
 */
package galsavik;

final class GalsaVik$88 implements Runnable
{
  private GalsaVik bridge;

  GalsaVik$88(GalsaVik wb) {
    this.bridge = wb; } 
  public final void run() {
    this.bridge.confirmRavannaFinal();

    this.bridge.selectedRavanna = new String[0];

    this.bridge.export_data_backup_daily(1);
  }
}
