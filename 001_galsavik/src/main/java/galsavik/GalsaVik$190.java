/*
 * A JTable whose cells are never editable, whatever the row, column or model says.
 */
package galsavik;

import javax.swing.JTable;

final class GalsaVik$190 extends JTable
{
    private GalsaVik galsaVik;

    GalsaVik$190(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return false;
    }
}
