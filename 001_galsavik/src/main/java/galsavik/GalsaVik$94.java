package galsavik;

final class GalsaVik$94
  implements Runnable
{
  public final void run()
  {
    // Builds a new GalsaVik window and shows it every time this runs.
    new GalsaVik().setVisible(true);
  }
}
