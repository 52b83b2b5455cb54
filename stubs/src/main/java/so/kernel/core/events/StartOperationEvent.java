// Host framework stand-in: opens a document with an operation.
package so.kernel.core.events;

import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

public class StartOperationEvent extends KernelEvent {
	private final String className;
	private final String operation;

	public StartOperationEvent(KDocument doc, String className, String operation) {
		super(KernelEventConstants.START_OPERATION, doc);
		this.className = className;
		this.operation = operation;
	}

	public String getClassName() {
		return className;
	}

	public String getOperation() {
		return operation;
	}
}
