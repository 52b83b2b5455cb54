// Host framework stand-in: a combo box whose items may be table rows.
package so.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

@SuppressWarnings("rawtypes")
public class KComboBox extends JComboBox {
	private final Map<Integer, Integer> columnWidths = new HashMap<>();
	private Dimension popupSize;
	private boolean tableViewInPopup;
	private boolean layingOut;

	@SuppressWarnings("unchecked")
	public KComboBox() {
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index,
					boolean selected, boolean focused) {
				return super.getListCellRendererComponent(list, text(value, index), index, selected, focused);
			}
		});
	}

	private Object text(Object value, int index) {
		if (!(value instanceof Object[])) {
			return value;
		}
		Object[] row = (Object[]) value;
		if (index < 0) {
			return row[0];
		}
		StringBuilder text = new StringBuilder(tableViewInPopup ? "<html><table><tr>" : "");
		for (int i = 0; i < row.length; i++) {
			text.append(tableViewInPopup ? "<td width=" + columnWidths.get(i) + ">" + row[i] + "</td>" : row[i] + " ");
		}
		return text.toString().trim();
	}

	public void setPreferredPopupSize(Dimension popupSize) {
		this.popupSize = popupSize;
	}

	public void setRangeAt(int column, int minWidth, int maxWidth) {
		columnWidths.put(column, maxWidth);
	}

	public void setTableViewInPopup(boolean tableViewInPopup) {
		this.tableViewInPopup = tableViewInPopup;
	}

	// widens the popup, which takes the box's size
	public void doLayout() {
		layingOut = true;
		super.doLayout();
		layingOut = false;
	}

	public Dimension getSize() {
		Dimension size = super.getSize();
		if (!layingOut && popupSize != null) {
			size.width = Math.max(size.width, popupSize.width);
		}
		return size;
	}
}
