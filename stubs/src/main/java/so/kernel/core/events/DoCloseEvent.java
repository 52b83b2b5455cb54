// Host framework stand-in: closes the document's window.
package so.kernel.core.events;

import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

public class DoCloseEvent extends KernelEvent {
	public DoCloseEvent(KDocument doc) {
		super(KernelEventConstants.DO_CLOSE, doc);
	}
}
