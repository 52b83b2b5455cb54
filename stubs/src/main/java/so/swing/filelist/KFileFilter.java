// Host framework stand-in: takes folders and the given file types.
package so.swing.filelist;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileFilter;

public class KFileFilter extends FileFilter {
	private final String description;
	private final List<String> types;

	public KFileFilter(String description, String... types) {
		this.description = description;
		this.types = Arrays.asList(types);
	}

	public boolean accept(File file) {
		String name = file.getName();
		return file.isDirectory() || types.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
	}

	public String getDescription() {
		return description;
	}
}
