/*
 * Table model built from the given data and column names, where isCellEditable looks each column
 * up in editableColumns.
 */
package galsavik;

import javax.swing.table.DefaultTableModel;

final class GalsaVik$82 extends DefaultTableModel
{
  /**
   * There is one flag per column and all eight are false; column index 8 or more throws
   * ArrayIndexOutOfBoundsException.
   */
  private boolean[] editableColumns = { false, false, false, false, false, false, false, false };
  private GalsaVik bridge;

  GalsaVik$82(GalsaVik wb, Object[][] data, Object[] columnNames)
  {
    super(data, columnNames);
    this.bridge = wb;
  }

  public final boolean isCellEditable(int row, int column)
  {
    return this.editableColumns[column];
  }
}
