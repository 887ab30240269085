/*
 * Runs the startup loading in one fixed sequence on its own thread. The tables, combo and
 * autocomplete sources load first, then the three suggestion lists. The autocomplete wiring comes
 * last because it reads those lists and fields.
 */
package galsavik;

import javax.swing.KeyStroke;

/**
 * Background startup work: refreshes the tables, combo and autocomplete sources, hides three
 * components, then wires autocomplete to the vehicleNo, mineral and vehicleType fields.
 */
final class GalsaVik$182 extends Thread
{
    /**
     * The window whose tables, lists and text fields run() fills. It is set once in the
     * constructor.
     */
    private GalsaVik galsaVik;

    GalsaVik$182(final GalsaVik slf) {
        this.galsaVik = slf;
    }

    @Override
    public final void run() {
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
        // The three lists must be set before the AutocompleteLatest objects are built, since each is
        // passed to a constructor.
        this.galsaVik.vehicleNumbers = this.galsaVik.returnVehicleNumbers();
        this.galsaVik.mineralNames = this.galsaVik.returnMineralNames();
        this.galsaVik.vehicleTypes = this.galsaVik.returnvehicleTypeList();
        this.galsaVik.manualWeightField.setVisible(false);
        this.galsaVik.preview3.setVisible(false);
        this.galsaVik.preview4.setVisible(false);
        // Each AutocompleteLatest listens to its field's document and also supplies the
        // CommitAction bound below. The same instance must serve both roles so the commit acts on
        // the suggestion that object is tracking.
        final AutocompleteLatest autocomplete_vehicle = new AutocompleteLatest(this.galsaVik.vehicleNo,
            this.galsaVik.vehicleNumbers);
        this.galsaVik.vehicleNo.getDocument().addDocumentListener(autocomplete_vehicle);
        final AutocompleteLatest autocomplete_mineral = new AutocompleteLatest(this.galsaVik.mineral,
            this.galsaVik.mineralNames);
        this.galsaVik.mineral.getDocument().addDocumentListener(autocomplete_mineral);
        final AutocompleteLatest autocomplete_vt = new AutocompleteLatest(this.galsaVik.vehicleType,
            this.galsaVik.vehicleTypes);
        this.galsaVik.vehicleType.getDocument().addDocumentListener(autocomplete_vt);
        // The name "commit" is what links the input map entry to the action map entry. Each
        // field's TAB key stroke and its CommitAction must use the same string or the binding does
        // nothing.
        this.galsaVik.vehicleNo.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.vehicleNo.getActionMap().put("commit", autocomplete_vehicle.new CommitAction());
        this.galsaVik.mineral.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.mineral.getActionMap().put("commit", autocomplete_mineral.new CommitAction());
        this.galsaVik.vehicleType.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "commit");
        this.galsaVik.vehicleType.getActionMap().put("commit", autocomplete_vt.new CommitAction());
    }
}
