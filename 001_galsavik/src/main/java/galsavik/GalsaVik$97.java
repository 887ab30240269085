/*
 * Thread that puts an already built WebcamPanel into a new always-on-top JFrame named after the
 * webcam and stored at windows[index].
 */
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
   * Builds a frame in slot index of windows, replacing any frame already stored there.
   */
  public final void run()
  {
    int i = this.index;
    this.bridge.windows[i] = new JFrame();
    System.out.println(i + "-" + this.webcam.getName());
    this.bridge.windows[i].setName(this.webcam.getName());
    this.bridge.windows[i].add(this.panel);
    this.bridge.windows[i].setResizable(true);
    this.bridge.windows[i].setLocation(430, 285);
    this.bridge.windows[i].setAlwaysOnTop(true);
    // Set after setLocation, this lets the platform pick the position when the frame is shown, so
    // 430,285 may not be used.
    this.bridge.windows[i].setLocationByPlatform(true);
    // Closing disposes only this frame rather than exiting the program.
    this.bridge.windows[i].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // pack sizes the frame to the panel's preferred size before it is shown.
    this.bridge.windows[i].pack();
    this.bridge.windows[i].setVisible(true);
  }
}
