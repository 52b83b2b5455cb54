/*
 * Page that binds the scan document's reference, type, declarant and submitter fields to controls
 * and hosts an AsyscanFileList of attached files with per-file properties. initVisualControls lays
 * out the controls, and initFacets binds them to the D_Scan data and builds the file list's
 * property model. initRules then locks read-only fields, and both facet and rule steps need the
 * document to be set. Nested builders create the combo, calendar and text editors of the property
 * columns, and a shared convertor stores the reference date as milliseconds.
 */
package un.asyscan.scan.client;

import java.awt.Dimension;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import so.ems.client.facet.DefaultPropertyModel;
import so.ems.client.facet.PropertyColumnWithVisualFacet;
import so.ems.client.facet.VisualFacetBuilder;
import so.ems.client.facet.VisualFacetEMS;
import so.ems.client.facet.property.CellValidator;
import so.ems.client.facet.property.PropertyColumn;
import so.ems.client.facet.property.ValueConvertor;
import so.ems.client.facet.property.convertor.StringConvertor;
import so.ems.convertor.BigInt2BytesConvertor;
import so.i18n.IntlObj;
import so.kernel.client.KLookupModel;
import so.kernel.client.elf.ElfField;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.AbstractVisualFacet;
import so.kernel.core.client.facets.VisualFacetCalendarChooser;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.kernel.core.client.facets.VisualFacetJEditableComboBoxAdvanced;
import so.kernel.core.client.facets.VisualFacetJTextField;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;
import so.swing.filelist.KFileFilter;
import so.swing.filelist.KFileList;

import un.adtcommons.client.ems.ScanFileFilter;
import un.adtcommons.client.swing.models.ComboBoxTableViewModelFactory;
import un.adtcommons.client.swing.models.RestrictHTComboBoxModelMultipleData;
import un.adtcommons.client.visual.AWVisualTemplate;
import un.adtcommons.client.visual.DHMMapManager;
import un.asyscan.scan.C_Scan;
import un.asyscan.scan.D_Scan;
import un.kernel.client.FormatDictionary;
import un.kernel.core.HistorizedModelDelegator;
import un.kernel.core.KDocument;

public class VP_Scan extends AWVisualTemplate {

	/**
	 * Shared by every reference-date column; stores a Date as its millisecond count.
	 */
	private static final ValueConvertor DATE_VAL_CONVERTOR;
	/**
	 * Default date-time format of the JVM locale, used by DateCellValidator to parse typed dates.
	 */
	private static final DateFormat DATE_FORMATTER;

	/**
	 * Most fields come from the inherited pool; Fld_used is created directly.
	 */
	private transient ElfField Fld_DocDate = elfFieldPool.getElfField();
	private transient ElfField Fld_DocRef= elfFieldPool.getElfField();
	private transient ElfField Fld_DocTypCod = elfFieldPool.getElfField();
	private transient ElfField Fld_DocTypNam = elfFieldPool.getElfField();
	private transient ElfField Fcx_DecCod = elfFieldPool.getElfField();
	/**
	 * Occupies the same bounds as Fcx_DecCod; initFacets hides one of the two.
	 */
	private transient KComboBox Fcx_DecCodBox = new KComboBox();
	private transient ElfField Fcx_DecNam = elfFieldPool.getElfField();
	private transient ElfField Fld_Submitter = elfFieldPool.getElfField();
	private transient ElfField Fcx_Att_Cod = elfFieldPool.getElfField();
	private transient ElfField Fld_Att_Nam = elfFieldPool.getElfField();
	private transient ElfField Fld_used = new ElfField();

	private transient KFileList scanFileList = null;

	/**
	 * Last code list passed to updateScanList.
	 */
	private String[] sc_List;

	/**
	 * Set by ATDFacetBuilder.makeFacet on each build: true when no historized UN_ATD_TAB data is
	 * available.
	 */
	boolean loaded;

	/**
	 * Scan page Constructor
	 */
	public VP_Scan() {
		super("asybrk.SAD", 1100, 400);
		initVisualControlsI18n();
	}

	/**
	 * Method to initialize the document visual components
	 */
	public void initVisualControls() {
		/***************************************************
		 * Page title declaration section
		 ***************************************************/

		addTitleStripeAndFlag(0, 0, 1100, 25, lng("Attached Scanned Documents Page"));

		addTitledBorder(10, 45 , 1050, 600, "");
		// Vertical shift for every row, e.g. the first label row sits at 130 - 60 = 70 and its
		// fields at 150 - 60 = 90.
		int hop = 60;

		add(22, 130 - hop, 100, 20, lng("Doc. ref. date"));
		add(142, 130 - hop, 160, 20, lng("Doc. reference"));
		add(365, 130 - hop, 150, 20, lng("Type code"));
		add(465, 130 - hop, 200, 20, lng("Type name"));
		add(22, 200 - hop, 200, 20, lng("Declarant"));
		add(367, 200 - hop, 200, 20, lng("Submitter's full-name"));

		add(22, 150 - hop, 100, 20, Fld_DocDate, lng("Document reference date"));
		add(142, 150 - hop, 200, 20, Fld_DocRef, lng("Document reference"));
		add(365, 150 - hop, 100, 20, Fld_DocTypCod, lng("Type code"));
		add(475, 150 - hop, 310, 20, Fld_DocTypNam, lng("Type name"));
		add(22, 220 - hop, 140, 20, Fcx_DecCod, lng("Declarant Code"));
		add(22, 220 - hop, 140, 20, Fcx_DecCodBox, lng("Declarant Code"));
		add(22, 250 - hop, 332, 80, Fcx_DecNam, lng("Declarant Name"));
		add(367, 220 - hop, 200, 20, Fld_Submitter, lng("Submitter's full-name"));

		//Creation of the attached scanned docs
		// The list needs this page to reach the document and the list itself when files are added.
		scanFileList = new AsyscanFileList(this);
		scanFileList.setBounds(20,300,1000,330);
		add(scanFileList);
	
	}
	/*
	 * ********************************************************** / INITIALIZING
	 * FACETS / KVisualPage PART
	 * **********************************************************
	 */

	/**
	 * initialize the facets
	 */
	public void initFacets() {
		D_Scan scn = (D_Scan) getDocument();
		// Without a document nothing is bound, so the controls stay without facets.
		if (scn == null)
			return;

		addFacetDate(Fld_DocDate, scn.ds("DOC").de("DAT"), "Date");
		addFacetText(Fld_DocRef, scn.ds("DOC").de("REF"), "UX50");
		// The type code shows history from the UN_ATD_TAB model in the ATD_CODNAM lookup format.
		addFacetHistorize(Fld_DocTypCod, scn.ds("DOC").de("COD"),
				DHMMapManager.getModel(scn, "UN_ATD_TAB",
						0), "ATD_CODNAM");
		addFacetText(Fld_DocTypNam, scn.ds("DOC").de("NAM"), "X300");
		addFacetText(Fld_Att_Nam, scn.ds(C_Scan.SCAN).de("NAM"), "X70");
/*
 * attached facets
 */
		String[] declarantCodes = (String[]) scn.ds("TMP").de("USR_PRP_DEC")
				.getContent();
		// A non-empty list of proposed declarant codes, together with an enabled DEC/COD field,
		// switches to a combo box of those codes. Otherwise the free text field with history is
		// used, and either way the unused control is hidden.
		if (declarantCodes != null && declarantCodes.length > 0
				&& scn.ds("DEC").de("COD").isEnabled()) {
			addVisualFacet(new VisualFacetJComboBox(scn.ds("DEC").de("COD"),
					Fcx_DecCodBox, true, declarantCodes));
			// The combo box supplies the choices, so the field's finder is cleared.
			scn.ds("DEC").de("COD").setAttachedFinder(null);
			Fcx_DecCod.setVisible(false);
		} else {
			addFacetTextHistory(Fcx_DecCod, scn.ds("DEC").de("COD"),"DecCod","UX17");
			Fcx_DecCodBox.setVisible(false);
		}
		addFacetMemo(Fcx_DecNam, scn.ds("DEC").de("NAM"), "X110*3*35");
		addFacetText(Fld_Submitter, (scn.de("OWN")), "UX17");
		addFacetCheckBox(Fld_used, scn.de("USE"));
		// Binds the page's FLP1 field to the attached-file list; this builds the property columns
		// through createPModel, whose ATDFacetBuilder reads the document.
		addPropEMSFacet(de("FLP1"), scanFileList);
	}
	/**
	 * method to get the list of files import/export list panel
	 * 
	 * @return
	 */
	private KFileList getSadFileListPanel() {
		return scanFileList;
	}

	/**
	 * method to restrict the attached document codes to the given scan list
	 * 
	 * @param scan_List
	 */
	public void updateScanList(String[] scan_List) {		
		// The code array is wrapped in Data so the restricted model offers only those codes of
		// UN_ATD_TAB for SCAN/COD of the attached data set; each call builds a new model.
		D_Scan scn = (D_Scan) getDocument();
		DataSet itm = getAttachedDataSet();

		sc_List = scan_List;
		Data dTemp = new Data();
		dTemp.tryToSetContent(sc_List);
		addFacetHistorizeRestrictedMultipleData(
				Fcx_Att_Cod,
				itm.ds(C_Scan.SCAN).de("COD"),
				new RestrictHTComboBoxModelMultipleData(dTemp, DHMMapManager
						.htI18n(scn, "UN_ATD_TAB", 0),
						FormatDictionary.getInstance().getLookupFormat(
								"ATD_CODNAM"), "ATD_COD"), "ATD_CODNAM", null);
		}

	public void initRules() {		
		
		// Declarant name, attached-doc name and the USE check box are kept read-only.
		Fcx_DecNam.setEnabled(false);
		Fld_Att_Nam.setEnabled(false);
		Fld_used.setEnabled(false);

		D_Scan doc = (D_Scan) getDocument();

		// Outside a started operation the attached-file list cannot be changed.
		if (doc.getStartedOperation() == null)
			scanFileList.setEditable(false);
	}
	
	private static String lng(String phrase) {
		return IntlObj.createMessage("un.asyscan", phrase);
	}
	
	static {
		// DATE_VF_BUILDER is declared further down but assigned here, so all three exist before
		// any page builds its property model.
		DATE_VAL_CONVERTOR = new DateValConvertor();
		DATE_FORMATTER = DateFormat.getDateTimeInstance();
		DATE_VF_BUILDER = new DateFacetBuilder();
	}

	protected void addPropEMSFacet(DataField field, KFileList list) {
		// A new property model per call, so each bound list gets its own columns.
		DefaultPropertyModel pModel = createPModel();
		KFileFilter fileFilter = new ScanFileFilter();
		VisualFacetEMS facet = new VisualFacetEMS(this, field, list,
				BigInt2BytesConvertor.INSTANCE, fileFilter, false, false, pModel,
				new KFileList.Buttons[0] // remove add/remove buttons
		);
		addVisualFacet(facet);
	}

	protected DefaultPropertyModel createPModel() {
		DefaultPropertyModel pModel = new DefaultPropertyModel();
		initPModel(pModel); // pass it to the extenders, either in their
							// constructor or in other anyhow way...
		return pModel;
	}

	protected void initPModel(DefaultPropertyModel pModel) {

		// The code column gets an ATDFacetBuilder bound to this page, which reads the page's
		// document when built.
		PropertyColumn cAtd = new PropertyColumnWithVisualFacet("Code", "Code",
				(IntlObj) null, StringConvertor.getInstance(),
				new ATDFacetBuilder(this));

		PropertyColumn colRefNum = new PropertyColumnWithVisualFacet(
				"ReferenceNumber.", "Ref. Number", (IntlObj) null,
				StringConvertor.getInstance(), new TextFacetBuilder());

		
		// Stores dates as millisecond strings through DATE_VAL_CONVERTOR and edits them with the
		// shared calendar builder.
		PropertyColumn colRefDat = new PropertyColumnWithVisualFacet("DAT",
				"Ref. Date", (IntlObj) null, DATE_VAL_CONVERTOR,
				DATE_VF_BUILDER);

		PropertyColumn colSupNam = new PropertyColumnWithVisualFacet(
				"SupplierName", "Supplier Name", (IntlObj) null,
				StringConvertor.getInstance(), new TextFacetBuilder());
		PropertyColumn colSupAdr = new PropertyColumnWithVisualFacet(
				"SupplierAddress", "Supplier Addr.", (IntlObj) null,
				StringConvertor.getInstance(), new TextFacetBuilder());
		PropertyColumn colSupCty = new PropertyColumnWithVisualFacet(
				"SupplierCountry", "Supplier Country", (IntlObj) null,
				StringConvertor.getInstance(), new TextFacetBuilder());

		// Code is added first; AsyscanFileList writes DOC/COD into column 0 of each row.
		pModel.addColumn(cAtd);		
		pModel.addColumn(colRefNum);
		pModel.addColumn(colRefDat);
		pModel.addColumn(colSupNam);
		pModel.addColumn(colSupAdr);
		pModel.addColumn(colSupCty);

		pModel.addFileNameColumn();
		pModel.addProgressColumn();
	}
	
	/**
	 * Builds the disabled code combo box of the property table; as an inner class it writes the
	 * page's loaded flag.
	 */
	private class ATDFacetBuilder implements VisualFacetBuilder<KComboBox>{

		/**
		 * Historized UN_ATD_TAB model of the document, looked up once at construction; makeFacet
		 * handles it being null.
		 */
		private final HistorizedModelDelegator reference;
		private final KLookupModel lookupModel;
		
		ATDFacetBuilder(VP_Scan vPage){
			D_Scan doc = (D_Scan)vPage.getDocument();
			reference = DHMMapManager.getModel(doc, "UN_ATD_TAB", 0);
			lookupModel = FormatDictionary.getInstance().getLookupFormat("ATD_CODNAM");
		}
		
		@Override
		public KComboBox makeComponent() {
			return new KComboBox();
		}

		@Override
		public AbstractVisualFacet<KComboBox> makeFacet(Data data,
				KComboBox comboBox) {
			
			// Width limit from the lookup's field length, applied to the facet at the end.
			int maxLen = lookupModel.getFieldLength();
			
			// Sets the page field loaded to true when there is no reference or no historized snapshot
			// for the table; in that case the combo box shows only the current value.
			if (reference == null){
				loaded = true;
			}
			else if (KDocument.isUsingAref(reference.getDocument())){
				loaded = reference.getDocument().getArefHistorizeSO("UN_ATD_TAB") == null;
			}
			else{
				loaded = reference.getDocument().getHistorizeSnapshot("UN_ATD_TAB") == null;
			}
			VisualFacetJEditableComboBoxAdvanced<KComboBox> facet;
			// With more than one lookup column, a table-view popup sized by the column widths is
			// used only when a reference exists and historized data is present. Otherwise the box
			// lists just the current value, or "n/a" when it is null.
			if (lookupModel.size()>1){
				if (reference != null && !loaded){
					ComboBoxModel model = ComboBoxTableViewModelFactory.getViewModel(reference, lookupModel);		
					
					comboBox.setModel(model);
					comboBox.setPreferredPopupSize(new Dimension(lookupModel.getWidth(), 100));
					for (int i=0; i<lookupModel.size(); i++){
						comboBox.setRangeAt(i, lookupModel.getColWidth(i), lookupModel.getColWidth(i));
					}
					comboBox.setTableViewInPopup(true);
				}
				else {
					String[] str = new String[1];
					if (data.getContent() != null){
						str[0] = data.getContent().toString();
					}
					else{
						str[0] = "n/a";
					}
					ComboBoxModel model = new DefaultComboBoxModel<String>(str);
					comboBox.setModel(model);
				}		
				
				facet = new VisualFacetJEditableComboBoxAdvanced(data, comboBox);
			}
			
			else{
				// With a single lookup column, the full model is used whenever a reference exists,
				// whatever the loaded flag says.
				if (reference == null) {
					String[] str = new String[1];
					if (data.getContent() != null){
						str[0] = data.getContent().toString();
					}
					else{
						str[0] = "n/a";
					}
					comboBox.setModel(new DefaultComboBoxModel<String>(str));
				}
				else{
					ComboBoxModel model = ComboBoxTableViewModelFactory.getViewModel(reference, lookupModel);		
					comboBox.setModel(model);
					
				}				
				facet = new VisualFacetJEditableComboBoxAdvanced(data, comboBox);
			}		
			
			// The code is only displayed in the table, never edited there.
			facet.setEnabled(false);
			facet.setMaxLen(maxLen);
			return facet;
		}	
	}
	
	
	/**
	 * Returns the list built in initVisualControls; null before that runs.
	 */
	public KFileList getScanDocMedia(){
		return this.scanFileList;
	}

	/**
	 * Round-trips a Date through its epoch-millisecond count, e.g. new Date(0) encodes to "0" and
	 * "0" decodes back to it.
	 */
	private static class DateValConvertor implements ValueConvertor {

		@Override
		public Class<?> getValueClass() {
			return Date.class;
		}

		@Override
		public Object decode(String encodedString) {
			if (encodedString != null){
				// A non-numeric string makes Long.parseLong throw NumberFormatException.
				long time = Long.parseLong(encodedString);
				return new Date(time);
			}
			return null;
		}

		@Override
		public String encode(Object value) {
			// Anything other than a Date, including null, encodes to null.
			if (value != null && value instanceof Date) {
				Date date = (Date) value;
				return Long.toString(date.getTime());
			}
			return null;
		}
	}

	/**
	 * Accepts null as an empty cell and any non-blank string the shared date-time format can
	 * parse; other types and blank strings fail.
	 */
	private static class DateCellValidator implements CellValidator {

		@Override
		public boolean validate(Object value) {
			if (value == null) {
				return true;
			}
			if (!(value instanceof String)) {
				return false;
			}
			String s = (String) value;
			if (s.isEmpty() || s.trim().isEmpty()) {
				return false;
			}
			boolean parsed = false;
			try {
				// The parsed result is discarded; only success matters.
				DATE_FORMATTER.parse(s);
				parsed = true;
			} catch (ParseException e) {
			}
			return parsed;
		}
	}

	/**
	 * Assigned in the static block; shared by every reference-date column.
	 */
	private static final VisualFacetBuilder<KPopupBox> DATE_VF_BUILDER;

	private static class DateFacetBuilder implements
			VisualFacetBuilder<KPopupBox> {

		@Override
		public KPopupBox makeComponent() {
			return new KPopupBox();
		}

		@Override
		public AbstractVisualFacet<KPopupBox> makeFacet(Data data,
				KPopupBox popupBox) {
			// Each cell editor gets a new calendar chooser facet over the cell's Data.
			return new VisualFacetCalendarChooser(data, popupBox, 2, -1);
		}
	}

	/**
	 * Builds a plain text field for a property column.
	 */
	private static class TextFacetBuilder implements
			VisualFacetBuilder<KTextField> {
		@Override
		public KTextField makeComponent() {
			return new KTextField();
		}

		@Override
		public AbstractVisualFacet<KTextField> makeFacet(Data data,
				KTextField component) {
			// Each cell gets a plain text facet over its Data.
			return new VisualFacetJTextField<KTextField>(data, component);
		}
	}
}
