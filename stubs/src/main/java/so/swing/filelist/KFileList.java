// Host framework stand-in: a table of files; Add and Remove on right-click.
package so.swing.filelist;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import so.ems.client.facet.DefaultPropertyModel;
import so.ems.client.facet.PropertyColumnWithVisualFacet;

public abstract class KFileList extends JPanel {
	public enum Buttons {
		ADD("Add"), REMOVE("Remove");

		private final String label;

		Buttons(String label) {
			this.label = label;
		}
	}

	private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final JPopupMenu menu = new JPopupMenu();
	private DefaultPropertyModel model = new DefaultPropertyModel();
	private KFileFilter filter;
	private boolean editable = true;
	private final JTable table = new JTable(model) {
		public boolean isCellEditable(int row, int column) {
			return editable && model.getColumn(column) instanceof PropertyColumnWithVisualFacet;
		}

		public TableCellEditor getCellEditor(int row, int column) {
			return ((PropertyColumnWithVisualFacet) model.getColumn(column)).getCellEditor();
		}
	};

	public KFileList() {
		super(new BorderLayout());
		for (Buttons button : Buttons.values()) {
			menu.add(wire(new JMenuItem(button.label), button));
		}
		table.setComponentPopupMenu(menu);
		table.setFillsViewportHeight(true);
		table.putClientProperty("terminateEditOnFocusLost", true);
		add(buttons, BorderLayout.NORTH);
		add(new JScrollPane(table));
	}

	protected abstract void actionAddFile(ActionEvent e);

	private <T extends AbstractButton> T wire(T component, Buttons button) {
		component.addActionListener(e -> {
			if (button == Buttons.ADD) {
				actionAddFile(e);
			} else {
				int[] rows = table.getSelectedRows();
				for (int i = rows.length - 1; i >= 0; i--) {
					model.removeRow(rows[i]);
				}
			}
		});
		return component;
	}

	public void install(DefaultPropertyModel model, KFileFilter filter, Buttons[] shown) {
		this.model = model;
		this.filter = filter;
		table.setModel(model);
		for (Buttons button : shown) {
			buttons.add(wire(new JButton(button.label), button));
		}
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		table.setComponentPopupMenu(editable ? menu : null);
	}

	public DefaultPropertyModel getModel() {
		return model;
	}

	public void addFiles(List<File> files) {
		for (File file : files) {
			model.addFile(file);
		}
	}

	public Controler getControler() {
		return new Controler();
	}

	public class Controler {
		public void initOpenFileChooser(JFileChooser chooser) {
			chooser.setFileFilter(filter);
		}
	}
}
