// Host framework stand-in: a page that binds components by facets.
package so.kernel.client;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import so.kernel.core.client.facets.AbstractVisualFacet;
import un.kernel.core.KDocument;

public abstract class KVisualPage extends JPanel {
	public KVisualDocument getVisualDocument() {
		return (KVisualDocument) SwingUtilities.getAncestorOfClass(KVisualDocument.class, this);
	}

	public KDocument getDocument() {
		KVisualDocument visualDocument = getVisualDocument();
		return visualDocument == null ? null : visualDocument.getDocument();
	}

	public void addVisualFacet(AbstractVisualFacet<?> facet) {
		facet.bind();
	}

	public abstract void initFacets();

	public abstract void initRules();
}
