package un.asyscan.scan;

import un.kernel.core.KDocument;

/**
 * The scan document: the document reference, its declarant and the attached scanned files.
 */
public class D_Scan extends KDocument {
	/**
	 * The tests reach these fields by name, such as ds("DOC").de("REF"), so the names must stay in
	 * step with them.
	 */
	public D_Scan() {
		add("WDE");
		add("USE");
		add("OWN");
		add("LNG");
		// the attached files' rows, encoded by the file list
		add("FLP1");
		addDataSet("DOC", "COD", "NAM", "REF", "DAT");
		addDataSet("DEC", "COD", "NAM");
		addDataSet("TMP", "USR_PRP_DEC");
		addDataSet(C_Scan.SCAN, "COD", "NAM");
	}
}
