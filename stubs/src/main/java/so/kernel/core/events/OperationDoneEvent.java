// Host framework stand-in: the final action is committed.
package so.kernel.core.events;

import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

public class OperationDoneEvent extends KernelEvent {
	private final KDocument.Operation finalAction;
	private final CommitedServerEvent serverEvent;

	public OperationDoneEvent(KDocument doc, KDocument.Operation finalAction, CommitedServerEvent serverEvent) {
		super(KernelEventConstants.OPERATION_DONE, doc);
		this.finalAction = finalAction;
		this.serverEvent = serverEvent;
	}

	public KDocument.Operation getFinalAction() {
		return finalAction;
	}

	public CommitedServerEvent getServerEvent() {
		return serverEvent;
	}

	public KDocument getDocument() {
		return getSource();
	}
}
