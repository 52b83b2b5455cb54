// Host framework stand-in: a combo box; a row stands for its first column.
package so.kernel.core.client.facets;

import java.util.Objects;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import so.kernel.core.Data;

@SuppressWarnings("rawtypes")
public class VisualFacetJEditableComboBoxAdvanced<T extends JComboBox> extends AbstractVisualFacet<T> {
	private int maxLen = Integer.MAX_VALUE;

	public VisualFacetJEditableComboBoxAdvanced(Data data, T component) {
		super(data, component);
		component.addActionListener(e -> commit());
	}

	public void setMaxLen(int maxLen) {
		this.maxLen = maxLen;
	}

	private static Object key(Object item) {
		return item instanceof Object[] ? ((Object[]) item)[0] : item;
	}

	protected void show(Object content) {
		ComboBoxModel model = component.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			if (Objects.equals(key(model.getElementAt(i)), content)) {
				component.setSelectedItem(model.getElementAt(i));
				return;
			}
		}
		component.setSelectedItem(content);
	}

	protected Object read() {
		Object key = key(component.getSelectedItem());
		return key instanceof String && ((String) key).length() > maxLen ? ((String) key).substring(0, maxLen) : key;
	}
}
