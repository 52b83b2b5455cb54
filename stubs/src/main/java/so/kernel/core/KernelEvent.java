// Host framework stand-in: an event on a document or field.
package so.kernel.core;

import un.kernel.core.KDocument;

public class KernelEvent {
	private final int id;
	private final KDocument source;
	private DataField dataField;

	public KernelEvent(int id, KDocument source) {
		this.id = id;
		this.source = source;
	}

	public KernelEvent(int id, DataField dataField) {
		this(id, dataField.getDocument());
		this.dataField = dataField;
	}

	public int getId() {
		return id;
	}

	public KDocument getSource() {
		return source;
	}

	public DataSet getDataSet() {
		return dataField == null ? source : dataField.getParent();
	}

	public DataField getDataField() {
		return dataField;
	}
}
