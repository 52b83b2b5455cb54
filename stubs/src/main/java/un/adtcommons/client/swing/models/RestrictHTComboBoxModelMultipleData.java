// Host framework stand-in: table rows with one of the given codes.
package un.adtcommons.client.swing.models;

import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;

import so.kernel.client.KLookupModel;
import so.kernel.core.Data;
import un.kernel.core.HistorizedModelDelegator;

public class RestrictHTComboBoxModelMultipleData extends DefaultComboBoxModel<Object> {
	public RestrictHTComboBoxModelMultipleData(Data codes, HistorizedModelDelegator table, KLookupModel lookup,
			String keyColumn) {
		int key = lookup.indexOf(keyColumn);
		for (String[] row : table.getRows()) {
			if (Arrays.asList((String[]) codes.getContent()).contains(row[key])) {
				addElement(Arrays.copyOf(row, lookup.size()));
			}
		}
		setSelectedItem(null);
	}
}
