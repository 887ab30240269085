/*
 * Thread that walks the shared weighBridge webcam list and shows each camera either through
 * per-camera threads or inside the given panels. The counter i picks the slot. In window mode the
 * first four cameras start CameraThread to CameraThread4 as daemon threads and set camera_1_opened
 * to camera_4_opened on GalsaVik. In panel mode each camera gets a 15 fps WebcamPanel placed in
 * panels[i].
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

final class GalsaVik$96 extends Thread
{
  private boolean useWindows;
  final JPanel[] panels;
  final GalsaVik bridge;

  GalsaVik$96(GalsaVik wb, boolean useWindows, JPanel[] panels)
  {
    this.bridge = wb;
    this.useWindows = useWindows;
    this.panels = panels; } 
  public final void run() {
    int i = 0;
    for (Webcam webcam : GalsaVik.weighBridge.Webcams)
      {
        System.out.println("default_camera_type" + webcam.getName());

        // Thread.interrupted clears the flag, so only the current camera is closed and skipped;
        // later cameras still run unless interrupted again.
        if (Thread.interrupted())
        {
          webcam.close();
          continue;
        }


        Thread.yield();
        // When skipMainstream is "1", a camera whose name contains "_MAINSTREAM" is skipped
        // without advancing i, so the next camera takes its slot.
        if ((GalsaVik.skipMainstream.equals("1")) && (webcam.getName().contains("_MAINSTREAM")))
        {
          continue;
        }
        if (!webcam.isOpen()) {
          webcam.open();
        }
        // The camera threads receive this thread, not GalsaVik, as their owner.
        if (this.useWindows) {
          if (i == 0) {
            this.bridge.camera_1_opened = true;

            Thread cp = new CameraThread(this, webcam);
            cp.setDaemon(true);
            cp.start();
          } else if (i == 1) {
            this.bridge.camera_2_opened = true;
            Thread cp = new CameraThread2(this, webcam);
            cp.setDaemon(true);
            cp.start();
          }
          else if (i == 2) {
            this.bridge.camera_3_opened = true;
            Thread cp = new CameraThread3(this, webcam);
            cp.setDaemon(true);
            cp.start();
          } else if (i == 3) {
            this.bridge.camera_4_opened = true;
            Thread cp = new CameraThread4(this, webcam);
            cp.setDaemon(true);
            cp.start();
          }
          // i grows for every camera here, so a fifth or later camera is opened but gets no
          // thread.
          i++;
        }
        else

          {

            WebcamPanel panel = new WebcamPanel(webcam, new Dimension(100, 100), true);
            panel.setFPSLimited(true);
            panel.setFPSLimit(15.0D);
            panel.setBorder(BorderFactory.createEmptyBorder());
            panel.setName(webcam.getName());

            // panels needs a slot per shown camera; with three cameras and two panels, panels[2]
            // throws ArrayIndexOutOfBoundsException.
            this.panels[i].removeAll();
            this.panels[i].add(panel);
            this.panels[i].setVisible(true);

            this.panels[i].setBackground(Color.red);
            this.panels[i].revalidate();
            this.panels[i].repaint();
            System.out.println("Added Panel " + i);
            i++;
          }
      }
  }
}
