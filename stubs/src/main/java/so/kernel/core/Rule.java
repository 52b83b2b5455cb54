// Host framework stand-in: a rule; its errors go to the document.
package so.kernel.core;

public abstract class Rule {
	public abstract void apply(KernelEvent e);

	protected void setError(MessageDestination destination, String message) {
		destination.getDocument().addError(message);
	}

	protected void setError(DataField field, String message, KernelEvent e) {
		setError(field, message);
	}

	protected void setError(MessageDestination destination, String message, MessageDestination focus, int event) {
		setError(destination, message);
	}

	protected MessageDestination getList(final MessageDestination[] destinations) {
		return destinations[0]::getDocument;
	}
}
