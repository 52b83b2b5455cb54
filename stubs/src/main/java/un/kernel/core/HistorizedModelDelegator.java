// Host framework stand-in: a reference table's rows.
package un.kernel.core;

import java.util.List;

public class HistorizedModelDelegator {
	private final KDocument document;
	private final List<String[]> rows;

	public HistorizedModelDelegator(KDocument document, List<String[]> rows) {
		this.document = document;
		this.rows = rows;
	}

	public KDocument getDocument() {
		return document;
	}

	public List<String[]> getRows() {
		return rows;
	}
}
