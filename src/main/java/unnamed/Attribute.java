/*
 * Describes a named attribute with a base value, save flag, parent and value-mapping method.
 */
package unnamed;

public interface Attribute {
	String getName();

	double getBase();

	boolean isSaved();

	double computeValue(double value);

	Attribute getParent();
}
