// Host framework stand-in: a lookup format: rows of column;width;length.
package so.kernel.client;

import java.util.List;

public class KLookupModel {
	private final List<String[]> columns;

	public KLookupModel(List<String[]> columns) {
		this.columns = columns;
	}

	public int size() {
		return columns.size();
	}

	public int getWidth() {
		int width = 0;
		for (int i = 0; i < size(); i++) {
			width += getColWidth(i);
		}
		return width;
	}

	public int getColWidth(int i) {
		return Integer.parseInt(columns.get(i)[1]);
	}

	public int getFieldLength() {
		return Integer.parseInt(columns.get(0)[2]);
	}

	public int indexOf(String column) {
		for (int i = 0; i < size(); i++) {
			if (columns.get(i)[0].equals(column)) {
				return i;
			}
		}
		return -1;
	}
}
