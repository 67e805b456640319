/*
 * Read and update access to a block's property values, with default getValue overloads that cast
 * the generic result for boolean, integer and facing properties.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

public interface BlockState {

	public BlockState cycleProperty(Property2 prop);

	public BlockState withProperty(Property2 prop, Comparable value);

	public Collection getPropertyKeys();

	public ImmutableMap getProperties();

	/**
	 * The return type is inferred at the call site, so a mismatched expected type fails with a
	 * ClassCastException only where the value is used.
	 */
	public <T extends Comparable> T getValue(Property2 prop);

	public default Boolean getValue(BooleanProperty prop) {
		return (Boolean) this.getValue((Property2) prop);
	}

	public default Integer getValue(IntegerProperty prop) {
		return (Integer) this.getValue((Property2) prop);
	}

	public default EnumFacing2 getValue(FacingProperty prop) {
		return (EnumFacing2) this.getValue((Property2) prop);
	}

	public Block3 getBlock();
}
