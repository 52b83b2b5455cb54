/*
 * Drives the Store command of a scan document. fill sets the declarant, date, reference and type
 * code and adds numbered PDF files; one test answers the end-of-store dialog with New and checks
 * that the window closes and one new scan window appears, the other checks which message Store
 * gives as missing data is filled in step by step.
 */
package un.asyscan.scan.client;

import static org.junit.Assert.*;
import static un.asyscan.scan.client.ScanTestSupport.*;

import java.awt.Dialog;
import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.Test;

import so.kernel.client.DesktopMain;
import un.asyscan.scan.D_Scan;

public class StoreTest {
	/**
	 * Files are named 0.pdf, 1.pdf and so on, added one call each; a second fill on the same
	 * document adds to the rows already there, and rows 0 adds none.
	 */
	private static void fill(VD_Scan vd, String code, int rows) {
		D_Scan doc = doc(vd);
		doc.ds("DEC").de("COD").tryToSetContent("D001");
		doc.ds("DOC").de("DAT").tryToSetContent(new Date());
		doc.ds("DOC").de("REF").tryToSetContent("REF-1");
		doc.ds("DOC").de("COD").tryToSetContent(code);
		for (int row = 0; row < rows; row++) {
			page(vd).getScanDocMedia().addFiles(Arrays.asList(new File(row + ".pdf")));
		}
	}

	/**
	 * A snapshot of the desktop's internal frames, so frames opened later can be found by
	 * difference.
	 */
	private static Set<JInternalFrame> windows() {
		return new HashSet<JInternalFrame>(Arrays.asList(((JDesktopPane) DesktopMain.sharedInstance()
				.getContentPane()).getAllFrames()));
	}

	@Test
	public void storesThenOpensANewDocument() {
		VD_Scan vd = open();
		fill(vd, "PKL", 2);
		page(vd).getScanDocMedia().getModel().setValue("N1", 0, 1);
		page(vd).getScanDocMedia().getModel().setValue("N2", 1, 1);
		Set<JInternalFrame> before = windows();
		// Store must show a single dialog titled Store is done.; its New button must close this
		// window and open another.
		command(vd, "Store", window -> {
			assertEquals("Store is done.", ((Dialog) window).getTitle());
			find(window, AbstractButton.class, "New").doClick();
		});
		assertTrue(vd.isClosed());
		Set<JInternalFrame> opened = windows();
		opened.removeAll(before);
		// Exactly one frame may be new against the snapshot, and it must be a scan window.
		assertEquals(1, opened.size());
		assertTrue(opened.iterator().next() instanceof VD_Scan);
	}

	@Test
	public void verifyStopsOnMissingData() {
		VD_Scan vd = open();
		// Each Store must stop at exactly one message, and each fill adds what the previous one
		// asked for, so the next check is reached.
		command(vd, "Store", message("Scan Client Errors: owner empty"));
		fill(vd, "PKL", 0);
		command(vd, "Store", message("No scan document to upload!"));
		fill(vd, "PKL", 1);
		command(vd, "Store", message("Document reference number cannot be empty."));
		// This fill adds no file but switches the code to INV; the one row from before stays, and
		// naming it in column 1 brings the supplier message.
		fill(vd, "INV", 0);
		page(vd).getScanDocMedia().getModel().setValue("N1", 0, 1);
		command(vd, "Store", message("Please complete all supplier information below."));
	}
}
