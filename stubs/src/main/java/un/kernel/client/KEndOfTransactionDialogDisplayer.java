// Host framework stand-in: shows the end dialog.
package un.kernel.client;

import so.kernel.client.KEndOfTransactionDialog;

public class KEndOfTransactionDialogDisplayer {
	public static void showKEndOfTransaction(KEndOfTransactionDialog dialog) {
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
	}
}
