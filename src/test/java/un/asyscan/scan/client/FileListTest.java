/*
 * Checks the scan page's file list end to end in Swing. Each test opens a fresh scan document
 * through ScanTestSupport, then adds files either by the table's popup Add item, with
 * ScanTestSupport answering the file chooser and any message, or by calling the list directly on
 * the EDT. Rows are checked through the list's model and through the FLP1 field, whose text the
 * rows are written to and rebuilt from. Export followed by import into a second document must
 * carry header fields and row dates across.
 */
package un.asyscan.scan.client;

import static org.junit.Assert.*;
import static un.asyscan.scan.client.ScanTestSupport.*;

import java.awt.Window;
import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import so.ems.client.facet.DefaultPropertyModel;
import so.ems.client.facet.PropertyColumnWithVisualFacet;
import so.kernel.core.DataField;
import so.swing.filelist.KFileList;
import un.asyscan.scan.D_Scan;
import un.kernel.core.KDocument;

public class FileListTest {
	/**
	 * A new temporary folder for each test gives the file chooser real files to select.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Finds the first JTable inside the page's file list, then clicks the popup item whose text is
	 * Add; withDialogs answers the dialogs it opens in order and fails if any answer is left over.
	 */
	@SafeVarargs
	private static void clickAdd(VD_Scan vd, Consumer<Window>... answers) {
		JTable table = find(page(vd).getScanDocMedia(), JTable.class, null);
		withDialogs(() -> find(table.getComponentPopupMenu(), AbstractButton.class, "Add").doClick(), answers);
	}

	@Test
	public void addsFilesStampedWithTheTypeCode() throws Exception {
		VD_Scan vd = open();
		// The type code is set before adding so that the new rows can be checked for it: row 1,
		// column 0 must read INV, so the second file got it too.
		doc(vd).ds("DOC").de("COD").tryToSetContent("INV");
		clickAdd(vd, choose(folder.newFile("a.pdf"), folder.newFile("b.pdf")));
		AsyscanFileList list = (AsyscanFileList) page(vd).getScanDocMedia();
		assertEquals(2, list.getModel().getRowCount());
		assertEquals("INV", list.getModel().getValue(1, 0));
		// The list must remember the folder both files came from, the temporary root.
		assertEquals(folder.getRoot(), list.lastSelectedFolder);
	}

	@Test
	public void refusesAnUnsupportedFileType() throws Exception {
		VD_Scan vd = open();
		// After notes.txt is chosen, a message with exactly this text must follow, and no row may
		// be added.
		clickAdd(vd, choose(folder.newFile("notes.txt")), message("Unsupported file type"));
		assertEquals(0, page(vd).getScanDocMedia().getModel().getRowCount());
	}

	@Test
	public void typedDateReachesFlp1AndComesBack() throws Exception {
		VD_Scan vd = open();
		KFileList list = page(vd).getScanDocMedia();
		JTable table = find(list, JTable.class, null);
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
		// Formatting then parsing the epoch drops whatever a MEDIUM date can't hold, so the date
		// read back later compares equal to the one typed.
		Date date = format.parse(format.format(new Date(0)));
		// Adds a file, opens the editor of row 0, column 2, types the date and fires the text
		// field's action, which must end the edit and put the value into the model.
		onEdt(() -> {
			list.addFiles(Arrays.asList(new File("a.pdf")));
			table.editCellAt(0, 2);
			JTextField cell = (JTextField) table.getEditorComponent();
			cell.setText(format.format(date));
			cell.postActionEvent();
		});
		DataField flp1 = doc(vd).de("FLP1");
		String rows = flp1.getString("");
		// One line per row with cells split by tabs: columns 0 and 1 empty, column 2 the date as
		// epoch milliseconds, three empty cells, then the file name, the progress 100% and a
		// closing newline.
		assertEquals("\t\t" + date.getTime() + "\t\t\t\ta.pdf\t100%\n", rows);
		// Clearing FLP1 before writing the saved text back makes the field really change, so the
		// rows are rebuilt from the text alone rather than left as they were.
		onEdt(() -> {
			flp1.tryToSetContent(null);
			flp1.tryToSetContent(rows);
		});
		// The date must come back from column 2 as a Date, not as its text.
		assertEquals(date, list.getModel().getValue(0, 2));
	}

	@Test
	public void codeCellShowsItsValueWithoutTheReferenceTable() {
		// Null snapshots for every table give a document with no reference table rows, and
		// overriding getDocument hands it to a page that has no window.
		D_Scan noTables = new D_Scan() {
			public List<String[]> getHistorizeSnapshot(String table) {
				return null;
			}
		};
		VP_Scan page = new VP_Scan() {
			public KDocument getDocument() {
				return noTables;
			}
		};
		DefaultPropertyModel columns = new DefaultPropertyModel();
		// initPModel fills the columns; the editor of column 0, asked for INV, must give a combo
		// whose first item is INV itself, so the value still shows.
		page.initPModel(columns);
		TableCellEditor code = ((PropertyColumnWithVisualFacet) columns.getColumn(0)).getCellEditor();
		assertEquals("INV", ((JComboBox<?>) code.getTableCellEditorComponent(null, "INV", false, 0, 0)).getItemAt(0));
	}

	@Test
	public void exportedDocumentImportsIntoANewOne() throws Exception {
		VD_Scan vd = open();
		D_Scan doc = doc(vd);
		// One day after the epoch serves as both the header date and the date in row 0, column 2.
		Date date = new Date(86400000L);
		doc.ds("DOC").de("REF").tryToSetContent("REF-9");
		doc.ds("DOC").de("DAT").tryToSetContent(date);
		doc.ds("DEC").de("COD").tryToSetContent("D002");
		KFileList list = page(vd).getScanDocMedia();
		list.addFiles(Arrays.asList(new File("a.pdf")));
		list.getModel().setValue(date, 0, 2);
		// Export writes to this file through its chooser; Import then reads it into a second,
		// newly opened document.
		File file = folder.newFile("scan.ser");
		command(vd, "Export", choose(file));
		VD_Scan copy = open();
		command(copy, "Import", choose(file));
		D_Scan imported = doc(copy);
		// Every header field set before export, and the row date, must come back unchanged.
		assertEquals("REF-9", imported.ds("DOC").de("REF").getContent());
		assertEquals(date, imported.ds("DOC").de("DAT").getContent());
		assertEquals("D002", imported.ds("DEC").de("COD").getContent());
		assertEquals(date, page(copy).getScanDocMedia().getModel().getValue(0, 2));
	}
}
