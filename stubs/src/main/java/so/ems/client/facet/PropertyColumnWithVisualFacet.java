// Host framework stand-in: a column edited through its builder's facet.
package so.ems.client.facet;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import so.ems.client.facet.property.PropertyColumn;
import so.ems.client.facet.property.ValueConvertor;
import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.client.facets.AbstractVisualFacet;

public class PropertyColumnWithVisualFacet extends PropertyColumn {
	@SuppressWarnings("rawtypes")
	private final VisualFacetBuilder builder;

	public PropertyColumnWithVisualFacet(String name, String title, IntlObj i18n, ValueConvertor convertor,
			VisualFacetBuilder<?> builder) {
		super(title, convertor);
		this.builder = builder;
	}

	public TableCellEditor getCellEditor() {
		return new Editor();
	}

	private class Editor extends AbstractCellEditor implements TableCellEditor {
		private final Data value = new Data();
		private AbstractVisualFacet<?> facet;

		@SuppressWarnings("unchecked")
		public Component getTableCellEditorComponent(JTable table, Object cell, boolean selected, int row,
				int column) {
			value.tryToSetContent(cell);
			JComponent component = builder.makeComponent();
			facet = builder.makeFacet(value, component);
			facet.bind();
			if (component instanceof JTextField) {
				((JTextField) component).addActionListener(e -> stopCellEditing());
			}
			return component;
		}

		public Object getCellEditorValue() {
			facet.commit();
			return value.getContent();
		}
	}
}
