/*
 * Converts an entity's attribute map to and from NBT. saveAttributes writes one compound per
 * attribute instance with its name, base value and a list of its saved modifiers. loadAttributes
 * reads such a list back, matching each entry to an existing instance by name. It then sets that
 * instance's base value and replaces its modifiers by UUID. A modifier is stored as name, amount,
 * operation and the two halves of its UUID, and readModifier rebuilds it from that compound. The
 * public constants define the shared attributes, each with a default value followed by a minimum
 * and a maximum.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import net.minecraft.client.AnvilConverterException;
import net.minecraft.optifine.HttpPipelineConnection;
import net.minecraft.optifine.RangeInt;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class for saving and loading entity attributes such as speed.
 */
public class AttributeUtil {
	/**
	 * Max health defaults to 20 with no practical upper bound.
	 */
	public static final Attribute MAX_HEALTH = (new RangedAttribute((Attribute)null, HttpPipelineConnection.e(RangeInt.e("")), 20.0D, 0.0D, Double.MAX_VALUE))
	.setLegacyName(StringDecoder.decode(AnvilConverterException.H(""))).setSaved(true);
	/**
	 * Follow range defaults to 32 and is capped at 2048.
	 */
	public static final Attribute FOLLOW_RANGE = (new RangedAttribute((Attribute)null, HttpPipelineConnection.e(RangeInt.e("")), 32.0D, 0.0D, 2048.0D))
	.setLegacyName(StringDecoder.decode(AnvilConverterException.H("")));
	/**
	 * Knockback resistance is a fraction from 0 to 1, default 0.
	 */
	public static final Attribute KNOCKBACK_RESISTANCE = (new RangedAttribute((Attribute)null, HttpPipelineConnection.e(RangeInt.e("")), 0.0D, 0.0D, 1.0D))
	.setLegacyName(StringDecoder.decode(AnvilConverterException.H("")));
	public static final Attribute MOVEMENT_SPEED = (new RangedAttribute((Attribute)null, HttpPipelineConnection.e(RangeInt.e("")), 0.699999988079071D, 0.0D, Double.MAX_VALUE))
	.setLegacyName(StringDecoder.decode(AnvilConverterException.H(""))).setSaved(true);
	/**
	 * Unlike the four above, attack damage gets no legacy name.
	 */
	public static final Attribute ATTACK_DAMAGE = (new RangedAttribute((Attribute)null, HttpPipelineConnection.e(RangeInt.e("")), 2.0D, 0.0D, Double.MAX_VALUE));
	private static final Logger LOGGER = LogManager.getLogger();

	public static void loadAttributes(AbstractAttributeMap map, ListTag list) {
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag nbttagcompound = list.getCompound(i);
			AttributeMap iattributeinstance = map.getInstanceByName(nbttagcompound.getString(StringDecoder.decode(AnvilConverterException.H(""))));

			// An entry whose name matches no instance in the map is logged and skipped; the rest
			// of the list still loads.
			if (iattributeinstance != null) {
				loadAttributeInstance(iattributeinstance, nbttagcompound);
			} else {
				LOGGER.warn(new StringBuilder().insert(0, HttpPipelineConnection.e(RangeInt.e(""))).append(nbttagcompound.getString(StringDecoder.decode(AnvilConverterException.H("")))).append(HttpPipelineConnection.e(RangeInt.e(""))).toString());
			}
		}
	}

	private static void loadAttributeInstance(AttributeMap instance, CompoundTag tag) {
		String s = AnvilConverterException.H("");
		instance.setBaseValue(tag.getDouble(StringDecoder.decode(RangeInt.e(""))));

		// Modifiers are read only if the key holds an NBT list (type 9), and its elements are read
		// as compounds (type 10).
		if (tag.hasTagOfType(HttpPipelineConnection.e(s), 9)) {
			ListTag nbttaglist = tag.getList(StringDecoder.decode(AnvilConverterException.H("")), 10);

			for (int i = 0; i < nbttaglist.size(); ++i) {
				AttributeModifier2 attributemodifier;

				// An entry that readModifier cannot build comes back null and is skipped.
				if ((attributemodifier = readModifier(nbttaglist.getCompound(i))) != null) {
					AttributeModifier2 attributemodifier1;

					// An existing modifier with the same UUID is removed first, so loading
					// replaces it instead of stacking a second copy.
					if ((attributemodifier1 = instance.getModifier(attributemodifier.getUuid())) != null) {
						instance.removeModifier(attributemodifier1);
					}

					instance.addModifier(attributemodifier);
				}
			}
		}
	}

	/**
	 * Uses the given attribute map to create a NBT tag list which is then returned.
	 */
	public static ListTag saveAttributes(AbstractAttributeMap map) {
		// Every instance in the map gives one entry, including instances with no modifiers.
		ListTag nbttaglist = new ListTag();
		Iterator iterator1;
		Iterator iterator = iterator1 = map.getAllInstances().iterator();

		while (iterator.hasNext()) {
			AttributeMap iattributeinstance;
			iterator1 = iterator;

			iattributeinstance = (AttributeMap)iterator1.next();
			iterator1 = iterator;
			nbttaglist.add(saveAttributeInstance(iattributeinstance));
		}

		return nbttaglist;
	}

	public static AttributeModifier2 readModifier(CompoundTag tag) {
		// The UUID is rebuilt from two longs, most significant bits first, as writeModifier stored
		// them.
		UUID uuid = new UUID(tag.getLong(StringDecoder.decode(RangeInt.e(""))), tag.getLong(HttpPipelineConnection.e(AnvilConverterException.H(""))));

		try {
			return new AttributeModifier2(uuid, tag.getString(StringDecoder.decode(RangeInt.e(""))), tag.getDouble(HttpPipelineConnection.e(AnvilConverterException.H(""))), tag.getInt(StringDecoder.decode(RangeInt.e(""))));
		} catch (Exception exception) {
			LOGGER.warn(new StringBuilder().insert(0, HttpPipelineConnection.e(AnvilConverterException.H(""))).append(exception.getMessage()).toString());
			return null;
		}
	}

	private static CompoundTag saveAttributeInstance(AttributeMap instance) {
		CompoundTag nbttagcompound = new CompoundTag();
		Attribute iattribute = instance.getAttribute();
		String s = RangeInt.e("");
		nbttagcompound.putString(StringDecoder.decode(AnvilConverterException.H("")), iattribute.getName());
		nbttagcompound.putDouble(HttpPipelineConnection.e(s), instance.getBaseValue());
		Collection collection;

		// The modifier list is written only when the instance has modifiers. If none of them is
		// flagged as saved, an empty list is still written.
		if ((collection = instance.getAllModifiers()) != null && !collection.isEmpty()) {
			ListTag nbttaglist = new ListTag();
			Iterator iterator1;
			Iterator iterator = iterator1 = collection.iterator();

			while (true) {
				if (!iterator.hasNext()) {
					nbttagcompound.put(StringDecoder.decode(RangeInt.e("")), nbttaglist);
					break;
				}

				AttributeModifier2 attributemodifier;
				iterator1 = iterator;

				// Only modifiers flagged as saved are written
				if (!(attributemodifier = (AttributeModifier2)iterator.next()).isSaved()) {
					continue;
				}

				iterator1 = iterator;
				nbttaglist.add(AttributeUtil.writeModifier(attributemodifier));
			}
		}

		return nbttagcompound;
	}

	/**
	 * Writes the fields readModifier expects: name, amount, operation, and the UUID split into its
	 * most and least significant 64-bit halves.
	 */
	private static CompoundTag writeModifier(AttributeModifier2 modifier) {
		CompoundTag nbttagcompound = new CompoundTag();
		String s = AnvilConverterException.H("");
		String s1 = RangeInt.e("");
		String s2 = AnvilConverterException.H("");
		String s3 = RangeInt.e("");
		nbttagcompound.putString(HttpPipelineConnection.e(AnvilConverterException.H("")), modifier.getName());
		nbttagcompound.putDouble(StringDecoder.decode(s3), modifier.getAmount());
		nbttagcompound.putInt(HttpPipelineConnection.e(s2), modifier.getOperation());
		nbttagcompound.putLong(StringDecoder.decode(s1), modifier.getUuid().getMostSignificantBits());
		nbttagcompound.putLong(HttpPipelineConnection.e(s), modifier.getUuid().getLeastSignificantBits());
		return nbttagcompound;
	}
}
