/*
 * Action listener that clears the customer and transport text fields whenever it fires, ignoring
 * the event's details.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GalsaVik$95
  implements ActionListener
{
  private GalsaVik bridge;

  GalsaVik$95(GalsaVik wb)
  {
    this.bridge = wb;
  }
  public final void actionPerformed(ActionEvent e) {
    this.bridge.customer.setText("");
    this.bridge.transport.setText("");
  }
}
