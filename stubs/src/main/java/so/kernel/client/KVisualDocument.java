// Host framework stand-in: a document's window.
package so.kernel.client;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import un.kernel.core.KDocument;

public abstract class KVisualDocument extends JInternalFrame {
	private final List<VisualForm> forms = new ArrayList<>();
	private KDocument document;

	protected KVisualDocument() {
		super("", true, true, true, true);
	}

	public static String fmt_ANY35() {
		return "X35";
	}

	public void addForm(VisualForm form) {
		forms.add(form);
		add(form);
	}

	public VisualForm getForm(String name) {
		for (VisualForm form : forms) {
			if (name.equals(form.getName())) {
				return form;
			}
		}
		return null;
	}

	public KDocument getDocument() {
		return document;
	}

	void setDocument(KDocument document) {
		this.document = document;
	}

	public abstract void initializeForms();

	protected abstract void initRules();

	void build() {
		initializeForms();
		for (VisualForm form : forms) {
			form.build();
		}
		initRules();
	}
}
