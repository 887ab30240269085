package galsavik;

import javax.swing.KeyStroke;

/**
 * Background startup work: refreshes the tables, combo and autocomplete sources, hides three
 * components, then wires autocomplete to the iB, gS and gV fields.
 */
final class GalsaVik$182 extends Thread
{
    private GalsaVik galsaVik;

    GalsaVik$182(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void run() {
        // The tables and lists are loaded before the returnX calls below read from them.
        System.out.println("update vehicle table");
        this.galsaVik.updateVehicletable();
        this.galsaVik.updateRavannaTable(null);
        this.galsaVik.updateMinesTable(null);
        this.galsaVik.gstMineralTable();
        this.galsaVik.gstReportTable();
        this.galsaVik.updateFirmDefaultCombo();
        this.galsaVik.setTabIndex();
        this.galsaVik.updateTransportMasterTable(null);
        this.galsaVik.updateTransportMasterTable_2(null);
        this.galsaVik.load_Customer_Autocomplete();
        this.galsaVik.load_Transport_Autocomplete();
        // bc, bd and be must be set before the AutocompleteLatest objects are built, since each is
        // passed to a constructor.
        this.galsaVik.bc = this.galsaVik.returnVehicleNumbers();
        this.galsaVik.bd = this.galsaVik.returnMineralNames();
        this.galsaVik.be = this.galsaVik.returnvehicleTypeList();
        this.galsaVik.fH.setVisible(false);
        this.galsaVik.ik.setVisible(false);
        this.galsaVik.il.setVisible(false);
        final AutocompleteLatest autocomplete_vehicle = new AutocompleteLatest(this.galsaVik.iB, this.galsaVik.bc);
        this.galsaVik.iB.getDocument().addDocumentListener(autocomplete_vehicle);
        final AutocompleteLatest autocomplete_mineral = new AutocompleteLatest(this.galsaVik.gS, this.galsaVik.bd);
        this.galsaVik.gS.getDocument().addDocumentListener(autocomplete_mineral);
        final AutocompleteLatest autocomplete_vt = new AutocompleteLatest(this.galsaVik.gV, this.galsaVik.be);
        this.galsaVik.gV.getDocument().addDocumentListener(autocomplete_vt);
        // TAB is mapped to the name "commit", and the action map entry under that same name
        // supplies each field's own CommitAction; both names must match.
        this.galsaVik.iB.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.iB.getActionMap().put("commit", autocomplete_vehicle.new CommitAction());
        this.galsaVik.gS.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.gS.getActionMap().put("commit", autocomplete_mineral.new CommitAction());
        this.galsaVik.gV.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.gV.getActionMap().put("commit", autocomplete_vt.new CommitAction());
    }
}
