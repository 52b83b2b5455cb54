// Host framework stand-in: messages; no translations ship.
package so.i18n;

public class IntlObj {
	public static String createMessage(String module, String phrase) {
		return phrase;
	}
}
