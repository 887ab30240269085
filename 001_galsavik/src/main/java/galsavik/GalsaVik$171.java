package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

/**
 * Renews the SAS token if it has expired, then calls AESEncryption.sendPostGeneralRequest with ssoUrl
 * and a map holding only ssoid, storing the result in the static ssoAnswer.
 */
final class GalsaVik$171 implements ActionListener 
{
    private GalsaVik galsaVik;

    GalsaVik$171(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // The expiry check comes first, so any renewal finishes before the request goes out.
        if (this.galsaVik.checkSASExpired()) {
            this.galsaVik.getSASToken();
        }
        else {
            System.out.println("sasToken not expired yet");
        }
        final HashMap orderMap = new HashMap();
        orderMap.put("ssoid", this.galsaVik.ssoid);
        GalsaVik.ssoAnswer = AESEncryption.sendPostGeneralRequest(this.galsaVik.ssoUrl, orderMap);
    }
}
