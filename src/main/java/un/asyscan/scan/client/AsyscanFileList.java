/*
 * Lets the user pick files for the scan page's attachment list, then adds them when the extension
 * is in the accepted list. That list comes from the Client.fileTypeAccepted property or a built-in
 * default. After each approved dialog, the page document's DOC/COD value is written into the first
 * column of every row of the page's scan list.
 */
package un.asyscan.scan.client;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.swing.KOptionPane;
import so.swing.filelist.KFileList;

import un.kernel.core.PropertyLoader;

public class AsyscanFileList extends KFileList {

	private VP_Scan vp;
	/**
	 * Kept across calls, so the chooser's settings and current folder carry over between dialogs.
	 */
	private JFileChooser fc = new JFileChooser();
	/**
	 * Parent folder of the first file picked last time; null until a file is chosen.
	 */
	File lastSelectedFolder;

	/**
	 * auto generated serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * constructor
	 * 
	 * @param vp
	 */
	public AsyscanFileList(VP_Scan vp) {
		this.vp = vp;
	}

	/**
	 * action to add files
	 * 
	 * @param e
	 */
	protected void actionAddFile(ActionEvent e) {

		fc.setMultiSelectionEnabled(true);
		fc.setAcceptAllFileFilterUsed(false);// no need to display all file
												// extensions
		if (lastSelectedFolder != null) {
			fc.setCurrentDirectory(lastSelectedFolder);
		}
		getControler().initOpenFileChooser(fc);

		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			File[] files = fc.getSelectedFiles();
			lastSelectedFolder = files[0] != null ? files[0].getParentFile()
					: null;

			boolean supported = false;

			String acceptedTypes = PropertyLoader.getInstance().getProperty(
					"Client.fileTypeAccepted");
			// A missing or blank property falls back to the built-in list.
			if (acceptedTypes == null || (acceptedTypes = acceptedTypes.trim()).equals("")) {
				acceptedTypes = "doc,pdf,xls,jpeg,jpg,png,gif";
			}

			String[] fileTypes = acceptedTypes.split(",");
			// Only the first selected file is tested, e.g. "Report.PDF" lowercases to "report.pdf"
			// and matches ".pdf"; the loop stops at the first match.
			for (String fileType : fileTypes) {
				// Let check the file Ending
				if ((supported = files[0].getName().toLowerCase()
						.endsWith("." + fileType))){			
					break;
				}
			}

			if (supported) {
				addFiles(Arrays.asList(files));
			} else {
				KOptionPane.showMessageDialog(
						DesktopMain.sharedInstance(),
						lng("Unsupported file type"));
			}

			// Runs even when the type was refused: every row's first column gets the document's
			// DOC/COD value, the field VP_Scan shows as the type code.
			KFileList scanDocs = vp.getScanDocMedia();

			if (scanDocs.getModel().getRowCount() != 0) {
				for (int x = 0; x < scanDocs.getModel().getRowCount(); x++) {
					scanDocs.getModel().setValue(
							vp.getDocument().ds("DOC").de("COD").getContent(),
							x, 0);
				}
			}
		}

	}

	private static String lng(String phrase) {
		return IntlObj.createMessage("un.asyscan", phrase);
	}

}
