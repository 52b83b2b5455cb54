// Host framework stand-in: a combo box of given values.
package so.kernel.core.client.facets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import so.kernel.core.DataField;

@SuppressWarnings("rawtypes")
public class VisualFacetJComboBox extends VisualFacetJEditableComboBoxAdvanced<JComboBox> {
	@SuppressWarnings("unchecked")
	public VisualFacetJComboBox(DataField field, JComboBox component, boolean editable,
			String[] values) {
		super(field, component);
		component.setModel(new DefaultComboBoxModel<>(values));
		component.setEditable(editable);
	}
}
