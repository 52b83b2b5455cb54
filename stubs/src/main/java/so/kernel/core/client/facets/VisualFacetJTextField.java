// Host framework stand-in: text taken on Enter or focus loss.
package so.kernel.core.client.facets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import so.kernel.core.Data;

public class VisualFacetJTextField<T extends JTextComponent> extends AbstractVisualFacet<T> {
	public VisualFacetJTextField(Data data, T component) {
		super(data, component);
		component.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
		if (component instanceof JTextField) {
			((JTextField) component).addActionListener(e -> commit());
		}
	}

	protected void show(Object content) {
		component.setText(format(content));
	}

	protected Object read() {
		String text = component.getText();
		return text.isEmpty() ? null : parse(text);
	}

	protected String format(Object content) {
		return content == null ? "" : content.toString();
	}

	protected Object parse(String text) {
		return text;
	}
}
