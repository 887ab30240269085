package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes a weight reading, stamps the time and shows total, tare and net; when gstRefresh is set the report
 * table is refreshed too.
 */
final class GalsaVik$160 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$160(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // In manual mode the reading keeps its current value instead of being read from weighBridge.
        if (!GalsaVik.manualMode) {
            GalsaVik.reading = GalsaVik.weighBridge.getFinalWeight();
        }
        // hh with a gives a 12-hour clock and an AM/PM marker, e.g. 03:15:09 PM.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
        this.galsaVik.dateLabel.setText(simpleDateFormat.format(new Date()));
        this.galsaVik.weightLabel.setText(GalsaVik.reading);
        this.galsaVik.results.setVisible(true);
        int total = 0;
        int tare = 0;
        int net = 0;
        // An empty reading leaves all three figures at 0; otherwise it must hold a plain integer, as this
        // parse is not guarded.
        if (GalsaVik.reading.length() != 0) {
            total = Integer.parseInt(GalsaVik.reading);
            try {
                if (this.galsaVik.tare.getText().trim().length() != 0) {
                    // A tare shown as 4500.0 or 4500.00 counts as 4500, a decimal one is rounded;
                    // an unparsable tare stays 0.
                    tare = (int) Math.round(Double.parseDouble(this.galsaVik.tare.getText().trim()));
                }
            }
            catch (Exception ex) {}
            // E.g. total 12000 and tare 4500 give net 7500.
            net = total - tare;
        }
        this.galsaVik.totalLabel.setText(String.valueOf(total));
        this.galsaVik.tareLabel.setText(String.valueOf(tare));
        this.galsaVik.netLabel.setText(String.valueOf(net));
        if (this.galsaVik.gstRefresh) {
            this.galsaVik.gstReportTable();
        }
    }
}
