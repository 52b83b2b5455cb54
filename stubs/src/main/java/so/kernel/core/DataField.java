// Host framework stand-in: a field of a data set.
package so.kernel.core;

import un.kernel.core.KDocument;

public class DataField extends Data implements MessageDestination {
	private final DataSet parent;
	private Object attachedFinder;

	DataField(DataSet parent) {
		this.parent = parent;
	}

	public KDocument getDocument() {
		return parent.getDocument();
	}

	public DataSet getParent() {
		return parent;
	}

	public void setAttachedFinder(Object finder) {
		attachedFinder = finder;
	}

	public void addRule(Rule rule, int event) {
		getDocument().addRule(rule, event, this);
	}
}
