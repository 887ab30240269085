/*
 * Every KeyListener callback here is empty, so key events reaching this listener change nothing.
 */
package galsavik;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class GalsaVik$17 implements KeyListener 
{
    @Override
    public final void keyReleased(final KeyEvent evt) {
    }

    @Override
    public final void keyTyped(final KeyEvent evt) {
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
    }
}
