package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

public interface StateHolder {

	public StateHolder cycleProperty(Property2 prop);

	public StateHolder withProperty(Property2 prop, Comparable value);

	public Collection getPropertyKeys();

	public ImmutableMap getProperties();

	public Comparable getValue(Property2 prop);

	public Block2 getBlock();
}
