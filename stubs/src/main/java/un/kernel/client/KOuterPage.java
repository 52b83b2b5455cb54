// Host framework stand-in: a panel with fields of its own.
package un.kernel.client;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import so.kernel.client.ComponentPool;
import so.kernel.client.KVisualDocument;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.VisualFacetJComboBox;

public class KOuterPage extends JPanel {
	private final DataSet fields;

	public KOuterPage(KVisualDocument visualDocument) {
		fields = new DataSet(visualDocument.getDocument());
	}

	public static ComponentPool getComboBoxPool() {
		return new ComponentPool();
	}

	public DataField tmp(String name) {
		return fields.add(name);
	}

	public void addFacet(JComboBox<?> comboBox, DataField field, String format, String history) {
		new VisualFacetJComboBox(field, comboBox, true, new String[0]).bind();
	}
}
