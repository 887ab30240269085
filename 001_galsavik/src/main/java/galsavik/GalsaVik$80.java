/*
 * Handles menu commands for the GST table by matching the action command text, ignoring case, and
 * acting on the table's selected row. "Print GST Receipt" sends the first-column receipt number to
 * mouseClicked_gst_Report with false. "Print Rawanna/TP" strips "CR" from that number and sends it
 * to mouse_clicked_table with "CR" and 2. "Print DMFT Receipt" only logs.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GalsaVik$80
  implements ActionListener
{
  private GalsaVik bridge;

  GalsaVik$80(GalsaVik wb)
  {
    this.bridge = wb;
  }
  public final void actionPerformed(ActionEvent e)
    {
    String receiptNo, challanNo;
    int row;
      if (e.getActionCommand().equalsIgnoreCase("Print GST Receipt")) {
        // Expects a selected row; with none, getSelectedRow returns -1.
        row = this.bridge.gstTable.getSelectedRow();
        receiptNo = this.bridge.gstTable.getValueAt(row, 0).toString();

        this.bridge.mouseClicked_gst_Report(receiptNo, false);
        return;
      }
      if (e.getActionCommand().equalsIgnoreCase("Print DMFT Receipt")) {
        System.out.println("Selected: " + e.getActionCommand());
        return;
      }
      if (e.getActionCommand().equalsIgnoreCase("Print Rawanna/TP")) {
        System.out.println("Selected: " + e.getActionCommand());


        row = this.bridge.gstTable.getSelectedRow();
        receiptNo = this.bridge.gstTable.getValueAt(row, 0).toString();
        // Removes every "CR" in the value, so "CR1023" becomes "1023".
        challanNo = receiptNo.replace("CR", "");
        this.bridge.mouse_clicked_table("CR", challanNo, 2);
        return;
      }
    }
}
