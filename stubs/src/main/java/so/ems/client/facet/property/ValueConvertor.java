// Host framework stand-in: a property value as text and back.
package so.ems.client.facet.property;

public interface ValueConvertor {
	Class<?> getValueClass();

	Object decode(String encodedString);

	String encode(Object value);
}
