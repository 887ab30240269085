/*
 * A table model over given data whose three columns all report String and none can be edited.
 */
package galsavik;

import javax.swing.table.DefaultTableModel;

final class GalsaVik$192 extends DefaultTableModel {
	private Class[] columnClasses = new Class[] {
			String.class, String.class, String.class
	};
	private boolean[] columnEditable = new boolean[] {
			false, false, false
	};
	private GalsaVik galsaVik;

	GalsaVik$192(GalsaVik slf, final Object[][] data, final Object[] columnNames) {
		super(data, columnNames);
		galsaVik = slf;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// Both arrays hold exactly three entries, so a column index of 3 or more throws
		// ArrayIndexOutOfBoundsException.
		return this.columnClasses[columnIndex];
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return this.columnEditable[columnIndex];
	}
}
