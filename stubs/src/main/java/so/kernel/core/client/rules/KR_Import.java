// Host framework stand-in: reads a KR_Export file back.
package so.kernel.core.client.rules;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Map;

import so.kernel.core.Data;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

public class KR_Import extends Rule {
	private final KDocument doc;

	public KR_Import(KDocument doc, int event) {
		this.doc = doc;
	}

	public void apply(KernelEvent e) {
		File file = KR_Export.chooseFile(false);
		if (file != null) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				Map<String, Data> fields = doc.fields();
				for (Map.Entry<?, ?> content : ((Map<?, ?>) in.readObject()).entrySet()) {
					if (fields.containsKey(content.getKey())) {
						fields.get(content.getKey()).tryToSetContent(content.getValue());
					}
				}
			} catch (IOException | ClassNotFoundException x) {
				doc.addError(x.toString());
			}
		}
	}
}
