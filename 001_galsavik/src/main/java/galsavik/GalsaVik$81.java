/*
 * JTable whose isCellEditable returns false for every cell, so no cell can be edited.
 */
package galsavik;

import javax.swing.JTable;

final class GalsaVik$81 extends JTable
{
  private GalsaVik bridge;

  GalsaVik$81(GalsaVik wb)
  {
    this.bridge = wb;
  }
  public final boolean isCellEditable(int row, int column) {
    return false;
  }
}
