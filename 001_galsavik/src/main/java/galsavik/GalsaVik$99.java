/*
 * Thread that builds a 300x295 WebcamPanel for one webcam, set to fill its area, and puts it in a
 * new always-on-top JFrame stored at windows[index]. The thread then stays alive, repainting that
 * frame in a loop.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFrame;

final class GalsaVik$99 extends Thread
{
  private Webcam webcam;
  private int index;
  private GalsaVik bridge;

  GalsaVik$99(GalsaVik wb, Webcam webcam, int index)
  {
    this.bridge = wb;
    this.webcam = webcam;
    this.index = index;
  }

  public final void run() {
    WebcamPanel panel = new WebcamPanel(this.webcam, new Dimension(300, 295), true);
    panel.setFillArea(true);
    panel.setBorder(BorderFactory.createEmptyBorder());
    panel.setName(this.webcam.getName());

    int i = this.index;
    this.bridge.windows[i] = new JFrame();
    this.bridge.windows[i].add(panel);
    this.bridge.windows[i].setResizable(true);
    this.bridge.windows[i].setLocation(430, 285);
    this.bridge.windows[i].setAlwaysOnTop(true);
    // Set after setLocation, this lets the platform pick the position, so 430,285 may not be used.
    this.bridge.windows[i].setLocationByPlatform(true);
    this.bridge.windows[i].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    this.bridge.windows[i].pack();
    this.bridge.windows[i].setVisible(true);
    // Repaints every 100 ms until the frame is closed or the thread is interrupted.
    if (!Thread.interrupted()) {
      // isDisplayable turns false once DISPOSE_ON_CLOSE disposes the frame.
      while (this.bridge.windows[i].isDisplayable()) {
        this.bridge.windows[i].repaint();
        // An interrupt during sleep is logged at SEVERE and ends the thread while the frame stays
        // open.
        try { Thread.sleep(100L); } catch (InterruptedException ex) {
          Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, ex);
          return;
        }
      }
    }
  }
}
