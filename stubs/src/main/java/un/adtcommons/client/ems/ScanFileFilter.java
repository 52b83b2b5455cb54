// Host framework stand-in: scanned document types.
package un.adtcommons.client.ems;

import so.swing.filelist.KFileFilter;

public class ScanFileFilter extends KFileFilter {
	public ScanFileFilter() {
		super("Scanned documents", "pdf", "jpg", "jpeg", "png", "gif", "tif", "tiff", "doc", "xls");
	}
}
