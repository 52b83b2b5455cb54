// Host framework stand-in: a file list column.
package so.ems.client.facet.property;

public class PropertyColumn {
	private final String title;
	private final ValueConvertor convertor;

	public PropertyColumn(String title, ValueConvertor convertor) {
		this.title = title;
		this.convertor = convertor;
	}

	public String getTitle() {
		return title;
	}

	public ValueConvertor getConvertor() {
		return convertor;
	}
}
