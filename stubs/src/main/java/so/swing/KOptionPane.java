// Host framework stand-in: message dialogs.
package so.swing;

import javax.swing.JOptionPane;

public class KOptionPane extends JOptionPane {
}
