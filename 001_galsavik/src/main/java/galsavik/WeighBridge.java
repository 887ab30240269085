package galsavik;

import com.fazecast.jSerialComm.SerialPort;
import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.ds.ipcam.IpCamDeviceRegistry;
import com.github.sarxos.webcam.ds.ipcam.IpCamDriver;
import com.github.sarxos.webcam.ds.ipcam.IpCamMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The weighbridge's devices: the indicator on a serial port and the IP cameras around the bridge.
 */
public class WeighBridge
{
    public List<Webcam> Webcams = new ArrayList<Webcam>();
    private final String portName;
    private SerialPort port;
    private final StringBuilder frame = new StringBuilder();
    private String finalWeight = "";

    /**
     * @param portName serial port of the indicator, "" for none
     * @param cameras  IP cameras as name=url,... JPEG snapshot URLs
     */
    public WeighBridge(String portName, String cameras) {
        this.portName = portName;
        Webcam.setDriver(new IpCamDriver());
        IpCamDeviceRegistry.unregisterAll();
        try {
            for (String camera : cameras.split(",")) {
                String[] nameUrl = camera.split("=", 2);
                if (nameUrl.length == 2) {
                    IpCamDeviceRegistry.register(nameUrl[0].trim(), nameUrl[1].trim(), IpCamMode.PULL);
                }
            }
            Webcams = Webcam.getWebcams();
        }
        catch (Exception e) {
            System.out.println("No cameras: " + e);
        }
    }

    /** Reads what the indicator sent and keeps the digits of the last whole reading. */
    public synchronized void readwt() {
        try {
            if (port == null) {
                port = SerialPort.getCommPort(portName);
            }
        }
        catch (RuntimeException e) {
            return;
        }
        int n = port.isOpen() || port.openPort() ? port.bytesAvailable() : -1;
        if (n < 0) {
            // Found again on the next call, also when the port is back under another device.
            port.closePort();
            port = null;
            return;
        }
        byte[] buf = new byte[n];
        n = port.readBytes(buf, n);
        for (int i = 0; i < n; i++) {
            char ch = (char) buf[i];
            if (ch == '\r' || ch == '\n') {
                String digits = frame.toString().replaceAll("\\D", "");
                if (!digits.isEmpty()) {
                    finalWeight = digits;
                }
                frame.setLength(0);
            }
            else {
                frame.append(ch);
            }
        }
    }

    /** The last whole reading, "" before any. */
    public synchronized String getFinalWeight() {
        return finalWeight;
    }
}
