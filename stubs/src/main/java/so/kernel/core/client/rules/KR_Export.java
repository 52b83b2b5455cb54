// Host framework stand-in: writes all field contents to a chosen file.
package so.kernel.core.client.rules;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;

import so.kernel.client.DesktopMain;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

public class KR_Export extends Rule {
	private final KDocument doc;

	public KR_Export(KDocument doc, int event) {
		this.doc = doc;
	}

	public void apply(KernelEvent e) {
		File file = chooseFile(true);
		if (file != null) {
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
				out.writeObject(doc.contents());
			} catch (IOException x) {
				doc.addError(x.toString());
			}
		}
	}

	static File chooseFile(boolean save) {
		JFileChooser chooser = new JFileChooser();
		int answer = save ? chooser.showSaveDialog(DesktopMain.sharedInstance())
				: chooser.showOpenDialog(DesktopMain.sharedInstance());
		return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
