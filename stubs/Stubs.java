/*
 * Stand-ins for what the desk program talks to, all on 127.0.0.1:
 * - IP cameras: http://127.0.0.1:8090/cam/NAME, a JPEG drawn on the fly with NAME and the clock.
 * - Weighbridge indicator: a socat pty pair (/tmp/galsavik-weight) getting "  12340\r\n" frames of the last
 *   number typed on the input.
 * - UHF RFID readers: TCP 6001 and 6002 send the tag's bytes every second to each client; the serial reader
 *   is a socat pty pair (/tmp/galsavik-rfid).
 * - Mines portal: /sas issues tokens with an se= expiry; /sso (a sign-in stand-in: a session for any ssoid) and
 *   /ravanna (the next ravanna number) take AES requests with a valid token.
 * - Vendor server, a plain stand-in: /notice, /version, /ads answer the texts given on the command line.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Starts every loopback service from one option map, then reads weights typed on standard input
 * until that input ends, and after that blocks forever so the daemon threads keep running. Options
 * are name=value pairs split on |, and the command-line arguments are appended after the defaults,
 * so a name given again on the command line overrides its default. The /sso and /ravanna endpoints
 * need a sas-token header that /sas issued and whose se= time has not passed. The request body
 * must be Base64 of a 16-byte IV followed by AES/CBC/PKCS5 ciphertext of flat JSON, and replies
 * are sealed the same way. A bad or expired token gets 401, a body that cannot be decoded gets
 * 400, and missing fields or an unknown session get 403.
 */
public class Stubs
{
    static final Map<String, String> opts = new HashMap<>();
    static final Set<String> tokens = ConcurrentHashMap.newKeySet(), sessions = ConcurrentHashMap.newKeySet();
    static final SecureRandom random = new SecureRandom();
    static volatile int weight;
    static int ravannaNo = 1000;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        for (String a : ("tag=E28011606000020A1B2C3D4E|notice=Weighbridge closes at 18:00 today|version=1.1|ads="
            + "Calibration service: call the vendor|ttl=600|key=galsavik-aes-key|" + String.join("|", args)).split("\\|")) {
            opts.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }
        byte[] tag = new byte[opts.get("tag").length() / 2];
        for (int i = 0; i < tag.length; i++) {
            tag[i] = (byte) Integer.parseInt(opts.get("tag").substring(2 * i, 2 * i + 2), 16);
        }

        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8090), 0);
        http.createContext("/cam/", ex -> answer(ex, 200, snapshot(ex.getRequestURI().getPath().substring(5))));
        for (String text : new String[] { "notice", "version", "ads" }) {
            http.createContext("/" + text, ex -> answer(ex, 200, opts.get(text).getBytes(StandardCharsets.UTF_8)));
        }
        http.createContext("/sas", ex -> {
            String token = "sv=1&se=" + Instant.now().plusSeconds(Long.parseLong(opts.get("ttl"))) + "&sig=" + hex(8);
            tokens.add(token);
            answer(ex, 200, token.getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/sso", ex -> portal(ex, true));
        http.createContext("/ravanna", ex -> portal(ex, false));
        http.start();

        for (int port : new int[] { 6001, 6002 }) {
            ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (true) {
                    Socket client = server.accept();
                    daemon(() -> {
                        try (OutputStream out = client.getOutputStream()) {
                            while (true) {
                                out.write(tag);
                                out.flush();
                                Thread.sleep(1000);
                            }
                        }
                    });
                }
            });
        }

        OutputStream indicator = pty("/tmp/galsavik-weight"), serialReader = pty("/tmp/galsavik-rfid");
        daemon(() -> {
            for (int n = 0; indicator != null || serialReader != null; n++) {
                if (indicator != null) {
                    indicator.write(String.format("%7d\r\n", weight).getBytes(StandardCharsets.US_ASCII));
                }
                if (serialReader != null && n % 4 == 0) {
                    serialReader.write(tag);
                }
                Thread.sleep(500);
            }
        });
        System.out.println("Stand-ins up on 127.0.0.1 (http 8090, readers 6001/6002); type a weight and Enter");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (line.trim().matches("\\d+")) {
                weight = Integer.parseInt(line.trim());
                System.out.println("weight " + weight);
            }
        }
        Thread.currentThread().join();
    }

    interface Job
    {
        void run() throws Exception;
    }

    static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            }
            catch (Exception e) {
                System.out.println(e);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** A socat pty pair whose first end is link; answers the stream to the other end, null without socat. */
    static OutputStream pty(String link) throws Exception {
        File mine = new File(link + "-stand-in");
        try {
            Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + link, "pty,raw,echo=0,link=" + mine)
                .inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(socat::destroy));
        }
        catch (IOException e) {
            System.out.println("No socat: " + link + " not made");
            return null;
        }
        for (int i = 0; i < 50 && !mine.exists(); i++) {
            Thread.sleep(100);
        }
        return new FileOutputStream(mine);
    }

    static String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static void answer(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static byte[] snapshot(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(30, 60, 90));
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        g.drawString(name, 20, 100);
        g.drawString(LocalTime.now().withNano(0).toString(), 20, 140);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    static byte[] crypt(int mode, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(opts.get("key").getBytes(StandardCharsets.UTF_8), "AES"),
            new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    static void portal(HttpExchange ex, boolean sso) throws IOException {
        String token = ex.getRequestHeaders().getFirst("sas-token");
        if (token == null || !tokens.contains(token)
            || Instant.parse(token.replaceAll(".*se=([^&]*).*", "$1")).isBefore(Instant.now())) {
            answer(ex, 401, new byte[0]);
            return;
        }
        Map<String, String> fields = new HashMap<>();
        try {
            byte[] data = Base64.getDecoder().decode(new String(ex.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8).trim());
            String json = new String(crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 16), Arrays.copyOfRange(data, 16,
                data.length)), StandardCharsets.UTF_8);
            for (Matcher m = Pattern.compile("\"(\\w+)\":\"([^\"]*)\"").matcher(json); m.find();) {
                fields.put(m.group(1), m.group(2));
            }
        }
        catch (Exception e) {
            answer(ex, 400, new byte[0]);
            return;
        }
        String reply;
        if (sso && !fields.getOrDefault("ssoid", "").isEmpty()) {
            String session = hex(16);
            sessions.add(session);
            reply = "{\"session\":\"" + session + "\",\"ssoid\":\"" + fields.get("ssoid") + "\"}";
        }
        else if (!sso && sessions.contains(fields.getOrDefault("session", "")) && Arrays.asList("challan_no",
            "vehicle_no", "mineral", "net").stream().noneMatch(f -> fields.getOrDefault(f, "").isEmpty())) {
            synchronized (Stubs.class) {
                reply = "{\"ravanna_no\":\"RV" + ++ravannaNo + "\"}";
            }
        }
        else {
            answer(ex, 403, new byte[0]);
            return;
        }
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            ByteArrayOutputStream sealed = new ByteArrayOutputStream();
            sealed.write(iv);
            sealed.write(crypt(Cipher.ENCRYPT_MODE, iv, reply.getBytes(StandardCharsets.UTF_8)));
            answer(ex, 200, Base64.getEncoder().encode(sealed.toByteArray()));
        }
        catch (Exception e) {
            answer(ex, 500, new byte[0]);
        }
    }
}
