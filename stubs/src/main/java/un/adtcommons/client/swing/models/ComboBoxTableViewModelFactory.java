// Host framework stand-in: table rows as combo items.
package un.adtcommons.client.swing.models;

import java.util.Arrays;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import so.kernel.client.KLookupModel;
import un.kernel.core.HistorizedModelDelegator;

public class ComboBoxTableViewModelFactory {
	public static ComboBoxModel<Object> getViewModel(HistorizedModelDelegator reference, KLookupModel lookup) {
		DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<>();
		for (String[] row : reference.getRows()) {
			model.addElement(Arrays.copyOf(row, lookup.size()));
		}
		return model;
	}
}
