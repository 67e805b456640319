/*
 * Holds one attribute's value within an owning map: a base value plus modifiers indexed by UUID,
 * by name (as sets) and by operation 0 to 2 (as sets). Every change sets a dirty flag and notifies
 * the owning map, which may in turn dirty instances of descendant attributes. `getTotalValue`
 * recomputes lazily, applying the three operations in order. It also folds in the modifiers of
 * every registered ancestor attribute and then lets the attribute bound the result.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance implements AttributeMap
{
	@Override
	public boolean hasModifier(final AttributeModifier2 attributeModifier2) {
		// Matches by UUID only, so a different object with the same UUID counts as present.
		return this.modifiersByUuid.get(attributeModifier2.getUuid()) != null;
	}

	private final Map modifiersByName;
	private final AbstractAttributeMap attributeMap;
	private final Map modifiersByUuid;
	private final Attribute attribute;
	private final Map modifiersByOperation;
	private double cachedValue;
	private double baseValue;
	private boolean dirty;

	public ModifiableAttributeInstance(final AbstractAttributeMap map, final Attribute attributeIn) {
		modifiersByOperation = Maps.newHashMap();
		modifiersByName = Maps.newHashMap();
		modifiersByUuid = Maps.newHashMap();
		dirty = true;
		attributeMap = map;
		attribute = attributeIn;

		// Only operations 0, 1 and 2 get a set. `getModifiersByOperation` returns null for any
		// other key.
		for (int i = 0; i < 3; ++i) {
			modifiersByOperation.put(i, Sets.newHashSet());
		}
		this.baseValue = attributeIn.getBase();
	}

	@Override
	public Attribute getAttribute() {
		return attribute;
	}

	@Override
	public Collection getAllModifiers() {
		final Set set = Sets.newHashSet();
		int operation = 0;
		final int operationCount = 3;
		while (true) {
			// Runs once over operations 0 to 2, merging them into a new set the caller may modify.
			for (int j = operation; j < operationCount; ++j, operation = j) {
				set.addAll(getModifiersByOperation(j));
			}
			break;
		}
		return set;
	}

	@Override
	public double getBaseValue() {
		return baseValue;
	}

	@Override
	public void setBaseValue(final double value) {
		// Setting the same base value neither dirties the cache nor notifies the map.
		if (value != getBaseValue()) {
			baseValue = value;
			markDirtyAndNotify();
		}
	}

	@Override
	public Collection getModifiersByOperation(final int operation) {
		return (Collection) modifiersByOperation.get(operation);
	}

	@Override
	public AttributeModifier2 getModifier(final UUID uuid) {
		return (AttributeModifier2) modifiersByUuid.get(uuid);
	}

	@Override
	public void addModifier(final AttributeModifier2 modifier) {
		// UUIDs must be unique within the instance, and adding a second modifier with an existing
		// UUID throws before any index changes.
		if (getModifier(modifier.getUuid()) != null) {
			throw new IllegalArgumentException(RailConnector.unscrambleEven(RenderStats.decodeXorB("")));
		}

		Set set = (Set) modifiersByName.get(modifier.getName());

		if (set == null) {
			set = Sets.newHashSet();
			modifiersByName.put(modifier.getName(), set);
		}
		((Set) modifiersByOperation.get(modifier.getOperation())).add(modifier);
		set.add(modifier);
		modifiersByUuid.put(modifier.getUuid(), modifier);
		markDirtyAndNotify();
	}

	/**
	 * Protected so the owning map can dirty child instances when a parent changes.
	 */
	protected void markDirtyAndNotify() {
		dirty = true;
		attributeMap.onInstanceChanged(this);
	}

	@Override
	public void removeModifier(final AttributeModifier2 modifier) {
		int operation = 0;
		final int operationCount = 3;
		while (true) {
			// Removes the modifier from all three operation sets without relying on its operation
			// value.
			for (int l = operation; l < operationCount; ++l, operation = l) {
				((Set) modifiersByOperation.get(l)).remove(modifier);
			}
			break;
		}
		final Set set = (Set) modifiersByName.get(modifier.getName());

		if (set != null) {
			set.remove(modifier);

			// Drops empty name sets, so `modifiersByName` never keeps an empty entry.
			if (set.isEmpty()) {
				modifiersByName.remove(modifier.getName());
			}
		}
		modifiersByUuid.remove(modifier.getUuid());
		markDirtyAndNotify();
	}

	@Override
	public void updateAll() {
		final Collection collection = getAllModifiers();

		if (collection == null) {
			return;
		}
		for (final AttributeModifier2 attributeModifier2 : Lists.newArrayList((Collection<AttributeModifier2>) collection)) {
			removeModifier(attributeModifier2);
		}
	}

	private double computeValue() {
		// Example: base 10 with an operation-0 amount of 2 gives 12. Operation-1 amounts 0.5 and
		// 0.5 each add 12×0.5, giving 24. An operation-2 amount of 0.1 multiplies by 1.1, giving
		// 26.4. Operation 1 scales the post-operation-0 sum, while operation 2 compounds.
		double d0 = getBaseValue();

		for (final AttributeModifier2 attributeModifier2 : collectModifiers(0)) {
			d0 += attributeModifier2.getAmount();
		}
		double d2 = d0;

		for (final AttributeModifier2 attributeModifier3 : collectModifiers(1)) {
			d2 += d0 * attributeModifier3.getAmount();
		}

		for (final AttributeModifier2 attributeModifier4 : collectModifiers(2)) {
			d2 *= 1.0 + attributeModifier4.getAmount();
		}

		return attribute.computeValue(d2);
	}

	/**
	 * Gathering into a set means a modifier present on both this instance and an ancestor is
	 * applied once.
	 */
	private Collection<AttributeModifier2> collectModifiers(final int operation) {
		final Set set = Sets.newHashSet(getModifiersByOperation(operation));

		for (Attribute iattribute = attribute.getParent(); iattribute != null; iattribute = iattribute.getParent()) {
			final AttributeMap iattributeinstance = attributeMap.getInstance(iattribute);

			if (iattributeinstance != null) {
				set.addAll(iattributeinstance.getModifiersByOperation(operation));
			}
		}

		return set;
	}

	@Override
	public double getTotalValue() {
		// The cached value stays valid until a base-value or modifier change, or a parent's change
		// relayed by the map, sets `dirty` again.
		if (dirty) {
			cachedValue = computeValue();
			dirty = false;
		}

		return cachedValue;
	}
}
