// Host framework stand-in: a value that facets show and rules set.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

public class Data {
	private Object content;
	private Object originalContent;
	private boolean enabled = true;
	private final List<Runnable> listeners = new ArrayList<>();

	public void tryToSetContent(Object content) {
		this.content = content;
		changed();
	}

	public Object getContent() {
		return content;
	}

	public String getContentString() {
		return getString("");
	}

	public String getString(String def) {
		return content == null ? def : content.toString();
	}

	public boolean getBoolean(boolean def) {
		return content instanceof Boolean ? (Boolean) content : def;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		changed();
	}

	public void copyFrom(Data other) {
		tryToSetContent(other.content);
	}

	public void changeOriginalContent() {
		originalContent = content;
	}

	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	private void changed() {
		for (Runnable listener : new ArrayList<>(listeners)) {
			listener.run();
		}
	}
}
