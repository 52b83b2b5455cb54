// Host framework stand-in: a document: rules, operation, errors.
package un.kernel.core;

import java.util.ArrayList;
import java.util.List;

import so.kernel.client.DesktopMain;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.swing.KOptionPane;
import un.broker.server.Server;

public abstract class KDocument extends DataSet {
	private final List<Object[]> rules = new ArrayList<>();
	private final List<String> errors = new ArrayList<>();
	private Operation startedOperation;

	public void addRule(Rule rule, int event) {
		addRule(rule, event, null);
	}

	public void addRule(Rule rule, int event, DataField field) {
		rules.add(new Object[] {rule, event, field});
	}

	public void fire(KernelEvent e) {
		for (Object[] rule : rules) {
			if (rule[1].equals(e.getId()) && (rule[2] == null || rule[2] == e.getDataField())) {
				((Rule) rule[0]).apply(e);
			}
		}
	}

	public void startOperation(String name) {
		startedOperation = new Operation(name);
	}

	public Operation getStartedOperation() {
		return startedOperation;
	}

	public TransactionEvent applyMiddleEvent(int event, DataSet source) {
		return Server.apply(event, source);
	}

	public void addError(String message) {
		errors.add(message);
	}

	public boolean showErrors() {
		if (errors.isEmpty()) {
			return false;
		}
		String message = String.join("\n", errors);
		errors.clear();
		KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), message);
		return true;
	}

	// no archived reference is served
	public static boolean isUsingAref(KDocument doc) {
		return false;
	}

	public List<String[]> getArefHistorizeSO(String table) {
		return getHistorizeSnapshot(table);
	}

	public List<String[]> getHistorizeSnapshot(String table) {
		return Server.table(table);
	}

	public static class Operation {
		private final String name;

		public Operation(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getHumanName() {
			return name;
		}
	}
}
