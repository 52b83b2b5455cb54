// Host framework stand-in: 1 close, 4 close and start anew, 0 keep open.
package so.kernel.client;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class KEndOfTransactionDialog extends JDialog {
	private final JPanel buttons = new JPanel();
	private int option;

	public KEndOfTransactionDialog(Frame owner, String message) {
		super(owner, message, true);
		add(new JLabel(message), BorderLayout.NORTH);
		add(buttons);
		addOption("Close", 1);
		addOption("New", 4);
		addOption("Keep open", 0);
		pack();
	}

	private void addOption(String label, int value) {
		JButton button = new JButton(label);
		button.addActionListener(e -> {
			option = value;
			dispose();
		});
		buttons.add(button);
	}

	public int getOption() {
		return option;
	}
}
