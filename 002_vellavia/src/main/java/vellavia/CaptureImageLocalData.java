/*
 * Exposes a .NET class to Java through jni4net: the public constructor creates the CLR object with
 * a native call, both CaptureImageLocal overloads execute natively, and typeof returns the CLR
 * Type that InitJNI records.
 */
package vellavia;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class CaptureImageLocalData extends system.Object implements vellavia.CaptureImagesOnly {
    
    protected CaptureImageLocalData(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    @ClrConstructor("()V")
    public CaptureImageLocalData() {
        // Starts with no env and a zero handle; the native call below creates the CLR instance for
        // this object.
        super(null, 0);
        __ctorCaptureImageLocalData0(this);
    }
    
    @ClrMethod("()V")
    private native static void __ctorCaptureImageLocalData0(IClrProxy thiz);
    
    @Override
    @ClrMethod("(LSystem/String;)Z")
    public native boolean CaptureImageLocal(java.lang.String imagePath);
    
    @ClrMethod("(LSystem/String;LSystem/String;LSystem/String;LSystem/String;ZI)Z")
    public native boolean CaptureImageLocal(java.lang.String fileName, java.lang.String folderName, java.lang.String prefix, java.lang.String ext, boolean timestamp, int qty);
    
    private static Type staticType;
    
    /**
     * Returns null until InitJNI has stored the type.
     */
    public static Type typeof() {
        return CaptureImageLocalData.staticType;
    }
    
    @SuppressWarnings("unused")
    private static void InitJNI(net.sf.jni4net.inj.INJEnv __env, Type __type) {
        CaptureImageLocalData.staticType = __type;
    }
}
