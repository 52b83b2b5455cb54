// Host server stand-in: the server's date: this machine's clock.
package un.broker.sharedUtils;

import java.util.Date;

import so.kernel.core.KernelEvent;
import un.kernel.core.KDocument;

public class ServerDate extends Date {
	public void initServerDate(KDocument doc, KernelEvent e) {
		setTime(System.currentTimeMillis());
	}
}
