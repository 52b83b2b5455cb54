/*
 * Form titled with the localized "Scan doc." that holds one VP_Scan page and does not ask for its
 * tab pane to be always visible.
 */
package un.asyscan.scan.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

public class VF_Scan extends VisualForm {
	public VF_Scan() {
		super();
		setName(lng("Scan doc."));
	}

	/**
	 * Method to initialize the Tabbed in the form
	 */
	public void initializePages() {
		addPage(new VP_Scan());

	}

	public boolean isTabbedPaneAlwaysVisible() {
		return false;
	}
	
	private static String lng(String phrase) {
		return IntlObj.createMessage("un.asyscan", phrase);
	}

}
