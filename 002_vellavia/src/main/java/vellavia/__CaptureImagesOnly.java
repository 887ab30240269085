/*
 * Wraps a CLR object that is seen only through CaptureImagesOnly, using an existing handle; its
 * one interface method runs natively in the CLR.
 */
package vellavia;

import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrProxy;
import net.sf.jni4net.inj.INJEnv;

@ClrProxy
class __CaptureImagesOnly extends system.Object implements vellavia.CaptureImagesOnly {
    
    protected __CaptureImagesOnly(INJEnv env, long handle) {
        super(env, handle);
    }
    
    @Override
    @ClrMethod("(LSystem/String;)Z")
    public native boolean CaptureImageLocal(String imagePath);
}
