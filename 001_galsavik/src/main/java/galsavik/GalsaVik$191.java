package galsavik;

/**
 * Background startup checks; the SAS token is fetched last on every run, whatever the flags below.
 */
final class GalsaVik$191 extends Thread
{
    private GalsaVik galsaVik;

    GalsaVik$191(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void run() {
        this.galsaVik.Notice();
        // Any bo other than "0" turns on the version check, the version label and ads.
        if (!this.galsaVik.bo.equals("0")) {
            this.galsaVik.version_Check();
            this.galsaVik.iE.setText("Version: " + this.galsaVik.aO);
            this.galsaVik.getAds();
        }
        // contains, not equals: any value with a 1 in it, such as "10", connects.
        if (this.galsaVik.am.contains("1")) {
            this.galsaVik.connectRFIDreader();
        }
        if (this.galsaVik.an.contains("1")) {
            this.galsaVik.connectRFIDreader1();
        }
        // A value of four or more characters starts the serial-port connection.
        if (this.galsaVik.ak.length() > 3) {
            this.galsaVik.connectRFIDreaderSerialPort();
        }
        this.galsaVik.getSASToken();
    }
}
