// Host framework stand-in: checks a cell's value.
package so.ems.client.facet.property;

public interface CellValidator {
	boolean validate(Object value);
}
