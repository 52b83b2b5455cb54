// Host framework stand-in: a calendar chooser's field; dates are typed.
package so.swing;

public class KPopupBox extends KTextField {
}
