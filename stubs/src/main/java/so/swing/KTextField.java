// Host framework stand-in: a text field.
package so.swing;

import javax.swing.JTextField;

public class KTextField extends JTextField {
}
