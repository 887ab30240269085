/*
 * Shows the notice, then optionally checks the version and loads ads, connects the configured RFID
 * readers, and fetches the SAS token last.
 */
package galsavik;

final class GalsaVik$191 extends Thread
{
    private GalsaVik galsaVik;

    GalsaVik$191(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void run() {
        this.galsaVik.Notice();
        // Any updates value other than "0" turns on the version check, the version label and ads.
        if (!this.galsaVik.updates.equals("0")) {
            this.galsaVik.version_Check();
            this.galsaVik.versionLabel.setText("Version: " + this.galsaVik.appVersion);
            this.galsaVik.getAds();
        }
        // A reader is enabled when its setting contains a 1 anywhere, so "1" and "01" both
        // connect.
        if (this.galsaVik.rfid1.contains("1")) {
            this.galsaVik.connectRFIDreader();
        }
        if (this.galsaVik.rfid2.contains("1")) {
            this.galsaVik.connectRFIDreader1();
        }
        // The serial reader needs a port name longer than three characters: "COM3" qualifies,
        // "COM" does not.
        if (this.galsaVik.rfidSerialName.length() > 3) {
            this.galsaVik.connectRFIDreaderSerialPort();
        }
        this.galsaVik.getSASToken();
    }
}
