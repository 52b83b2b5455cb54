// Host framework stand-in: a date typed in the given styles.
package so.kernel.core.client.facets;

import java.text.DateFormat;
import java.text.ParseException;

import so.kernel.core.Data;
import so.swing.KPopupBox;

public class VisualFacetCalendarChooser extends VisualFacetJTextField<KPopupBox> {
	private final DateFormat format;

	public VisualFacetCalendarChooser(Data data, KPopupBox component, int dateStyle, int timeStyle) {
		super(data, component);
		format = timeStyle < 0 ? DateFormat.getDateInstance(dateStyle)
				: DateFormat.getDateTimeInstance(dateStyle, timeStyle);
	}

	protected String format(Object content) {
		return content == null ? "" : format.format(content);
	}

	protected Object parse(String text) {
		try {
			return format.parse(text);
		} catch (ParseException e) {
			return data.getContent();
		}
	}
}
