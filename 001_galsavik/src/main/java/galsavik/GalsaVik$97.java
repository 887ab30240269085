package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import javax.swing.JFrame;

final class GalsaVik$97 extends Thread
{
  private int index;
  private Webcam webcam;
  private WebcamPanel panel;
  private GalsaVik bridge;

  GalsaVik$97(GalsaVik wb, int index, Webcam webcam, WebcamPanel panel)
  {
    this.bridge = wb;
    this.index = index;
    this.webcam = webcam;
    this.panel = panel;
  }

  /**
   * Builds a frame in slot index of g, replacing any frame already stored there.
   */
  public final void run()
  {
    int i = this.index;
    this.bridge.g[i] = new JFrame();
    System.out.println(i + "-" + this.webcam.getName());
    this.bridge.g[i].setName(this.webcam.getName());
    this.bridge.g[i].add(this.panel);
    this.bridge.g[i].setResizable(true);
    this.bridge.g[i].setLocation(430, 285);
    this.bridge.g[i].setAlwaysOnTop(true);
    // Platform placement is switched on after setLocation, so the fixed position may not be kept.
    this.bridge.g[i].setLocationByPlatform(true);
    this.bridge.g[i].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    this.bridge.g[i].pack();
    this.bridge.g[i].setVisible(true);
  }
}
