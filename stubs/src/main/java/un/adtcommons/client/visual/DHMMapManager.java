// Host framework stand-in: a document's reference tables.
package un.adtcommons.client.visual;

import java.util.List;

import un.kernel.core.HistorizedModelDelegator;
import un.kernel.core.KDocument;

public class DHMMapManager {
	public static HistorizedModelDelegator getModel(KDocument doc, String table, int language) {
		List<String[]> rows = doc.getHistorizeSnapshot(table);
		return rows == null ? null : new HistorizedModelDelegator(doc, rows);
	}

	public static HistorizedModelDelegator htI18n(KDocument doc, String table, int language) {
		return getModel(doc, table, language);
	}
}
