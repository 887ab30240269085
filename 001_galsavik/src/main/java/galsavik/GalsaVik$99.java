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
    // The panel fills its 300 by 295 area; the frame is then packed around it.
    WebcamPanel panel = new WebcamPanel(this.webcam, new Dimension(300, 295), true);
    panel.setFillArea(true);
    panel.setBorder(BorderFactory.createEmptyBorder());
    panel.setName(this.webcam.getName());

    int i = this.index;
    this.bridge.g[i] = new JFrame();
    this.bridge.g[i].add(panel);
    this.bridge.g[i].setResizable(true);
    this.bridge.g[i].setLocation(430, 285);
    this.bridge.g[i].setAlwaysOnTop(true);
    this.bridge.g[i].setLocationByPlatform(true);
    this.bridge.g[i].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    this.bridge.g[i].pack();
    this.bridge.g[i].setVisible(true);
    // Repaints every 100 ms until the frame is closed or the thread is interrupted.
    if (!Thread.interrupted()) {
      while (this.bridge.g[i].isDisplayable()) {
        this.bridge.g[i].repaint();
        try { Thread.sleep(100L); } catch (InterruptedException ex) {
          Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, ex);
          return;
        }
      }
    }
  }
}
