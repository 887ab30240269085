/*
 * Runs the weighbridge desk. On startup it loads a properties file, opens an SQLite database and
 * runs the bundled schema, then builds the tabbed window, creates the weigh bridge and starts two
 * workers and three repeating timers. All SQL goes through query and exec. Both are synchronized
 * on the frame, so every caller shares the one Connection in turn, and both report errors to the
 * status label instead of throwing them. A weighing is saved as a PENDING ravanna row. Confirming
 * it posts the row to the portal and stores the returned ravanna number, or FORCED, as its DMG and
 * marks it FINAL. Receipts and Rawanna/TP slips are rendered as HTML in separate windows, and
 * exports and backups go to folders named in the settings.
 */
package galsavik;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;
import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main window of the weighbridge and mineral-despatch desk: Weighment, Ravanna, Reports and Masters tabs,
 * a menu, and at the bottom the status label (every message of the program), the version and the ads.
 */
public class GalsaVik extends JFrame
{
    /**
     * Static so it can be read without the frame; the constructor overwrites it with the
     * skip_mainstream setting.
     */
    static String skipMainstream = "0";
    /**
     * Follows the Manual weight checkbox through switchManualWeight.
     */
    static boolean manualMode;
    /**
     * The manual weight as typed, copied from manualWeightField when that field loses focus.
     */
    static String reading = "";
    static WeighBridge weighBridge;
    /**
     * JSON text whose "session" field confirmRavannaFinal sends with each portal request; while it
     * is null an empty session is sent.
     */
    static String ssoAnswer;

    /**
     * Loaded once in the constructor; read through get(), which trims values and turns missing
     * keys into empty strings.
     */
    final Properties settings = new Properties();
    Connection db;
    /**
     * rfid1Status becomes "-2" once a serial tag has filled the vehicle fields, and the serial
     * handler checks it so a later read does not overwrite a vehicle no that is already typed.
     */
    String ssoid, ssoUrl, appVersion = "1.0", rfidSerialName, rfid1, rfid2, rfid1Status = "0", rfid2Status = "0",
        updates;
    /**
     * Cell texts of the last clicked Ravanna row, in updateRavannaTable's column order (challan no
     * first); it stays empty until a row is clicked, and confirmRavannaFinal refuses to run while
     * it is empty.
     */
    String[] selectedRavanna = new String[0];
    Socket reader1, reader2;
    SerialPort rfidSerial;
    List<String> vehicleNumbers, mineralNames, vehicleTypes;
    JFrame[] windows = new JFrame[4];
    boolean gstRefresh;
    Boolean camera_1_opened = false, camera_2_opened = false, camera_3_opened = false, camera_4_opened = false;

    final JTextField vehicleNo = new JTextField(10), vehicleType = new JTextField(8), mineral = new JTextField(10),
        owner = new JTextField(10), customer = new JTextField(10), transport = new JTextField(10),
        tare = new JTextField(6), time = new JTextField(12), manualWeightField = new JTextField(6),
        forcedSearch = new JTextField(10), ravannaSearch = new JTextField(10), minesSearch = new JTextField(8),
        transportSearch = new JTextField(8);
    final JLabel weightLabel = new JLabel(), dateLabel = new JLabel(), totalLabel = new JLabel(),
        tareLabel = new JLabel(), netLabel = new JLabel(), versionLabel = new JLabel(), status = new JLabel(" "),
        ads = new JLabel();
    final JCheckBox manualWeight = new JCheckBox("Manual weight");
    final JPanel results = new JPanel(), preview3 = new JPanel(), preview4 = new JPanel();
    /**
     * The index in this array is the camera slot: openCameraWindow finds a clicked panel's slot
     * here, and preview3 and preview4 are slots 2 and 3.
     */
    final JPanel[] previewPanels = { new JPanel(), new JPanel(), preview3, preview4 };
    final JTabbedPane tabs = new JTabbedPane();
    final GalsaVik$190 ravannaTable = new GalsaVik$190(this);
    final GalsaVik$81 gstTable = new GalsaVik$81(this);
    final JTable forcedTable = new JTable(), vehicleTable = new JTable(), minesTable = new JTable(),
        mineralTable = new JTable(), transportTable = new JTable(), transportTable_2 = new JTable();
    final JComboBox<String> firmCombo = new JComboBox<String>();
    /**
     * Text fields of the Masters forms; the order in each array is the column order addMaster
     * inserts in, so the labels in buildWindow and the column lists in the add handlers must keep
     * that order.
     */
    final JTextField[] vehicleForm = fields(5), minesForm = fields(3), mineralForm = fields(3),
        transportForm = fields(2), firmForm = fields(2);

    public static void main(String[] args) {
        // Creates the window on the Swing event thread.
        EventQueue.invokeLater(new GalsaVik$94());
    }

    public GalsaVik() {
        super("GalsaVik weighbridge desk");
        // The path comes from the galsavik.settings system property, or else galsavik.properties
        // in the working directory; if the file is missing, every setting reads as empty.
        try (InputStream in = new FileInputStream(System.getProperty("galsavik.settings", "galsavik.properties"))) {
            settings.load(in);
        }
        catch (IOException e) {
            System.out.println("No settings file, defaults taken: " + e.getMessage());
        }
        // Only the exact text "1" turns GST refresh on.
        gstRefresh = get("gst_refresh").equals("1");
        skipMainstream = get("skip_mainstream");
        rfid1 = get("rfid1");
        rfid2 = get("rfid2");
        rfidSerialName = get("rfid_serial");
        // The only setting read with its own default ("1") instead of an empty string.
        updates = settings.getProperty("updates", "1");
        ssoid = get("ssoid");
        ssoUrl = get("sso_url");
        // Set once here; every later portal request encrypts with this key.
        AESEncryption.key = get("aes_key");
        try {
            // The database file comes from the db setting and defaults to galsavik.db; SQLite
            // creates the file if it does not exist.
            db = DriverManager.getConnection("jdbc:sqlite:" + settings.getProperty("db", "galsavik.db"));
            try (Scanner sc = new Scanner(GalsaVik.class.getResourceAsStream("schema.sql"), "UTF-8")) {
                // The whole schema.sql resource is read as one token and split at every semicolon,
                // so no statement in it may contain a semicolon inside a string or trigger body;
                // blank pieces, such as the text after the last semicolon, are skipped.
                for (String sql : sc.useDelimiter("\\A").next().split(";")) {
                    if (sql.trim().length() > 0) {
                        exec(sql);
                    }
                }
            }
        }
        catch (SQLException e) {
            // The status label exists before buildWindow runs, so this message shows up once the
            // window is displayed.
            status("Database not opened: " + e.getMessage());
        }
        // Settings and database come first, then the window, and only then the devices, workers
        // and timers.
        buildWindow();
        weighBridge = new WeighBridge(get("weight_port"), get("cameras"));
        new GalsaVik$182(this).start();
        new GalsaVik$191(this).start();
        // A single daemon thread runs all three timers, so one slow task holds back the others,
        // and the timers do not keep the JVM alive on their own.
        ScheduledExecutorService timers = Executors.newScheduledThreadPool(1, r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        // The first task runs every second after a 1 s delay; the next two run every 2 s after a 2
        // s delay, one after the other on the same thread.
        timers.scheduleAtFixedRate(new GalsaVik$86(this), 1, 1, TimeUnit.SECONDS);
        timers.scheduleAtFixedRate(new GalsaVik$90(this), 2, 2, TimeUnit.SECONDS);
        timers.scheduleAtFixedRate(new GalsaVik$91(this), 2, 2, TimeUnit.SECONDS);
    }

    /**
     * Never returns null: a missing key gives an empty string, and values are trimmed, so callers
     * can test with equals or length directly.
     */
    String get(String key) {
        return settings.getProperty(key, "").trim();
    }

    /**
     * Each message goes to standard output and replaces the label's previous text; only
     * version_Check appends to the existing text.
     */
    void status(String message) {
        System.out.println(message);
        status.setText(message);
    }

    private static JTextField[] fields(int n) {
        JTextField[] f = new JTextField[n];
        for (int i = 0; i < n; i++) {
            f[i] = new JTextField(8);
        }
        return f;
    }

    /** A row of components; a String stands for a label, an ActionListener goes on the button before it. */
    private static JPanel row(Object... items) {
        // Left-aligned flow, so items keep their preferred sizes and wrap when the window is
        // narrow.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        Component last = null;
        for (Object o : items) {
            // A listener that is not itself a component attaches to the item before it, which must
            // be a JButton; as the first item or after a label, the cast fails.
            if (o instanceof ActionListener && !(o instanceof Component)) {
                ((JButton) last).addActionListener((ActionListener) o);
                continue;
            }
            // Strings become labels; every other item must be a Component.
            last = o instanceof String ? new JLabel((String) o) : (Component) o;
            p.add(last);
        }
        return p;
    }

    private static JPanel form(String title, Object[] labels, JTextField[] form, String button, ActionListener add) {
        // Title, then label/field pairs, then the button, all in one flow row; labels needs at
        // least as many entries as form.
        JPanel p = row(title);
        for (int i = 0; i < form.length; i++) {
            p.add(new JLabel(labels[i].toString()));
            p.add(form[i]);
        }
        // The button gets its own row so that row() attaches add to it.
        p.add(row(new JButton(button), add));
        return p;
    }

    private static JPanel stack(Component... parts) {
        JPanel p = new JPanel();
        // Stacks the parts top to bottom in the given order.
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        for (Component part : parts) {
            p.add(part);
        }
        return p;
    }

    private static JScrollPane scroll(JTable table, int height) {
        JScrollPane s = new JScrollPane(table);
        // Every table scroll pane is 560 wide; only the height differs.
        s.setPreferredSize(new Dimension(560, height));
        return s;
    }

    private void buildWindow() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JMenu menu = new JMenu("Desk");
        String[] items = { "Reconnect RFID readers", "Check for updates", "Notice", "Exit" };
        // Items and actions are paired by index, so both arrays must keep the same length and
        // order.
        ActionListener[] actions = { new GalsaVik$186(this), new GalsaVik$188(this), new GalsaVik$189(this),
            new GalsaVik$197(this) };
        for (int i = 0; i < items.length; i++) {
            JMenuItem item = new JMenuItem(items[i]);
            item.addActionListener(actions[i]);
            menu.add(item);
        }
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);

        vehicleNo.addFocusListener(new GalsaVik$173(this));
        mineral.addFocusListener(new GalsaVik$167(this));
        vehicleType.addFocusListener(new GalsaVik$169(this));
        tare.addFocusListener(new GalsaVik$177(this));
        transport.addKeyListener(new GalsaVik$175(this));
        manualWeightField.addFocusListener(new GalsaVik$180(this));
        manualWeight.addActionListener(new GalsaVik$156(this));
        results.add(row("Total", totalLabel, "Tare", tareLabel, "Net", netLabel));
        // Stays hidden until a weighing shows its totals; recomputeNet only recalculates while it
        // is visible, and saveWeighment hides it again.
        results.setVisible(false);
        JPanel cameras = new JPanel(new GridLayout(1, 4));
        // The four panels take the grid cells in slot order and all share one kind of mouse
        // listener.
        for (JPanel p : previewPanels) {
            p.setPreferredSize(new Dimension(160, 120));
            p.addMouseListener(new GalsaVik$154(this));
            cameras.add(p);
        }
        tabs.addTab("Weighment", stack(
            row("Vehicle no", vehicleNo, "Type", vehicleType, "Owner", owner, "Tare", tare),
            row("Mineral", mineral, "Customer", customer, "Transport", transport),
            scroll(transportTable_2, 60),
            row("Time", time, "Weight", weightLabel, "Date", dateLabel, manualWeight, manualWeightField),
            results,
            row(new JButton("Weigh"), new GalsaVik$160(this), new JButton("Save"), new GalsaVik$155(this),
                new JButton("Clear"), new GalsaVik$95(this), new JButton("SSO login"), new GalsaVik$171(this),
                new JButton("Camera preview"), new GalsaVik$157(this), new JButton("Camera windows"),
                new GalsaVik$158(this)),
            cameras));

        ravannaSearch.addKeyListener(new GalsaVik$199(this));
        ravannaSearch.addInputMethodListener(new GalsaVik$2(this));
        ravannaTable.addMouseListener(new GalsaVik$194(this));
        JPanel ravanna = new JPanel(new BorderLayout());
        ravanna.add(row("Search vehicle no", ravannaSearch), BorderLayout.NORTH);
        ravanna.add(new JScrollPane(ravannaTable));
        ravanna.add(row(new JButton("Refresh"), new GalsaVik$159(this), new JButton("Confirm final & backup"),
            new GalsaVik$165(this), new JButton("Confirm final"), new GalsaVik$166(this)), BorderLayout.SOUTH);
        tabs.addTab("Ravanna", ravanna);

        JPopupMenu popup = new JPopupMenu();
        // All three print items use the same kind of listener.
        for (String item : new String[] { "Print GST Receipt", "Print DMFT Receipt", "Print Rawanna/TP" }) {
            JMenuItem menuItem = new JMenuItem(item);
            menuItem.addActionListener(new GalsaVik$80(this));
            popup.add(menuItem);
        }
        // The popup opens on a right-click anywhere in the GST report table.
        gstTable.setComponentPopupMenu(popup);
        gstTable.addKeyListener(new GalsaVik$17());
        forcedSearch.addKeyListener(new GalsaVik$187(this));
        forcedSearch.addInputMethodListener(new GalsaVik$196(this));
        JPanel reports = new JPanel(new BorderLayout());
        reports.add(row("Forced DMG vehicle no", forcedSearch, new JButton("Search"), new GalsaVik$168(this),
            new JButton("Export GST JSON"), new GalsaVik$170(this), new JButton("Backup"), new GalsaVik$172(this),
            new JButton("Print receipt"), new GalsaVik$174(this)), BorderLayout.NORTH);
        // The GST report goes above the forced DMG report, each half of the area.
        JPanel reportTables = new JPanel(new GridLayout(2, 1));
        reportTables.add(new JScrollPane(gstTable));
        reportTables.add(new JScrollPane(forcedTable));
        reports.add(reportTables);
        tabs.addTab("Reports", reports);

        vehicleForm[0].addFocusListener(new GalsaVik$19(this));
        vehicleForm[1].addFocusListener(new GalsaVik$193(this));
        minesSearch.addKeyListener(new GalsaVik$179(this));
        transportSearch.addKeyListener(new GalsaVik$195(this));
        // The mineral table fires a "tableCellEditor" property change when editing starts and
        // stops, which saveMineralRate uses to store an edited rate.
        mineralTable.addPropertyChangeListener(new GalsaVik$198(this));
        firmCombo.addActionListener(new GalsaVik$185(this));
        JPanel masters = new JPanel(new GridLayout(2, 2));
        // The five labels follow the vehicleForm order that addVehicle inserts: tag, vehicle no,
        // type, owner, tare.
        masters.add(stack(form("Vehicle", new Object[] { "Tag", "Vehicle no", "Type", "Owner", "Tare" }, vehicleForm,
            "Add vehicle", new GalsaVik$176(this)), scroll(vehicleTable, 150)));
        masters.add(stack(row("Search mine", minesSearch), form("Mine", new Object[] { "Name", "Lease no",
            "Location" }, minesForm, "Add mine", new GalsaVik$178(this)), scroll(minesTable, 120)));
        masters.add(stack(form("Mineral", new Object[] { "Name", "Rate", "GST %" }, mineralForm, "Add mineral",
            new GalsaVik$181(this)), scroll(mineralTable, 150)));
        masters.add(stack(row("Search transport", transportSearch), form("Transport", new Object[] { "Name",
            "Phone" }, transportForm, "Add transport", new GalsaVik$183(this)), scroll(transportTable, 80),
            row("Default firm", firmCombo), form("Firm", new Object[] { "Name", "GSTIN" }, firmForm, "Add firm",
            new GalsaVik$184(this))));
        tabs.addTab("Masters", masters);

        add(tabs);
        // The status label, version and ads go in the bottom row, below every tab.
        add(row(status, versionLabel, ads), BorderLayout.SOUTH);
        setSize(1250, 800);
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        // Parameters are bound to placeholders 1 to n in the order given; a call with more
        // arguments than placeholders fails with an SQLException.
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        return ps;
    }

    /**
     * Returns every value as text, with SQL NULL turned into an empty string, so callers parse
     * numbers themselves; on an SQL error the message goes to the status label and the rows read
     * so far are returned, which is an empty list when the query itself fails.
     */
    synchronized List<String[]> query(String sql, Object... args) {
        List<String[]> rows = new ArrayList<String[]>();
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                String[] r = new String[n];
                for (int i = 0; i < n; i++) {
                    r[i] = rs.getString(i + 1) == null ? "" : rs.getString(i + 1);
                }
                rows.add(r);
            }
        }
        catch (SQLException e) {
            status("Database: " + e.getMessage());
        }
        return rows;
    }

    /**
     * Errors are reported, not thrown, so the caller cannot tell whether the write took effect.
     */
    synchronized void exec(String sql, Object... args) {
        try (PreparedStatement ps = prepare(sql, args)) {
            ps.executeUpdate();
        }
        catch (SQLException e) {
            status("Database: " + e.getMessage());
        }
    }

    /**
     * First column of each row, in query order.
     */
    private List<String> column(String sql) {
        List<String> values = new ArrayList<String>();
        for (String[] r : query(sql)) {
            values.add(r[0]);
        }
        return values;
    }

    /**
     * Lower-cases the filter and wraps it in % for a match anywhere, for example "Ab" becomes
     * "%ab%"; null or empty gives "%%", which matches every row, and callers compare it with
     * lower(column).
     */
    private static String like(String filter) {
        return "%" + (filter == null ? "" : filter.toLowerCase()) + "%";
    }

    private static Object[][] rows(List<String[]> rows) {
        // Turns the string rows into the Object[][] that DefaultTableModel takes.
        return rows.toArray(new Object[0][]);
    }

    private boolean addMaster(String table, String columns, JTextField[] form) {
        // A blank first field writes nothing and returns false; that field is the master's name or
        // key.
        if (form[0].getText().trim().length() == 0) {
            status("Nothing added to " + table + ": the first field is empty");
            return false;
        }
        // The fields are read, trimmed and cleared before the insert, and exec reports its own
        // errors, so true only means the first field was filled.
        Object[] values = new Object[form.length];
        for (int i = 0; i < form.length; i++) {
            values[i] = form[i].getText().trim();
            form[i].setText("");
        }
        // One placeholder for each field, for example three fields give VALUES (?, ?, ?); table
        // and columns go into the SQL text as they are, and the add handlers pass only fixed
        // strings.
        exec("INSERT INTO " + table + " (" + columns + ") VALUES (" + String.join(", ", Collections.nCopies(form.length,
            "?")) + ")", values);
        status("Added to " + table + ": " + values[0]);
        return true;
    }

    void updateVehicletable() {
        // The model is rebuilt on each call, so the table always reflects the whole vehicle
        // master.
        vehicleTable.setModel(new GalsaVik$192(this, rows(query("SELECT vehicle_no, vehicle_type, tare FROM vehicle"
            + " ORDER BY vehicle_no")), new Object[] { "Vehicle no", "Type", "Tare" }));
    }

    void updateRavannaTable(String filter) {
        // A null or empty filter lists every ravanna; selectRavanna copies this column order, and
        // confirmRavannaFinal reads its indexes (0 challan, 2 vehicle, 3 mineral, 4 net).
        ravannaTable.setModel(new DefaultTableModel(rows(query("SELECT challan_no, date, vehicle_no, mineral, net,"
            + " status, dmg FROM ravanna WHERE lower(vehicle_no) LIKE ? ORDER BY challan_no", like(filter))),
            new Object[] { "Challan no", "Date", "Vehicle no", "Mineral", "Net", "Status", "DMG" }));
    }

    void updateMinesTable(String filter) {
        minesTable.setModel(new DefaultTableModel(rows(query("SELECT name, lease_no, location FROM mines"
            + " WHERE lower(name) LIKE ? ORDER BY name", like(filter))), new Object[] { "Name", "Lease no",
            "Location" }));
    }

    void gstMineralTable() {
        // Columns are added one by one so S.No can be a running 1-based count rather than a stored
        // value; saveMineralRate reads columns 1 to 3 of this layout.
        GalsaVik$93 model = new GalsaVik$93(this);
        for (String col : new String[] { "S.No", "Mineral", "Rate", "GST %" }) {
            model.addColumn(col);
        }
        int n = 0;
        for (String[] r : query("SELECT name, rate, gst FROM mineral ORDER BY name")) {
            model.addRow(new Object[] { ++n, r[0], r[1], r[2] });
        }
        mineralTable.setModel(model);
    }

    private DefaultTableModel transportModel(String filter) {
        return new DefaultTableModel(rows(query("SELECT name, phone FROM transport WHERE lower(name) LIKE ?"
            + " ORDER BY name", like(filter))), new Object[] { "Transport", "Phone" });
    }

    void updateTransportMasterTable(String filter) {
        transportTable.setModel(transportModel(filter));
    }

    void updateTransportMasterTable_2(String filter) {
        transportTable_2.setModel(transportModel(filter));
    }

    void updateFirmDefaultCombo() {
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
        // Lists every firm and preselects the one with is_default "1", the last such row if
        // several have it.
        for (String[] r : query("SELECT name, is_default FROM firm ORDER BY name")) {
            model.addElement(r[0]);
            if (r[1].equals("1")) {
                model.setSelectedItem(r[0]);
            }
        }
        firmCombo.setModel(model);
    }

    void setTabIndex() {
        // tab_index must be a whole number within the four tabs (0 to 3), or parsing or selecting
        // throws.
        tabs.setSelectedIndex(Integer.parseInt(settings.getProperty("tab_index", "0").trim()));
    }

    /** Rows of the GST report: receipt no, date, vehicle no, mineral, customer, net, rate, GST %. */
    private List<String[]> gstRows(String challanNo) {
        // A null challanNo matches every ravanna, because "? IS NULL" is then true; any other
        // value matches only that challan. The receipt no is "CR" plus the challan no, and the
        // LEFT JOIN gives rate and GST 0 when a ravanna's mineral is not in the master.
        return query("SELECT 'CR' || r.challan_no, r.date, r.vehicle_no, r.mineral, r.customer, r.net,"
            + " ifnull(m.rate, 0), ifnull(m.gst, 0) FROM ravanna r LEFT JOIN mineral m ON m.name = r.mineral"
            + " WHERE ? IS NULL OR r.challan_no = ? ORDER BY r.challan_no", challanNo, challanNo);
    }

    private static double amount(String[] r) {
        // Net is in kg and the rate is per tonne, so amount = net / 1000 * rate; for example 12500
        // kg at rate 400 gives 12.5 * 400 = 5000.0. An empty net counts as 0, but the rate must be
        // numeric text.
        return Double.parseDouble(r[5].isEmpty() ? "0" : r[5]) / 1000 * Double.parseDouble(r[6]);
    }

    void gstReportTable() {
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] r : gstRows(null)) {
            double amount = amount(r);
            // GST = amount * GST% / 100; for example 5000.00 at 5 % gives 250.00. Both values are
            // shown with two decimals.
            rows.add(new String[] { r[0], r[1], r[2], r[3], r[4], r[5], String.format("%.2f", amount),
                String.format("%.2f", amount * Double.parseDouble(r[7]) / 100) });
        }
        gstTable.setModel(new GalsaVik$82(this, rows(rows), new Object[] { "Receipt no", "Date", "Vehicle no",
            "Mineral", "Customer", "Net kg", "Amount", "GST" }));
    }

    void openForcedDMGReport(String search) {
        // FORCED marks the ravannas that confirmRavannaFinal made final without a ravanna number
        // from the portal.
        forcedTable.setModel(new DefaultTableModel(rows(query("SELECT challan_no, date, vehicle_no, mineral, net,"
            + " status FROM ravanna WHERE dmg = 'FORCED' AND lower(vehicle_no) LIKE ? ORDER BY challan_no",
            like(search))), new Object[] { "Challan no", "Date", "Vehicle no", "Mineral", "Net", "Status" }));
    }

    List<String> returnVehicleNumbers() {
        return column("SELECT vehicle_no FROM vehicle ORDER BY vehicle_no");
    }

    List<String> returnMineralNames() {
        return column("SELECT name FROM mineral ORDER BY name");
    }

    List<String> returnvehicleTypeList() {
        // DISTINCT gives each vehicle type once, however many vehicles share it.
        return column("SELECT DISTINCT vehicle_type FROM vehicle ORDER BY vehicle_type");
    }

    private void autocomplete(JTextField field, List<String> words) {
        // TAB now runs CommitAction instead of the default focus traversal; that action moves the
        // focus on itself when nothing is being completed.
        AutocompleteLatest autocomplete = new AutocompleteLatest(field, words);
        field.getDocument().addDocumentListener(autocomplete);
        field.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        field.getActionMap().put("commit", autocomplete.new CommitAction());
    }

    void load_Customer_Autocomplete() {
        // Customer names come from earlier ravannas, not from a master table; blank ones are left
        // out.
        autocomplete(customer, column("SELECT DISTINCT customer FROM ravanna WHERE customer <> '' ORDER BY customer"));
    }

    void load_Transport_Autocomplete() {
        autocomplete(transport, column("SELECT name FROM transport ORDER BY name"));
    }

    private Socket connect(String reader) {
        // Host and port come from the reader's _host and _port settings, for example rfid1_host
        // and rfid1_port. If connecting fails, the error is reported and the unconnected socket is
        // still returned, so callers never get null. After a successful connect, each read waits
        // at most 500 ms.
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(get(reader + "_host"), Integer.parseInt(get(reader + "_port"))), 2000);
            s.setSoTimeout(500);
        }
        catch (IOException | RuntimeException e) {
            status("RFID reader " + reader + " not reachable: " + e.getMessage());
        }
        return s;
    }

    /**
     * Fills reader1 from the rfid1 settings.
     */
    void connectRFIDreader() {
        reader1 = connect("rfid1");
    }

    /**
     * Despite the 1 in its name, this fills reader2 from the rfid2 settings.
     */
    void connectRFIDreader1() {
        reader2 = connect("rfid2");
    }

    private static String hex(byte[] data, int n) {
        // Upper-case hex, two digits per byte, of the first n bytes; for example the bytes 0x0A
        // and 0xFF give "0AFF".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(String.format("%02X", data[i]));
        }
        return sb.toString();
    }

    static String readDataFromUHFreader(Socket socket) {
        try {
            // One read of up to 256 bytes; a timeout, a closed stream or any error gives "", which
            // callers treat as no tag.
            byte[] buf = new byte[256];
            int n = socket.getInputStream().read(buf);
            return n > 0 ? hex(buf, n) : "";
        }
        catch (Exception e) {
            return "";
        }
    }

    String check_vehicle_data(String data) {
        // Finds a vehicle whose upper-cased tag occurs anywhere in the hex text, so bytes around
        // the tag do not matter. Vehicles with an empty tag never match, and a blank tare comes
        // back as 0.
        for (String[] r : query("SELECT vehicle_no, vehicle_type, owner, ifnull(nullif(tare, ''), 0) FROM vehicle"
            + " WHERE tag <> '' AND instr(?, upper(tag)) > 0", data)) {
            // The first match is returned as vehicle_no---type---owner---tare; the serial handler
            // splits on --- and reads the parts by these positions.
            return String.join("---", r);
        }
        // With no match the hex text comes back unchanged; it contains no ---, which is how the
        // caller tells it apart.
        return data;
    }

    void connectRFIDreaderSerialPort() {
        // Any port opened before is closed first, so reconnecting does not leave it held.
        if (rfidSerial != null) {
            rfidSerial.closePort();
        }
        try {
            // An invalid or empty port name makes getCommPort throw, which counts the same as a
            // port that cannot be opened.
            rfidSerial = SerialPort.getCommPort(rfidSerialName);
        }
        catch (RuntimeException e) {
            rfidSerial = null;
        }
        if (rfidSerial == null || !rfidSerial.openPort()) {
            status("RFID serial reader not found on " + rfidSerialName);
            return;
        }
        rfidSerial.addDataListener(new SerialPortDataListener() {
            public int getListeningEvents() {
                return SerialPort.LISTENING_EVENT_DATA_AVAILABLE;
            }

            public void serialEvent(SerialPortEvent event) {
                // Reads only the bytes available at this event; a negative count becomes an empty
                // buffer.
                byte[] buf = new byte[Math.max(0, rfidSerial.bytesAvailable())];
                String data = check_vehicle_data(hex(buf, rfidSerial.readBytes(buf, buf.length)));
                // Fills the form only when the read matched a vehicle, and not again after a tag
                // has filled it (status -2) while vehicleNo still holds 2 or more characters;
                // clearing the vehicle no lets the next tag fill it.
                if ((!rfid1Status.equals("-2") || vehicleNo.getText().trim().length() < 2) && data.contains("---")) {
                    String[] parts = data.split("---");
                    vehicleNo.setText(parts[0]);
                    owner.setText(parts[2]);
                    tare.setText(parts[3]);
                    rfid1Status = "-2";
                }
            }
        });
    }

    /** The body at url, or null when there is no address or it cannot be read. */
    static String fetch(String url) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(3000);
            con.setReadTimeout(5000);
            try (Reader in = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
                // The whole body is read as one token and trimmed; an empty address or a
                // completely empty body also ends in the catch and returns null.
                return new Scanner(in).useDelimiter("\\A").next().trim();
            }
        }
        catch (Exception e) {
            System.out.println("Not read: " + url + " " + e);
            return null;
        }
    }

    void getSASToken() {
        // The token is only replaced when the fetch succeeds, so a failed fetch keeps the previous
        // one.
        String token = fetch(get("sas_url"));
        if (token == null) {
            status("Portal token not fetched from " + get("sas_url"));
        }
        else {
            AESEncryption.sasToken = token;
        }
    }

    boolean checkSASExpired() {
        String token = AESEncryption.sasToken;
        // A missing token, or one without an se= parameter, counts as expired.
        if (token == null || !token.contains("se=")) {
            return true;
        }
        try {
            // The regex keeps the text after se= up to the next &, which must parse as an ISO-8601
            // instant; a value that does not parse, for example one that is URL-encoded, also
            // counts as expired.
            return Instant.parse(token.replaceAll(".*se=([^&]*).*", "$1")).isBefore(Instant.now());
        }
        catch (RuntimeException e) {
            return true;
        }
    }

    void confirmRavannaFinal() {
        String[] row = selectedRavanna;
        // Requires a row clicked in the Ravanna table; selectedRavanna is empty until then.
        if (row.length == 0) {
            status("Select a ravanna in the table first");
            return;
        }
        // The token is refreshed only when it looks expired, before it goes into the request
        // header.
        if (checkSASExpired()) {
            getSASToken();
        }
        // Stays FORCED unless the portal answers with a JSON object holding ravanna_no; a null
        // answer from sendPostGeneralRequest makes the JSONObject constructor throw, and the catch
        // below takes it.
        String dmg = "FORCED";
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            // The indexes follow the column order of updateRavannaTable: 0 challan no, 2 vehicle
            // no, 3 mineral, 4 net.
            map.put("challan_no", row[0]);
            map.put("vehicle_no", row[2]);
            map.put("mineral", row[3]);
            map.put("net", row[4]);
            map.put("ssoid", ssoid);
            map.put("session", ssoAnswer == null ? "" : new JSONObject(ssoAnswer).optString("session"));
            dmg = new JSONObject(AESEncryption.sendPostGeneralRequest(get("ravanna_url"), map)).getString("ravanna_no");
        }
        catch (RuntimeException e) {
            System.out.println("No valid portal answer: " + e);
        }
        // The ravanna becomes FINAL even when the portal gave no number; its DMG is then FORCED,
        // which is what openForcedDMGReport lists.
        exec("UPDATE ravanna SET dmg = ?, status = 'FINAL' WHERE challan_no = ?", dmg, row[0]);
        status("Ravanna " + row[0] + " final, DMG " + dmg);
        // Both the Ravanna table and the GST report read the status and DMG just written, so both
        // are reloaded.
        updateRavannaTable(null);
        gstReportTable();
    }

    private void show(String title, String html, boolean print) {
        // Opens a new window for each call.
        JEditorPane pane = new JEditorPane("text/html", html);
        pane.setEditable(false);
        JFrame window = new JFrame(title);
        window.add(new JScrollPane(pane));
        window.setSize(520, 640);
        window.setVisible(true);
        if (print) {
            try {
                // Prints to the default service without a dialog, and because interactive is false
                // the call returns only when printing has finished.
                pane.print(null, null, false, null, null, false);
            }
            catch (Exception e) {
                status("Not printed: " + e.getMessage());
            }
        }
    }

    private static String table(String title, String[] labels, Object... values) {
        // Pairs labels[i] with values[i] as one table row, so values needs at least as many
        // entries as labels.
        StringBuilder html = new StringBuilder("<h3>" + title + "</h3><table>");
        for (int i = 0; i < labels.length; i++) {
            html.append("<tr><td>" + labels[i] + "</td><td>" + values[i] + "</td></tr>");
        }
        return html.append("</table>").toString();
    }

    void mouseClicked_gst_Report(String receiptNo, Boolean print) {
        // The heading uses the default firm, the last one if several are marked default, and
        // blanks when none is.
        String[] firm = { "", "" };
        for (String[] f : query("SELECT name, gstin FROM firm WHERE is_default = 1")) {
            firm = f;
        }
        StringBuilder html = new StringBuilder("<html><h2>" + firm[0] + "</h2>GSTIN: " + firm[1]);
        // Stripping "CR" gives the challan no back, for example "CR17" becomes "17"; an unknown
        // number gives a page with only the heading.
        for (String[] r : gstRows(receiptNo.replace("CR", ""))) {
            // Total = amount + GST; for example 5000.00 + 250.00 = 5250.00.
            double amount = amount(r), gst = amount * Double.parseDouble(r[7]) / 100;
            html.append(table("GST receipt " + r[0], new String[] { "Date", "Customer", "Vehicle no", "Mineral",
                "Net kg", "Rate per tonne", "Amount", "GST " + r[7] + " %", "Total" }, r[1], r[4], r[2], r[3], r[5],
                r[6], String.format("%.2f", amount), String.format("%.2f", gst), String.format("%.2f", amount + gst)));
        }
        show("GST receipt " + receiptNo, html.append("</html>").toString(), print);
    }

    void mouse_clicked_table(String prefix, String challanNo, int copies) {
        StringBuilder html = new StringBuilder("<html>");
        // Each of the twelve selected values fills the label at the same position, from DMG no to
        // Transport.
        for (String[] r : query("SELECT dmg, status, date, vehicle_no, vehicle_type, owner, mineral, gross, tare, net,"
            + " customer, transport FROM ravanna WHERE challan_no = ?", challanNo)) {
            // Adds one copy per count, each followed by a rule; a count of 0 gives an empty page.
            for (int i = 0; i < copies; i++) {
                html.append(table("Rawanna/TP " + prefix + challanNo, new String[] { "DMG no", "Status", "Date",
                    "Vehicle no", "Type", "Owner", "Mineral", "Gross", "Tare", "Net", "Customer", "Transport" },
                    (Object[]) r)).append("<hr>");
            }
        }
        show("Rawanna/TP " + prefix + challanNo, html.append("</html>").toString(), false);
    }

    void export_bulk_json_gst() {
        JSONArray rows = new JSONArray();
        // Exports what the GST table currently shows, with one JSON object per row keyed by the
        // column headers, instead of querying again.
        for (int r = 0; r < gstTable.getRowCount(); r++) {
            JSONObject row = new JSONObject();
            for (int col = 0; col < gstTable.getColumnCount(); col++) {
                row.put(gstTable.getColumnName(col), gstTable.getValueAt(r, col));
            }
            rows.put(row);
        }
        File dir = new File(settings.getProperty("export_dir", "export"));
        dir.mkdirs();
        // The file name carries the local time to the second, so two exports within the same
        // second write to the same file.
        File file = new File(dir, "gst-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".json");
        try (FileWriter out = new FileWriter(file)) {
            // Indented by two spaces per level.
            out.write(rows.toString(2));
            status("GST JSON exported to " + file.getPath());
        }
        catch (IOException e) {
            status("GST JSON not exported: " + e.getMessage());
        }
    }

    void export_data_backup_daily(int mode) {
        File dir = new File(settings.getProperty("backup_dir", "backup"));
        dir.mkdirs();
        File file = new File(dir, "galsavik-" + LocalDate.now() + ".db");
        // Mode 1 writes at most one backup a day and returns when today's file already exists; any
        // other mode replaces today's file.
        if (mode == 1 && file.exists()) {
            return;
        }
        // The old file is removed first because VACUUM INTO does not write over an existing
        // non-empty file.
        file.delete();
        // VACUUM INTO copies the whole database into the file in one statement, and the file name
        // carries today's ISO date.
        exec("VACUUM INTO ?", file.getPath());
        status("Backup written to " + file.getPath());
    }

    void Notice() {
        String notice = fetch(get("notice_url"));
        // An empty or unreadable notice leaves the current status as it is.
        if (notice != null && notice.length() > 0) {
            status(notice);
        }
    }

    void version_Check() {
        String version = fetch(get("version_url"));
        // Any fetched text other than appVersion counts as a new version.
        if (version != null && version.length() > 0 && !version.equals(appVersion)) {
            String news = "Version " + version + " is available";
            // Appended to the current status instead of replacing it, unless the status is blank.
            status(status.getText().trim().isEmpty() ? news : status.getText() + "  |  " + news);
        }
    }

    void getAds() {
        String ad = fetch(get("ads_url"));
        // Blank text clears the label; only a failed fetch keeps the old ad.
        if (ad != null) {
            ads.setText(ad);
        }
    }

    static void openCameraWindow(GalsaVik slf, MouseEvent evt) {
        JPanel panel = (JPanel) evt.getSource();
        // Only a panel already showing a preview, with a WebcamPanel as its first child, opens a
        // window; the panel's index in previewPanels is the slot, and a new WebcamPanel is made on
        // the same webcam.
        if (panel.getComponentCount() > 0) {
            Webcam webcam = ((WebcamPanel) panel.getComponent(0)).getWebcam();
            new GalsaVik$97(slf, Arrays.asList(slf.previewPanels).indexOf(panel), webcam, new WebcamPanel(webcam))
                .start();
        }
    }

    static void saveWeighment(GalsaVik slf, ActionEvent evt) {
        String net = slf.netLabel.getText().trim();
        // Refuses to save while the vehicle no is blank or the net is blank or "0", that is,
        // before a weighing has filled the results row.
        if (slf.vehicleNo.getText().trim().isEmpty() || net.isEmpty() || net.equals("0")) {
            slf.status("Not saved: enter the vehicle no and weigh first");
            return;
        }
        // Gross, tare and net are stored as the labels show them; the new row starts as PENDING
        // with an empty DMG, waiting for confirmRavannaFinal.
        slf.exec("INSERT INTO ravanna (date, vehicle_no, vehicle_type, owner, mineral, customer, transport, gross,"
            + " tare, net, status, dmg) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'PENDING', '')", slf.time.getText(),
            slf.vehicleNo.getText().trim(), slf.vehicleType.getText().trim(), slf.owner.getText().trim(),
            slf.mineral.getText().trim(), slf.customer.getText().trim(), slf.transport.getText().trim(),
            slf.totalLabel.getText(), slf.tareLabel.getText(), net);
        slf.status("Saved ravanna of " + slf.vehicleNo.getText().trim() + ", net " + net);
        // After the insert, every weighing field and result label is cleared and the results row
        // hidden, ready for the next vehicle.
        for (JTextField f : new JTextField[] { slf.vehicleNo, slf.vehicleType, slf.mineral, slf.owner, slf.customer,
            slf.transport, slf.tare, slf.time }) {
            f.setText("");
        }
        for (JLabel l : new JLabel[] { slf.weightLabel, slf.dateLabel, slf.totalLabel, slf.tareLabel, slf.netLabel }) {
            l.setText("");
        }
        slf.results.setVisible(false);
        EventQueue.invokeLater(new GalsaVik$84(slf));
    }

    static void switchManualWeight(GalsaVik slf, ActionEvent evt) {
        // Shows the manual weight field only while the box is ticked, and revalidate lays the row
        // out again.
        manualMode = slf.manualWeight.isSelected();
        slf.manualWeightField.setVisible(manualMode);
        slf.revalidate();
    }

    static void showCameraPreview(GalsaVik slf, ActionEvent evt) {
        new GalsaVik$96(slf, false, slf.previewPanels).start();
    }

    static void showCameraWindows(GalsaVik slf, ActionEvent evt) {
        new GalsaVik$96(slf, true, slf.previewPanels).start();
    }

    static void refreshRavannas(GalsaVik slf, ActionEvent evt) {
        EventQueue.invokeLater(new GalsaVik$83(slf));
    }

    static void confirmFinalAndBackup(GalsaVik slf, ActionEvent evt) {
        new Thread(new GalsaVik$88(slf)).start();
    }

    static void confirmFinal(GalsaVik slf, ActionEvent evt) {
        new Thread(new GalsaVik$89(slf)).start();
    }

    static void selectAllMineral(GalsaVik slf, FocusEvent evt) {
        slf.mineral.selectAll();
    }

    static void searchForcedDMG(GalsaVik slf, ActionEvent evt) {
        EventQueue.invokeLater(new GalsaVik$85(slf));
    }

    static void selectAllVehicleType(GalsaVik slf, FocusEvent evt) {
        slf.vehicleType.selectAll();
    }

    static void exportGstJson(GalsaVik slf, ActionEvent evt) {
        new Thread(new GalsaVik$92(slf)).start();
    }

    static void backupNow(GalsaVik slf, ActionEvent evt) {
        // Mode 0 always replaces today's backup.
        slf.export_data_backup_daily(0);
    }

    static void selectAllVehicleNo(GalsaVik slf, FocusEvent evt) {
        slf.vehicleNo.selectAll();
    }

    static void fillVehicle(GalsaVik slf, FocusEvent evt) {
        // Upper-cases the vehicle no in the field, then fills type, owner and tare from the exact
        // match in the vehicle master; with no match those fields keep what they had.
        String vehicleNo = slf.vehicleNo.getText().trim().toUpperCase();
        slf.vehicleNo.setText(vehicleNo);
        for (String[] r : slf.query("SELECT vehicle_type, owner, tare FROM vehicle WHERE vehicle_no = ?", vehicleNo)) {
            slf.vehicleType.setText(r[0]);
            slf.owner.setText(r[1]);
            slf.tare.setText(r[2]);
        }
    }

    static void printReceipt(GalsaVik slf, ActionEvent evt) {
        // Prints the receipt of the selected GST row without asking, so a row must be selected
        // first.
        slf.mouseClicked_gst_Report(slf.gstTable.getValueAt(slf.gstTable.getSelectedRow(), 0).toString(), true);
    }

    static void leaveTransportOnEnter(GalsaVik slf, KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            slf.transport.transferFocus();
        }
    }

    static void filterTransportList(GalsaVik slf, KeyEvent evt) {
        // The weighment's transport list narrows to names containing the typed text.
        slf.updateTransportMasterTable_2(slf.transport.getText().trim());
    }

    static void addVehicle(GalsaVik slf, ActionEvent evt) {
        if (slf.addMaster("vehicle", "tag, vehicle_no, vehicle_type, owner, tare", slf.vehicleForm)) {
            slf.updateVehicletable();
        }
    }

    static void selectAllTare(GalsaVik slf, FocusEvent evt) {
        slf.tare.selectAll();
    }

    static void recomputeNet(GalsaVik slf, FocusEvent evt) {
        // Recalculates only while totals are shown; totalLabel must then hold a whole number.
        if (slf.results.isVisible()) {
            int tare = 0;
            try {
                // Text that is not a number counts as tare 0, and decimals round to the nearest
                // whole, so tare 7450.6 with total 19800 gives tare 7451 and net 12349.
                tare = (int) Math.round(Double.parseDouble(slf.tare.getText().trim()));
            }
            catch (NumberFormatException e) {
            }
            slf.tareLabel.setText(String.valueOf(tare));
            slf.netLabel.setText(String.valueOf(Integer.parseInt(slf.totalLabel.getText()) - tare));
        }
    }

    static void addMine(GalsaVik slf, ActionEvent evt) {
        if (slf.addMaster("mines", "name, lease_no, location", slf.minesForm)) {
            slf.updateMinesTable(null);
        }
    }

    static void clearMinesSearch(GalsaVik slf, KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            slf.minesSearch.setText("");
            slf.updateMinesTable(null);
        }
    }

    static void filterMines(GalsaVik slf, KeyEvent evt) {
        slf.updateMinesTable(slf.minesSearch.getText().trim());
    }

    static void takeManualWeight(GalsaVik slf, FocusEvent evt) {
        // Stored as typed; nothing here checks that it is a number.
        reading = slf.manualWeightField.getText().trim();
    }

    static void addMineral(GalsaVik slf, ActionEvent evt) {
        if (slf.addMaster("mineral", "name, rate, gst", slf.mineralForm)) {
            slf.gstMineralTable();
        }
    }

    static void addTransport(GalsaVik slf, ActionEvent evt) {
        if (slf.addMaster("transport", "name, phone", slf.transportForm)) {
            slf.updateTransportMasterTable(null);
        }
    }

    static void addFirm(GalsaVik slf, ActionEvent evt) {
        if (slf.addMaster("firm", "name, gstin", slf.firmForm)) {
            // The first firm added becomes the default one.
            slf.exec("UPDATE firm SET is_default = 1 WHERE rowid = (SELECT min(rowid) FROM firm)"
                + " AND NOT EXISTS (SELECT 1 FROM firm WHERE is_default = 1)");
            // Reloads the firm list so the combo shows the new firm and the current default.
            slf.updateFirmDefaultCombo();
        }
    }

    static void setDefaultFirm(GalsaVik slf, ActionEvent evt) {
        if (slf.firmCombo.getSelectedItem() != null) {
            // "name = ?" evaluates to 1 for rows with the chosen name and 0 for every other row,
            // so the default moves to that firm.
            slf.exec("UPDATE firm SET is_default = (name = ?)", slf.firmCombo.getSelectedItem());
            slf.status("Default firm: " + slf.firmCombo.getSelectedItem());
        }
    }

    static void reconnectReaders(GalsaVik slf, ActionEvent evt) {
        // The empty catch also takes a socket that is null or already closed.
        for (Socket s : new Socket[] { slf.reader1, slf.reader2 }) {
            try {
                s.close();
            }
            catch (Exception e) {
            }
        }
        // A reader is reconnected when its setting contains the character 1 anywhere.
        if (slf.rfid1.contains("1")) {
            slf.connectRFIDreader();
        }
        if (slf.rfid2.contains("1")) {
            slf.connectRFIDreader1();
        }
        // A name of three characters or fewer, including an empty setting, skips the serial
        // reader.
        if (slf.rfidSerialName.length() > 3) {
            slf.connectRFIDreaderSerialPort();
        }
    }

    static void searchForcedDMGOnEnter(GalsaVik slf, KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            EventQueue.invokeLater(new GalsaVik$85(slf));
        }
    }

    static void checkForUpdates(GalsaVik slf, ActionEvent evt) {
        slf.version_Check();
    }

    static void showNotice(GalsaVik slf, ActionEvent evt) {
        slf.Notice();
    }

    static void upperCaseTag(GalsaVik slf, FocusEvent evt) {
        slf.vehicleForm[0].setText(slf.vehicleForm[0].getText().toUpperCase());
    }

    static void upperCaseVehicleNo(GalsaVik slf, FocusEvent evt) {
        slf.vehicleForm[1].setText(slf.vehicleForm[1].getText().toUpperCase());
    }

    static void selectRavanna(GalsaVik slf, MouseEvent evt) {
        int row = slf.ravannaTable.getSelectedRow();
        // Copies every cell as text, in the column order of updateRavannaTable that
        // confirmRavannaFinal relies on.
        String[] values = new String[slf.ravannaTable.getColumnCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(slf.ravannaTable.getValueAt(row, i));
        }
        slf.selectedRavanna = values;
    }

    static void filterTransport(GalsaVik slf, KeyEvent evt) {
        slf.updateTransportMasterTable(slf.transportSearch.getText().trim());
    }

    static void searchForcedDMGOnInput(GalsaVik slf, InputMethodEvent evt) {
        EventQueue.invokeLater(new GalsaVik$85(slf));
    }

    static void exit(GalsaVik slf, ActionEvent evt) {
        System.exit(0);
    }

    static void saveMineralRate(GalsaVik slf, PropertyChangeEvent evt) {
        // When the "tableCellEditor" property turns null, editing has stopped, the edited value is
        // already in the model and the editing row is still set, so the rate and GST of that row
        // are saved under its mineral name.
        int row = slf.mineralTable.getEditingRow();
        if ("tableCellEditor".equals(evt.getPropertyName()) && evt.getNewValue() == null && row >= 0) {
            slf.exec("UPDATE mineral SET rate = ?, gst = ? WHERE name = ?", slf.mineralTable.getValueAt(row, 2),
                slf.mineralTable.getValueAt(row, 3), slf.mineralTable.getValueAt(row, 1));
            slf.status("Saved rate and GST of " + slf.mineralTable.getValueAt(row, 1));
        }
    }

    static void clearRavannaSearch(GalsaVik slf, KeyEvent evt) {
        // Escape clears the search and lists every ravanna again.
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            slf.ravannaSearch.setText("");
            slf.updateRavannaTable(null);
        }
    }

    static void filterRavannas(GalsaVik slf, KeyEvent evt) {
        slf.updateRavannaTable(slf.ravannaSearch.getText().trim());
    }

    static void upperCaseRavannaKey(GalsaVik slf, KeyEvent evt) {
        // Upper-cases the key's character before the field handles it.
        evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
    }

    static void filterRavannasOnInput(GalsaVik slf, InputMethodEvent evt) {
        // Composed text from an input method refilters the list as well, not just key presses.
        slf.updateRavannaTable(slf.ravannaSearch.getText().trim());
    }
}
