/*
 * Sends a map to a web address as an AES-encrypted request and returns the decrypted reply text.
 * The map becomes JSON and is encrypted with AES/CBC under the static key. A fresh random 16-byte
 * IV is put in front of the cipher text, and the result is Base64-encoded and posted as plain
 * text. The reply must use the same layout, which is decoded and decrypted back to a UTF-8 string.
 * key and sasToken are static and must be set before a request is sent.
 */
package galsavik;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Requests to the mines portal: a JSON body, AES-encrypted with the shared key (CBC, a random IV before the
 * cipher text) and Base64-encoded, sent with the portal's SAS token in the "sas-token" header.
 */
public class AESEncryption
{
    /**
     * The UTF-8 bytes of this string are used directly as the AES key, so their length must be 16,
     * 24 or 32 bytes, or Cipher.init throws and the request returns null.
     */
    static String key = "";
    static String sasToken;

    static byte[] crypt(int mode, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    public static String sendPostGeneralRequest(String url, HashMap map) {
        try {
            // A new IV for each request, so the same map gives a different cipher text each time;
            // the IV travels unencrypted ahead of the cipher text.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] body = crypt(Cipher.ENCRYPT_MODE, iv, new JSONObject(map).toString().getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream sealed = new ByteArrayOutputStream();
            sealed.write(iv);
            sealed.write(body);
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(3000);
            con.setReadTimeout(5000);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "text/plain");
            con.setRequestProperty("sas-token", sasToken == null ? "" : sasToken);
            try (OutputStream out = con.getOutputStream()) {
                out.write(Base64.getEncoder().encode(sealed.toByteArray()));
            }
            byte[] data;
            try (Scanner in = new Scanner(con.getInputStream(), "UTF-8")) {
                // The \A delimiter reads the whole body as one token, and trim drops a trailing
                // newline before decoding.
                data = Base64.getDecoder().decode(in.useDelimiter("\\A").next().trim());
            }
            // Splits the reply in the same layout as the request: bytes 0 to 15 are the IV and the
            // rest is cipher text.
            return new String(crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 16), Arrays.copyOfRange(data, 16,
                data.length)), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Network errors, HTTP error statuses, bad Base64 and failed decryption all end here,
            // and the caller gets null.
            System.out.println("Portal request to " + url + " failed: " + e);
            return null;
        }
    }
}
