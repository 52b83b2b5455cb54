// Host framework stand-in: the main frame, a desktop of document windows.
package so.kernel.client;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JToolBar;

import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.events.OperationDoneEvent;
import so.kernel.core.events.StartOperationEvent;
import un.broker.server.Server;
import un.kernel.core.KDocument;

public class DesktopMain extends JFrame {
	private static DesktopMain instance;
	private final JDesktopPane desktop = new JDesktopPane();

	private DesktopMain() {
		super("Desktop");
		setContentPane(desktop);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(1100, 800);
		setVisible(true);
	}

	public static DesktopMain sharedInstance() {
		if (instance == null) {
			instance = new DesktopMain();
		}
		return instance;
	}

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> open(args.length > 0 ? args[0] : "un.asyscan.scan.D_Scan", "New"));
	}

	// package.D_Xxx has package.client.DC_Xxx and VD_Xxx
	public static KVisualDocument open(String className, String operation) {
		try {
			KDocument doc = (KDocument) Class.forName(className).getConstructor().newInstance();
			int dot = className.lastIndexOf('.');
			String client = className.substring(0, dot) + ".client.";
			String name = className.substring(dot + 3);
			Object dc = Class.forName(client + "DC_" + name).getConstructor().newInstance();
			KVisualDocument vd = (KVisualDocument) Class.forName(client + "VD_" + name).getConstructor().newInstance();
			vd.setDocument(doc);
			Method[] methods = dc.getClass().getDeclaredMethods();
			Arrays.sort(methods, Comparator.comparingInt(Method::getParameterCount));
			for (Method method : methods) {
				if (method.getName().equals("initRules")) {
					method.setAccessible(true);
					method.invoke(dc, Arrays.copyOf(new Object[] {doc, vd}, method.getParameterCount()));
				}
			}
			doc.addRule(new Rule() {
				public void apply(KernelEvent e) {
					vd.dispose();
				}
			}, KernelEventConstants.DO_CLOSE);
			doc.addRule(new Rule() {
				public void apply(KernelEvent e) {
					StartOperationEvent start = (StartOperationEvent) e;
					open(start.getClassName(), start.getOperation());
				}
			}, KernelEventConstants.START_OPERATION);
			doc.startOperation(operation);
			doc.fire(new KernelEvent(KernelEventConstants.DOCUMENT_INIT, doc));
			vd.build();
			JToolBar commands = new JToolBar();
			commands.setFloatable(false);
			addCommand(commands, doc, "Store", () -> store(doc));
			addCommand(commands, doc, "Export", () -> doc.fire(new KernelEvent(2039, doc)));
			addCommand(commands, doc, "Import", () -> doc.fire(new KernelEvent(2038, doc)));
			vd.add(commands, BorderLayout.NORTH);
			sharedInstance().desktop.add(vd);
			vd.setVisible(true);
			doc.showErrors();
			return vd;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void addCommand(JToolBar commands, KDocument doc, String name, Runnable action) {
		JButton button = new JButton(name);
		button.addActionListener(e -> {
			action.run();
			doc.showErrors();
		});
		commands.add(button);
	}

	private static void store(KDocument doc) {
		doc.fire(new KernelEvent(KernelEventConstants.DOCUMENT_VERIFY, doc));
		if (!doc.showErrors()) {
			doc.fire(new OperationDoneEvent(doc, new KDocument.Operation("Store"), Server.commit(doc)));
		}
	}
}
