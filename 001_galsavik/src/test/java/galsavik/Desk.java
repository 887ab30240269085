package galsavik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTextField;

/** Opens the desk window the way main does, with the shipped settings on a fresh database, beside the stand-ins. */
final class Desk
{
    /**
     * Null until the first settings call, which starts it and registers a shutdown hook to destroy
     * it.
     */
    static Process standIns;
    /**
     * Filled by the default uncaught-exception handler that settings installs.
     */
    static final List<Throwable> uncaught = new ArrayList<Throwable>();

    /** Settings of a fresh database, readers off, for the next window; overrides are key=value settings. */
    static void settings(String... overrides) throws Exception {
        if (standIns == null) {
            // Runs ../stubs/Stubs.java as a single-file source program with the argument
            // version=2.0, sending its output and errors to target/stubs.log.
            standIns = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "../stubs/Stubs.java",
                "version=2.0").redirectErrorStream(true).redirectOutput(new File("target/stubs.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(standIns::destroy));
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
            until(() -> {
                try (Socket s = new Socket("127.0.0.1", 8090)) {
                    return new File("/tmp/galsavik-rfid-stand-in").exists();
                }
                catch (Exception e) {
                    return false;
                }
            });
        }
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("galsavik.properties")) {
            p.load(in);
        }
        // A new directory on every call gives each window a fresh database, backup and export
        // folder.
        File dir = Files.createTempDirectory("desk").toFile();
        for (String o : ("db=" + dir + "/desk.db backup_dir=" + dir + "/backup export_dir=" + dir + "/export rfid1=0"
            + " rfid2=0 rfid_serial= weight_port=").split(" ")) {
            // The key is the text before the first '='; "rfid1=0" sets rfid1 to "0", and
            // "weight_port=" stores an empty string.
            p.setProperty(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
        }
        for (String o : overrides) {
            // Applied after the fixed values so they can replace them; an override without '='
            // makes indexOf return -1 and substring throw.
            p.setProperty(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
        }
        File settings = new File(dir, "galsavik.properties");
        try (FileOutputStream out = new FileOutputStream(settings)) {
            p.store(out, null);
        }
        System.setProperty("galsavik.settings", settings.getPath());
    }

    static GalsaVik open() throws Exception {
        GalsaVik[] window = new GalsaVik[1];
        // The one-element array lets the lambda hand the window built on the EDT back to this
        // thread.
        EventQueue.invokeAndWait(() -> window[0] = new GalsaVik());
        // A "commit" entry in the vehicle type field's action map is taken as the sign that the
        // window is ready.
        until(() -> window[0].vehicleType.getActionMap().get("commit") != null);
        return window[0];
    }

    static void until(BooleanSupplier condition) throws Exception {
        // Polls every 100 ms up to 150 times, about 15 s, then checks once more, so a condition
        // that turns true on the last wait still passes.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean(), "condition not met in 15 s");
    }

    static void edt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            // Searches depth-first: a matching component wins over a match inside it, and earlier
            // siblings win over later ones; returns null when no button has that text.
            AbstractButton b = k instanceof Container ? button((Container) k, text) : null;
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
                return (AbstractButton) k;
            }
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    static void click(Container c, String text) throws Exception {
        // If no button matches, the null lookup throws on the EDT and invokeAndWait rethrows it
        // wrapped.
        edt(() -> button(c, text).doClick());
    }

    /** Types the values into the fields, leaves each field (its focus listeners) and clicks the button. */
    static void fill(GalsaVik w, JTextField[] form, String button, String... values) throws Exception {
        edt(() -> {
            // Values fill fields from index 0; fields past the last value keep their text, and
            // with no values only the button is clicked.
            for (int i = 0; i < values.length; i++) {
                form[i].setText(values[i]);
                blur(form[i]);
            }
        });
        click(w, button);
    }

    static void blur(JComponent f) {
        for (FocusListener l : f.getFocusListeners()) {
            // Only listeners from the galsavik package are fired, so Swing's own focus handling
            // never sees the synthetic event.
            if (l.getClass().getName().startsWith("galsavik")) {
                l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
            }
        }
    }

    static void key(JComponent f, int code) {
        for (KeyListener l : f.getKeyListeners()) {
            // Every key listener gets a press and then a release with the key code and no
            // character.
            l.keyPressed(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
            l.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
        }
    }
}
