/*
 * Lets the tests open scan documents and reach their parts: open builds one through DesktopMain on
 * the EDT, page and doc fetch its first page and its data, and placed and find dig components out
 * of the Swing tree. withDialogs runs an action while a Swing timer hands each modal dialog it
 * opens to the next answer, made by choose or message, then asserts that no answer failed and none
 * went unused; command does the same for a toolbar button.
 */
package un.asyscan.scan.client;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import so.kernel.client.DesktopMain;
import un.asyscan.scan.D_Scan;

// Opens scan documents through the host and answers the modal dialogs they show.
class ScanTestSupport {
	/**
	 * The window comes out through a one-slot array because the lambda can't assign a local;
	 * invokeAndWait makes sure it is set before the return.
	 */
	static VD_Scan open() {
		VD_Scan[] vd = new VD_Scan[1];
		onEdt(() -> vd[0] = (VD_Scan) DesktopMain.open("un.asyscan.scan.D_Scan", "New"));
		return vd[0];
	}

	static VP_Scan page(VD_Scan vd) {
		return (VP_Scan) vd.getForm("Scan doc.").getPageAtTabbedPane(0);
	}

	static D_Scan doc(VD_Scan vd) {
		return (D_Scan) vd.getDocument();
	}

	// the component placed in the page's ElfField of that name
	static Component placed(VD_Scan vd, String name) {
		try {
			// Reads the private field by reflection and takes the first child of that ElfField; a
			// missing field or failed access becomes an AssertionError carrying the cause.
			Field field = VP_Scan.class.getDeclaredField(name);
			field.setAccessible(true);
			return ((Container) field.get(page(vd))).getComponent(0);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Blocks until action has run on the EDT; an exception from action arrives wrapped by
	 * invokeAndWait and is rethrown as an AssertionError. Called from the EDT itself,
	 * invokeAndWait throws an Error instead.
	 */
	static void onEdt(Runnable action) {
		try {
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Depth-first in component order, a child being checked before its own children, so the first
	 * match in that order wins; null if nothing matches. A given text is compared after a cast to
	 * AbstractButton, so it only suits button types.
	 */
	static <T> T find(Container root, Class<T> type, String text) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// runs action on the EDT, handing each modal dialog it opens to the next answer
	@SafeVarargs
	static void withDialogs(Runnable action, Consumer<Window>... answers) {
		// Answers go out in the order dialogs are first seen; seen stops a dialog from getting a
		// second answer on later ticks.
		Iterator<Consumer<Window>> next = Arrays.asList(answers).iterator();
		Set<Window> seen = new HashSet<Window>();
		List<Object> failures = new ArrayList<Object>();
		// Every 50 ms the timer looks for showing dialogs on the EDT; it still fires while action
		// waits inside a modal dialog, because the modal loop keeps dispatching events.
		Timer timer = new Timer(50, e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof Dialog && window.isShowing() && seen.add(window)) {
					try {
						// One dialog too many makes next() throw, which is caught like a failed
						// assertion: the failure is recorded and the dialog disposed so action can
						// return.
						next.next().accept(window);
					} catch (RuntimeException | AssertionError failure) {
						failures.add(failure);
						window.dispose();
					}
				}
			}
		});
		timer.start();
		// For an action that opens a modal dialog, this returns only after the dialog has been
		// answered.
		onEdt(action);
		timer.stop();
		// Comparing the list's text with [] puts every failure into the assertion message.
		assertEquals("[]", failures.toString());
		// An answer left unused means an expected dialog never appeared.
		assertEquals("dialogs not shown", false, next.hasNext());
	}

	static Consumer<Window> choose(File... files) {
		return window -> {
			JFileChooser chooser = find(window, JFileChooser.class, null);
			chooser.setSelectedFiles(files);
			chooser.approveSelection();
		};
	}

	/**
	 * The dialog is disposed before the check, so it closes even when the text is wrong.
	 */
	static Consumer<Window> message(String expected) {
		return window -> {
			window.dispose();
			assertEquals(expected, find(window, JOptionPane.class, null).getMessage());
		};
	}

	@SafeVarargs
	static void command(VD_Scan vd, String name, Consumer<Window>... answers) {
		withDialogs(() -> find(vd, AbstractButton.class, name).doClick(), answers);
	}
}
