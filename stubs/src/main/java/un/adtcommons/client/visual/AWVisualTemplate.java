// Host framework stand-in: a fixed-layout page with facet helpers.
package un.adtcommons.client.visual;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import so.kernel.client.ComponentPool;
import so.kernel.client.KVisualPage;
import so.kernel.client.elf.ElfField;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.AbstractVisualFacet;
import so.kernel.core.client.facets.VisualFacetCalendarChooser;
import so.kernel.core.client.facets.VisualFacetJEditableComboBoxAdvanced;
import so.kernel.core.client.facets.VisualFacetJTextField;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;
import un.adtcommons.client.swing.models.ComboBoxTableViewModelFactory;
import un.kernel.client.FormatDictionary;
import un.kernel.core.HistorizedModelDelegator;

public abstract class AWVisualTemplate extends KVisualPage {
	protected final ComponentPool elfFieldPool = new ComponentPool();

	public AWVisualTemplate(String template, int width, int height) {
		setLayout(null);
		setName(template);
		setPreferredSize(new Dimension(width, height));
	}

	protected void initVisualControlsI18n() {
		initVisualControls();
	}

	public abstract void initVisualControls();

	public void addTitleStripeAndFlag(int x, int y, int width, int height, String title) {
		JLabel stripe = new JLabel(" " + title);
		stripe.setOpaque(true);
		stripe.setBackground(new Color(0x1F4E79));
		stripe.setForeground(Color.WHITE);
		add(x, y, width, height, stripe, null);
	}

	public void addTitledBorder(int x, int y, int width, int height, String title) {
		JLabel frame = new JLabel();
		frame.setBorder(BorderFactory.createTitledBorder(title));
		add(x, y, width, height, frame, null);
	}

	public void add(int x, int y, int width, int height, String label) {
		add(x, y, width, height, new JLabel(label), null);
	}

	public void add(int x, int y, int width, int height, JComponent component, String toolTip) {
		component.setBounds(x, y, width, height);
		component.setToolTipText(toolTip);
		add(component);
	}

	private void bind(ElfField field, AbstractVisualFacet<?> facet) {
		field.setFacet(facet);
		addVisualFacet(facet);
	}

	public void addFacetDate(ElfField field, Data data, String format) {
		bind(field, new VisualFacetCalendarChooser(data, new KPopupBox(), 2, -1));
	}

	public void addFacetText(ElfField field, Data data, String format) {
		bind(field, new VisualFacetJTextField<KTextField>(data, new KTextField()));
	}

	// no history is kept
	public void addFacetTextHistory(ElfField field, Data data, String history, String format) {
		addFacetText(field, data, format);
	}

	public void addFacetMemo(ElfField field, Data data, String format) {
		bind(field, new VisualFacetJTextField<JTextArea>(data, new JTextArea()));
	}

	public void addFacetCheckBox(ElfField field, Data data) {
		JCheckBox box = new JCheckBox();
		AbstractVisualFacet<JCheckBox> facet = new AbstractVisualFacet<JCheckBox>(data, box) {
			protected void show(Object content) {
				box.setSelected(Boolean.TRUE.equals(content));
			}

			protected Object read() {
				return box.isSelected();
			}
		};
		box.addActionListener(e -> facet.commit());
		bind(field, facet);
	}

	public void addFacetHistorize(ElfField field, DataField data, HistorizedModelDelegator reference, String lookup) {
		addFacetHistorizeRestrictedMultipleData(field, data, ComboBoxTableViewModelFactory.getViewModel(reference,
				FormatDictionary.getInstance().getLookupFormat(lookup)), lookup, null);
	}

	public void addFacetHistorizeRestrictedMultipleData(ElfField field, DataField data, ComboBoxModel<Object> rows,
			String lookup, String history) {
		KComboBox box = new KComboBox();
		box.setModel(rows);
		box.setPreferredPopupSize(new Dimension(FormatDictionary.getInstance().getLookupFormat(lookup).getWidth(), 100));
		bind(field, new VisualFacetJEditableComboBoxAdvanced<KComboBox>(data, box));
	}

	public DataField de(String name) {
		return getDocument().de(name);
	}

	public DataSet getAttachedDataSet() {
		return getDocument();
	}
}
