/*
 * Empty table model whose columns 0 and 1 return false from isCellEditable, while any other
 * column, such as column 2, returns true.
 */
package galsavik;

import javax.swing.table.DefaultTableModel;

final class GalsaVik$93 extends DefaultTableModel
{
  private GalsaVik bridge;

  GalsaVik$93(GalsaVik wb)
  {
    this.bridge = wb;
  }

  public final boolean isCellEditable(int rowIndex, int mColIndex) {
    switch (mColIndex) { case 0:
    case 1:
      return false;
    }
    return true;
  }
}
