/*
 * Holds one attribute modifier: an amount, an operation code from 0 to 2, a non-empty name and a
 * UUID, all fixed, plus a mutable save flag that starts true. Identity is the UUID alone, so
 * equals and hashCode ignore amount, name and operation.
 */
package unnamed;

import com.pelroza.client.dev.event.Event;

import io.netty.util.internal.ThreadLocalRandom;

import java.util.UUID;

import org.apache.commons.lang3.Validate;

public class AttributeModifier2 {
	private final double amount;
	private final int operation;
	private final String name;
	private final UUID uuid;
	private boolean saved;

	/**
	 * Fields are assigned before validation. Validate.notEmpty throws NullPointerException for a
	 * null name and IllegalArgumentException for an empty one. inclusiveBetween rejects any
	 * operation outside 0 to 2, such as 3.
	 */
	public AttributeModifier2(UUID uuid, String name, double amount, int operation) {
		String nameMessage = MetadataSerializer.unmaskPrimary("");
		this.saved = true;
		this.uuid = uuid;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
		Validate.notEmpty(name, TagParseException.xorDecodeEven(nameMessage), new Object[0]);
		Validate.inclusiveBetween(0L, 2L, (long) operation, ItemModelCache.decodeStringReverse(Event.decode("")));
	}

	public AttributeModifier2(String name, double amount, int operation) {
		// Draws a fresh UUID through MathHelper2 from the current thread's random source, so
		// callers need not supply one.
		this(MathHelper2.randomUuid(ThreadLocalRandom.current()), name, amount, operation);
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public String getName() {
		return this.name;
	}

	public int getOperation() {
		return this.operation;
	}

	public double getAmount() {
		return this.amount;
	}

	public boolean isSaved() {
		return this.saved;
	}

	/**
	 * Returns this so the call can be chained.
	 */
	public AttributeModifier2 setSaved(boolean saved) {
		this.saved = saved;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			AttributeModifier2 modifier = (AttributeModifier2) other;
			// Two modifiers with the same UUID are equal even if their amount, name or operation
			// differ.
			return this.uuid != null ? this.uuid.equals(modifier.uuid) : modifier.uuid == null;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return this.uuid != null ? this.uuid.hashCode() : 0;
	}

	@Override
	public String toString() {
		return TagParseException.xorDecodeEven(Event.decode("")) + this.amount
				+ ItemModelCache.decodeStringReverse(MetadataSerializer.unmaskPrimary("")) + this.operation
				+ TagParseException.xorDecodeEven(Event.decode("")) + this.name + '\''
				+ ItemModelCache.decodeStringReverse(MetadataSerializer.unmaskPrimary("")) + this.uuid
				+ TagParseException.xorDecodeEven(Event.decode("")) + this.saved + '}';
	}

	// XOR-decodes the string from its last character backwards, alternating two keys
	public static String decode(String encoded) {
		int spareKey = 5 << 4 ^ 5;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 3 ^ 2;
		int firstKey = 4 << 3 ^ 4;

		// Walks down from the last index, so the last character always takes firstKey and the
		// pairing depends on length. For length 3, indices 2 and 0 use firstKey and index 1 uses
		// secondKey. An empty string returns empty.
		for (int index = length - 1; index >= 0; ) {
			chars[index] = (char) (encoded.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (encoded.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}

	// XOR-decodes the string from its last character backwards, alternating two keys
	public static String decodeAlt(String encoded) {
		int spareKey = (2 ^ 5) << 4;
		int length = encoded.length();
		char[] chars = new char[length];
		int secondKey = 3 << 3 ^ 5;
		int firstKey = 5 << 4 ^ (2 ^ 5) << 1;

		// Uses the same pairing as decode, but with different keys.
		for (int index = length - 1; index >= 0; ) {
			chars[index] = (char) (encoded.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (encoded.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}
}
