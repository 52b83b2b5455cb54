// Host framework stand-in: a form holding pages.
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public abstract class VisualForm extends JPanel {
	private final List<KVisualPage> pages = new ArrayList<>();
	private final JTabbedPane tabs = new JTabbedPane();

	protected VisualForm() {
		super(new BorderLayout());
	}

	public abstract void initializePages();

	public boolean isTabbedPaneAlwaysVisible() {
		return true;
	}

	public void addPage(KVisualPage page) {
		pages.add(page);
	}

	public int countPagesAtTabbedPane() {
		return pages.size();
	}

	public KVisualPage getPageAtTabbedPane(int i) {
		return pages.get(i);
	}

	void build() {
		initializePages();
		if (pages.size() == 1 && !isTabbedPaneAlwaysVisible()) {
			add(pages.get(0));
		} else {
			for (KVisualPage page : pages) {
				tabs.addTab(page.getName(), page);
			}
			add(tabs);
		}
		for (KVisualPage page : pages) {
			page.initFacets();
			page.initRules();
		}
	}
}
