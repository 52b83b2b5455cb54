// Host framework stand-in: hands out page components.
package so.kernel.client;

import so.kernel.client.elf.ElfField;
import so.swing.KComboBox;

public class ComponentPool {
	public ElfField getElfField() {
		return new ElfField();
	}

	public KComboBox getKComboBox() {
		return new KComboBox();
	}
}
