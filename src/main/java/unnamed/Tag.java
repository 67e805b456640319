/*
 * Base of all tag types: each subclass supplies its id, binary write and load, copy and toString,
 * and Tag builds equality and hashing on that id alone. createTag maps ids 0 to 11 to fresh empty
 * instances.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.client.resources.data.AnimationFrame;
import net.minecraft.optifine.CompactArrayList;

public abstract class Tag {
	/**
	 * Delegates to isEmpty, which is false unless a subclass overrides it.
	 */
	public boolean hasNoTags() { return this.isEmpty(); }

	/**
	 * Holds twelve entries, as many as the ids createTag handles.
	 */
	public static final String[] TYPE_NAMES = { AnimationFrame.e(MetadataSerializer.unmaskPrimary("")), //
			StructureStart2.xorDecode(CompactArrayList.H("")), //
			AnimationFrame.e(MetadataSerializer.unmaskPrimary("")), //
			StructureStart2.xorDecode(CompactArrayList.H("")), //
			AnimationFrame.e(MetadataSerializer.unmaskPrimary("")), //
			StructureStart2.xorDecode(CompactArrayList.H("")), //
			AnimationFrame.e(MetadataSerializer.unmaskPrimary("")), //
			StructureStart2.xorDecode(CompactArrayList.H("")), //
			AnimationFrame.e(MetadataSerializer.unmaskPrimary("")), //
			StructureStart2.xorDecode(CompactArrayList.H("")), //
			AnimationFrame.e(MetadataSerializer.unmaskPrimary("")), //
			StructureStart2.xorDecode(CompactArrayList.H("")) };

	abstract void write(DataOutput output) throws IOException;

	abstract void load(DataInput input, int depth, NBTSizeTracker sizeTracker) throws IOException;

	public abstract Tag copy();

	@Override
	public abstract String toString();

	public abstract byte getTagId();

	protected Tag() {
	}

	@Override
	public int hashCode() {
		// Two tags of the same type therefore share a hash unless the subclass mixes in its value.
		return getTagId();
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Tag)) {
			return false;
		}

		Tag nbtbase = (Tag) other;
		// Any two tags with the same id are equal here; subclasses call this first and then
		// compare values.
		return (getTagId() != nbtbase.getTagId()) ? false : true;
	}

	protected String describe() {
		return toString();
	}

	public boolean isEmpty() {
		return false;
	}

	protected static Tag createTag(byte id) {
		switch (id) {
		case 0:
			return new EndTag();
		case 1:
			return new ByteTag();
		case 2:
			return new ShortTag();
		case 3:
			return new IntTag();
		case 4:
			return new LongTag();
		case 5:
			return new FloatTag();
		case 6:
			return new DoubleTag();
		case 7:
			return new ByteArrayTag();
		case 8:
			return new StringTag();
		case 9:
			return new ListTag();
		case 10:
			return new CompoundTag();
		case 11:
			return new IntArrayTag();
		default:
			// Unknown ids, including negatives and 12 or above, return null, so callers must
			// check.
			return null;
		}
	}
}
