/*
 * Opens a scan document through the host and checks its starting state, the declarant lookup typed
 * into the page, and the narrowing of the attached code list. Declarant codes are typed inside
 * withDialogs so that each error message is answered and its text checked, and the page's private
 * fields are reached by reflection through placed.
 */
package un.asyscan.scan.client;

import static org.junit.Assert.*;
import static un.asyscan.scan.client.ScanTestSupport.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import un.asyscan.scan.D_Scan;

public class ScanDocumentTest {
	@Test
	public void opensTheScanDocument() {
		VD_Scan vd = open();
		D_Scan doc = doc(vd);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		// Only year, month and day are compared, so the time part of WDE does not matter.
		assertEquals(day.format(new Date()), day.format(doc.de("WDE").getContent()));
		assertEquals(false, doc.de("USE").getContent());
		// The Scan doc. form must hold a single page, the file list's table must have the popup
		// menu that adding files uses, and the declarant name starts disabled.
		assertEquals(1, vd.getForm("Scan doc.").countPagesAtTabbedPane());
		assertNotNull(find(page(vd).getScanDocMedia(), JTable.class, null).getComponentPopupMenu());
		assertFalse(placed(vd, "Fcx_DecNam").isEnabled());
	}

	/**
	 * Returns the typing as an action rather than running it, so withDialogs can run it on the
	 * EDT; firing the action is what pressing Enter would do.
	 */
	private static Runnable typeDeclarant(VD_Scan vd, String code) {
		return () -> {
			JTextField text = (JTextField) placed(vd, "Fcx_DecCod");
			text.setText(code);
			text.postActionEvent();
		};
	}

	@Test
	public void knownDeclarantFillsNameAndOwner() {
		VD_Scan vd = open();
		withDialogs(typeDeclarant(vd, "D001"));
		D_Scan doc = doc(vd);
		// A known code fills the name, locks the name field and copies the code into OWN.
		assertEquals("ACME TRADING LTD", doc.ds("DEC").de("NAM").getContent());
		assertFalse(doc.ds("DEC").de("NAM").isEnabled());
		assertEquals("D001", doc.de("OWN").getContent());
	}

	@Test
	public void declarantErrors() {
		VD_Scan vd = open();
		// Each bad code must bring exactly one message with this text.
		withDialogs(typeDeclarant(vd, "D999"), message("Declarant code incorrect"));
		withDialogs(typeDeclarant(vd, "D003"), message("Declarant is suspended"));
		// a blank code is not sent, so no error comes back
		withDialogs(typeDeclarant(vd, "  "));
		// Neither the errors nor the blank code may have filled in a name.
		assertNull(doc(vd).ds("DEC").de("NAM").getContent());
	}

	@Test
	public void restrictsTheAttachedCodes() {
		VD_Scan vd = open();
		// The codes go in as COO then INV, yet the combo must list INV first, each item being a
		// code and label pair.
		onEdt(() -> page(vd).updateScanList(new String[] {"COO", "INV"}));
		JComboBox<?> box = (JComboBox<?>) placed(vd, "Fcx_Att_Cod");
		assertEquals(2, box.getItemCount());
		assertArrayEquals(new Object[] {"INV", "Commercial invoice"}, (Object[]) box.getItemAt(0));
		assertArrayEquals(new Object[] {"COO", "Certificate of origin"}, (Object[]) box.getItemAt(1));
	}
}
