/*
 * Keeps a registry of attribute instances under three indexes: by name, by `Attribute` object, and
 * a multimap from each ancestor attribute to every attribute below it. Subclasses choose the
 * instance type through `createInstance`, and `registerAttribute` fills all three indexes at once.
 * Modifier multimaps keyed by attribute name are applied or removed by looking each name up. Names
 * with no registered instance are skipped silently. `onInstanceChanged` does nothing here and
 * exists for subclasses to override.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

import net.minecraft.optifine.ReflectorConstructor;
import net.minecraft.realms.RealmsServerPing;

public abstract class AbstractAttributeMap
{
	public AttributeMap getAttributeByName(final String name) { return this.getInstanceByName(name); }
	/**
	 * Forwards to `reapplyModifiers`, so adding a modifier that is already present replaces it
	 * instead of failing.
	 */
	public void addAttributes(final Multimap modifiers) { this.reapplyModifiers(modifiers); }
	public AttributeMap getAttributeInstance(final Attribute a) { return this.getInstance(a); }
	public void removeAttributes(final Multimap modifiers) { this.removeModifiers(modifiers); }
	protected final Map instancesByName;
	/**
	 * Maps every ancestor, not only the direct parent, to the descendant attribute.
	 */
	protected final Multimap childrenByParent;
	protected final Map instancesByAttribute = Maps.newHashMap();

	public void onInstanceChanged(final AttributeMap i) {}

	public AbstractAttributeMap() {
		instancesByName = new CaseInsensitiveMap();
		childrenByParent = HashMultimap.create();
	}

	public AttributeMap getInstanceByName(final String name) {
		return (AttributeMap) instancesByName.get(name);
	}

	public AttributeMap getInstance(final Attribute a) {
		return (AttributeMap) instancesByAttribute.get(a);
	}

	/**
	 * Duplicates are detected by name only, before anything is stored, so a rejected attribute
	 * leaves all three indexes untouched.
	 */
	public AttributeMap registerAttribute(final Attribute a) {
		if (instancesByName.containsKey(a.getName())) {
			throw new IllegalArgumentException(ReflectorConstructor.e(RealmsServerPing.e("")));
		}

		final AttributeMap attributemodifiable = createInstance(a);
		instancesByName.put(a.getName(), attributemodifiable);
		instancesByAttribute.put(a, attributemodifiable);

		// Walks the whole parent chain. For example, if `a` has parent P and P has parent G, both
		// P→a and G→a are recorded.
		for (Attribute iattribute = a.getParent(); iattribute != null; iattribute = iattribute.getParent()) {
			childrenByParent.put(iattribute, a);
		}

		return attributemodifiable;
	}

	protected abstract AttributeMap createInstance(final Attribute p0);

	public Collection getAllInstances() {
		return instancesByName.values();
	}

	public void removeModifiers(final Multimap modifiers) {
		for (final Map.Entry<String, AttributeModifier2> entry : (Collection<Map.Entry<String, AttributeModifier2>>) modifiers.entries()) {
			final AttributeMap iattributeinstance = getInstanceByName(entry.getKey());

			if (iattributeinstance != null) {
				iattributeinstance.removeModifier(entry.getValue());
			}
		}
	}

	public void reapplyModifiers(final Multimap modifiers) {
		for (final Map.Entry<String, AttributeModifier2> entry : (Collection<Map.Entry<String, AttributeModifier2>>) modifiers.entries()) {
			final AttributeMap iattributeinstance = getInstanceByName(entry.getKey());

			if (iattributeinstance != null) {
				// Removing first means a modifier applied twice does not hit
				// `ModifiableAttributeInstance.addModifier`'s duplicate-UUID check.
				iattributeinstance.removeModifier(entry.getValue());
				iattributeinstance.addModifier((AttributeModifier2) entry.getValue());
			}
		}
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeText(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = (5 << 4) ^ (2 ^ 5);
		final int lastKey = (5 << 4) ^ 5;
		// Working back from the last character, the last character and every second one before it
		// use `lastKey`, and the others use `nextKey`. An odd-length input ends at index 0 with
		// `lastKey`.
		for (int index = input.length() - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeLabel(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = (3 << 3) ^ 1;
		final int lastKey = ((2 ^ 5) << 3) ^ (2 ^ 5);
		for (int index = input.length() - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}
}
