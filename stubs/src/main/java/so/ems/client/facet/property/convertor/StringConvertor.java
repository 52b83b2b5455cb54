// Host framework stand-in: text values as they are.
package so.ems.client.facet.property.convertor;

import so.ems.client.facet.property.ValueConvertor;

public class StringConvertor implements ValueConvertor {
	private static final StringConvertor INSTANCE = new StringConvertor();

	public static StringConvertor getInstance() {
		return INSTANCE;
	}

	public Class<?> getValueClass() {
		return String.class;
	}

	public Object decode(String encodedString) {
		return encodedString;
	}

	public String encode(Object value) {
		return value.toString();
	}
}
