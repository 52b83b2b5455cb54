// Host framework stand-in: fields and nested data sets.
package so.kernel.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import un.kernel.core.KDocument;

public class DataSet {
	private final DataSet parent;
	private final Map<String, Object> children = new LinkedHashMap<>();

	public DataSet() {
		this(null);
	}

	public DataSet(DataSet parent) {
		this.parent = parent;
	}

	public DataSet ds(String name) {
		Object child = children.get(name);
		return child instanceof DataSet ? (DataSet) child : null;
	}

	public DataField de(String name) {
		Object child = children.get(name);
		return child instanceof DataField ? (DataField) child : null;
	}

	public DataField add(String name) {
		DataField field = new DataField(this);
		children.put(name, field);
		return field;
	}

	public DataSet addDataSet(String name, String... fields) {
		DataSet set = new DataSet(this);
		for (String field : fields) {
			set.add(field);
		}
		children.put(name, set);
		return set;
	}

	public KDocument getDocument() {
		return this instanceof KDocument ? (KDocument) this : parent == null ? null : parent.getDocument();
	}

	// every field by its path, such as DOC.COD
	public Map<String, Data> fields() {
		Map<String, Data> fields = new LinkedHashMap<>();
		for (Map.Entry<String, Object> child : children.entrySet()) {
			if (child.getValue() instanceof DataSet) {
				for (Map.Entry<String, Data> field : ((DataSet) child.getValue()).fields().entrySet()) {
					fields.put(child.getKey() + "." + field.getKey(), field.getValue());
				}
			} else {
				fields.put(child.getKey(), (Data) child.getValue());
			}
		}
		return fields;
	}

	public HashMap<String, Object> contents() {
		HashMap<String, Object> contents = new HashMap<>();
		for (Map.Entry<String, Data> field : fields().entrySet()) {
			contents.put(field.getKey(), field.getValue().getContent());
		}
		return contents;
	}
}
