/*
 * An attribute map whose instances are `ModifiableAttributeInstance`. When an instance changes, it
 * is added to the watched set if its attribute is marked saved. Instances of all descendant
 * attributes are then dirtied so their cached totals pick up inherited modifiers. Name lookups
 * fall back to legacy names registered through `RangedAttribute`.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ServersideAttributeMap extends AbstractAttributeMap
{
	private final Set watchedInstances = Sets.newHashSet();
	protected final Map instancesByLegacyName = new CaseInsensitiveMap();

	public Set getWatchedAttributes() {
		return watchedInstances;
	}

	@Override
	public void onInstanceChanged(final AttributeMap iattributeinstance) {
		if (iattributeinstance.getAttribute().isSaved()) {
			watchedInstances.add(iattributeinstance);
		}

		// `childrenByParent` holds every descendant, and each dirtied child re-enters this method,
		// so deeper descendants may be marked more than once.
		for (final Attribute iattribute : (Collection<Attribute>) childrenByParent.get(iattributeinstance.getAttribute())) {
			final ModifiableAttributeInstance attributeinstance = getModifiableInstance((Attribute) iattribute);

			if (attributeinstance != null) {
				attributeinstance.markDirtyAndNotify();
			}
		}
	}

	public ModifiableAttributeInstance getModifiableInstance(final Attribute attribute) {
		return (ModifiableAttributeInstance) super.getInstance(attribute);
	}

	@Override
	public AttributeMap getInstance(final Attribute attribute) {
		return getModifiableInstance(attribute);
	}

	@Override
	public ModifiableAttributeInstance getInstanceByName(final String name) {
		// The standard name is tried first, and the legacy alias only when it is not found.
		AttributeMap iattributeinstance = super.getInstanceByName(name);

		if (iattributeinstance == null) {
			iattributeinstance = (AttributeMap) instancesByLegacyName.get(name);
		}

		return (ModifiableAttributeInstance) iattributeinstance;
	}

	@Override
	public AttributeMap registerAttribute(final Attribute attribute) {
		final AttributeMap iattributeinstance = super.registerAttribute(attribute);

		// Registered after the super call, so a duplicate standard name throws before any alias is
		// stored.
		if (attribute instanceof RangedAttribute && ((RangedAttribute) attribute).getLegacyName() != null) {
			instancesByLegacyName.put(((RangedAttribute) attribute).getLegacyName(), iattributeinstance);
		}

		return iattributeinstance;
	}

	@Override
	protected AttributeMap createInstance(final Attribute attribute) {
		return new ModifiableAttributeInstance(this, attribute);
	}

	/**
	 * Unlike the watched set, this scans all registered instances and returns every one whose
	 * attribute is saved, whether or not it has changed.
	 */
	public Collection getModifiedInstances() {
		final Set set = Sets.newHashSet();

		for (final AttributeMap iattributeinstance : (Collection<AttributeMap>) getAllInstances()) {
			if (iattributeinstance.getAttribute().isSaved()) {
				set.add(iattributeinstance);
			}
		}

		return set;
	}
}
