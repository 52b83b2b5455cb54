// Host framework stand-in: what an error is addressed to.
package so.kernel.core;

import un.kernel.core.KDocument;

public interface MessageDestination {
	KDocument getDocument();
}
