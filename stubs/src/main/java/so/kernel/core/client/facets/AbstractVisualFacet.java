// Host framework stand-in: binds a value to a component both ways.
package so.kernel.core.client.facets;

import java.util.Objects;

import javax.swing.JComponent;

import so.kernel.core.DataField;
import so.kernel.core.Data;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

public abstract class AbstractVisualFacet<T extends JComponent> {
	protected final Data data;
	protected final T component;
	private boolean enabled = true;
	private boolean showing;

	protected AbstractVisualFacet(Data data, T component) {
		this.data = data;
		this.component = component;
	}

	public T getComponent() {
		return component;
	}

	public void bind() {
		data.addListener(this::refresh);
		refresh();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		refresh();
	}

	private void refresh() {
		showing = true;
		component.setEnabled(enabled && data.isEnabled());
		show(data.getContent());
		showing = false;
	}

	// a changed field fires DATA_VERIFY; its errors are shown
	public void commit() {
		Object value = read();
		if (showing || Objects.equals(value, data.getContent())) {
			return;
		}
		data.tryToSetContent(value);
		KDocument doc = data instanceof DataField ? ((DataField) data).getDocument() : null;
		if (doc != null) {
			doc.fire(new KernelEvent(KernelEventConstants.DATA_VERIFY, (DataField) data));
			doc.showErrors();
		}
	}

	protected abstract void show(Object content);

	protected abstract Object read();
}
