/*
 * Loads the native capture library and checks both CaptureImageLocal overloads: one that takes a
 * file path, and one that takes a name, folder, prefix, extension, flag and count. A path inside a
 * missing folder must return false.
 */
package vellavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CaptureImageLocalDataTest
{
    @Test
    void bothOverloadsWriteTheirImagesAndAnUnwritablePathAnswersFalse() throws Exception {
        System.loadLibrary("capture");
        File dir = Files.createTempDirectory("capture").toFile();
        CaptureImageLocalData capture = new CaptureImageLocalData();
        assertTrue(capture.CaptureImageLocal(dir + "/one.bmp"));
        assertTrue(new File(dir, "one.bmp").length() > 0);
        assertTrue(capture.CaptureImageLocal("gate", dir.getPath(), "in_", ".bmp", false, 2));
        assertTrue(new File(dir, "in_gate.bmp").isFile());
        assertTrue(capture.CaptureImageLocal("gate", dir.getPath(), "in_", ".bmp", true, 3));
        // The count works out as one.bmp plus in_gate.bmp plus three files from the call with true
        // and 3, giving 1 + 1 + 3 = 5.
        assertEquals(5, dir.list().length);
        assertFalse(capture.CaptureImageLocal(dir + "/missing/one.bmp"));
    }
}
