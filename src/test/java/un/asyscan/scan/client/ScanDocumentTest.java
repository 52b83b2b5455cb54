package un.asyscan.scan.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static un.asyscan.scan.client.ScanTestSupport.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

import org.junit.Test;

import un.asyscan.scan.D_Scan;

public class ScanDocumentTest {
	@Test
	public void opensTheScanDocument() {
		VD_Scan vd = open();
		D_Scan doc = doc(vd);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		assertEquals(day.format(new Date()), day.format(doc.de("WDE").getContent()));
		assertEquals(false, doc.de("USE").getContent());
		assertEquals(1, vd.getForm("Scan doc.").countPagesAtTabbedPane());
		assertNotNull(find(page(vd).getScanDocMedia(), JTable.class, null).getComponentPopupMenu());
		assertFalse(placed(vd, "Fcx_DecNam").isEnabled());
	}
}
