/*
 * Holds a string tag with id 8 whose value is never null: the constructor rejects null, load reads
 * it with readUTF, and write emits it with writeUTF.
 */
package unnamed;

import com.pelroza.client.dev.utils.font.CFont;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import net.minecraft.util.IntHashMap;
import net.minecraft.world.biome.BiomeCache;

public class StringTag extends Tag
{

	// Stored string value
	private String value;

	// Constructor with explicit value
	public StringTag(String si)
	{
		this.value = si;

		// The field is assigned first, but a null argument still aborts construction with
		// IllegalArgumentException.
		if (si == null)
		{
			throw new IllegalArgumentException(
					WorldBorder2.decodeStringB(BiomeCache.e("")));
		}
	}

	// Default constructor
	public StringTag() {
		// Delegates with the empty string, so a default tag reports isEmpty() as true.
		this("");
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.value.hashCode();
	}

	/* ================= Serialization ================ */

	@Override
	void load(DataInput input, int depth, NBTSizeTracker sizeTracker)
			throws IOException
	{
		// The tracker is charged after reading, in proportion to length: a 10-character string
		// adds 160.
		this.value = input.readUTF();
		// Rough accounting: 16 bits per char
		sizeTracker.add(16 * this.value.length());
	}

	@Override
	void write(DataOutput output) throws IOException
	{
		output.writeUTF(this.value);
	}

	/* ================= Basics ================ */

	@Override
	public byte getTagId()
	{
		return (byte) 8;
	}

	@Override
	public Tag copy()
	{
		return new StringTag(this.value);
	}

	@Override
	public boolean isEmpty()
	{
		return this.value.isEmpty();
	}

	@Override
	public String toString() {
		// Wraps the value between a decoded prefix and suffix, replacing one decoded substring
		// inside it; describe() returns the raw value instead.
		StringBuilder sb = new StringBuilder();

		sb.append(IntHashMap.H(BiomeCache.e("")));
		sb.append(this.value.replace(WorldBorder2.decodeStringB(CFont.decodeString("")),
				IntHashMap.H(BiomeCache.e(""))));
		sb.append(WorldBorder2.decodeStringB(CFont.decodeString("")));

		return sb.toString();
	}

	@Override
	public boolean equals(Object other) {
		if (!super.equals(other)) {
			return false;
		}

		StringTag stringTag = (StringTag) other;

		return ((this.value == null && stringTag.value == null)
				|| (this.value != null && this.value.equals(stringTag.value)));
	}

	@Override
	public String describe() {
		return this.value;
	}
}
