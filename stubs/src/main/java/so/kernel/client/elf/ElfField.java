// Host framework stand-in: a page place that a facet fills.
package so.kernel.client.elf;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import so.kernel.core.client.facets.AbstractVisualFacet;

public class ElfField extends JPanel {
	private AbstractVisualFacet<?> facet;

	public ElfField() {
		super(new BorderLayout());
	}

	public void setFacet(AbstractVisualFacet<?> facet) {
		this.facet = facet;
		removeAll();
		add(facet.getComponent());
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (facet != null) {
			facet.setEnabled(enabled);
		}
	}
}
