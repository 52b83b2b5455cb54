// Host framework stand-in: a file list's rows: property columns, file name, progress.
package so.ems.client.facet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import so.ems.client.facet.property.PropertyColumn;
import so.ems.client.facet.property.convertor.StringConvertor;

public class DefaultPropertyModel extends AbstractTableModel {
	private final List<PropertyColumn> columns = new ArrayList<>();
	private final List<Object[]> rows = new ArrayList<>();
	private int fileColumn;
	private int progressColumn;

	public void addColumn(PropertyColumn column) {
		columns.add(column);
	}

	public void addFileNameColumn() {
		fileColumn = columns.size();
		addColumn(new PropertyColumn("File", StringConvertor.getInstance()));
	}

	public void addProgressColumn() {
		progressColumn = columns.size();
		addColumn(new PropertyColumn("Progress", StringConvertor.getInstance()));
	}

	public PropertyColumn getColumn(int column) {
		return columns.get(column);
	}

	// the file stays where it is, so it is ready at once
	public void addFile(File file) {
		Object[] row = new Object[columns.size()];
		row[fileColumn] = file.getPath();
		row[progressColumn] = "100%";
		rows.add(row);
		fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
	}

	public void removeRow(int row) {
		rows.remove(row);
		fireTableRowsDeleted(row, row);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int column) {
		return columns.get(column).getTitle();
	}

	public Class<?> getColumnClass(int column) {
		return columns.get(column).getConvertor().getValueClass();
	}

	public Object getValueAt(int row, int column) {
		return rows.get(row)[column];
	}

	public void setValueAt(Object value, int row, int column) {
		rows.get(row)[column] = value;
		fireTableCellUpdated(row, column);
	}

	public Object getValue(int row, int column) {
		return getValueAt(row, column);
	}

	public void setValue(Object value, int row, int column) {
		setValueAt(value, row, column);
	}

	// a line a row, cells encoded, split by tabs; null without rows
	public String encode() {
		StringBuilder text = new StringBuilder();
		for (Object[] row : rows) {
			for (int column = 0; column < row.length; column++) {
				String cell = row[column] == null ? null : columns.get(column).getConvertor().encode(row[column]);
				text.append(column == 0 ? "" : "\t").append(cell == null ? "" : cell);
			}
			text.append('\n');
		}
		return rows.isEmpty() ? null : text.toString();
	}

	public void decode(String text) {
		rows.clear();
		for (String line : text == null ? new String[0] : text.split("\n")) {
			String[] cells = line.split("\t", -1);
			Object[] row = new Object[columns.size()];
			for (int column = 0; column < row.length; column++) {
				row[column] = cells[column].isEmpty() ? null : columns.get(column).getConvertor().decode(cells[column]);
			}
			rows.add(row);
		}
		fireTableDataChanged();
	}
}
