/*
 * Mirrors a CLR interface whose one method takes a string and returns a boolean.
 */
package vellavia;

import net.sf.jni4net.attributes.ClrInterface;
import net.sf.jni4net.attributes.ClrMethod;

@ClrInterface
public interface CaptureImagesOnly {
    
    @ClrMethod("(LSystem/String;)Z")
    boolean CaptureImageLocal(java.lang.String imagePath);
}
