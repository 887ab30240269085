import vellavia.CaptureImageLocalData;

/** The host's part: loads the CLR bridge (here the stand-in library "capture"), then captures. */
public class Capture
{
    public static void main(String[] args) {
        System.loadLibrary("capture");
        CaptureImageLocalData camera = new CaptureImageLocalData();
        System.out.println(args[0] + ": " + camera.CaptureImageLocal(args[0]));
        System.out.println(args[1] + "/img_" + args[2] + "_*.bmp: " + camera.CaptureImageLocal(args[2], args[1], "img_",
            ".bmp", true, Integer.parseInt(args[3])));
    }
}
