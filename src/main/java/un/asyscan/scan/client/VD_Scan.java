package un.asyscan.scan.client;

import so.i18n.IntlObj;
import so.kernel.client.Zoomable;

import un.adtcommons.client.visual.KVisualDocument;

/**
 * main visual document class for the scanned documents
 */
public class VD_Scan extends KVisualDocument implements Zoomable {
	/**
	 * constructor
	 */
	public VD_Scan() {
		// Opens with a fixed 1000 by 700 window.
		super();
		setTitle(lng("Scan doc."));
		setSize(1000, 700);
	}

	/**
	 * Method to initialize the form
	 */
	public void initializeForms() {
		// One form only, holding the scan page.
		addForm(new VF_Scan());
	}

	protected void initRules() {

	}
	
	private static String lng(String phrase) {
		return IntlObj.createMessage("un.asyscan", phrase);
	}
}
