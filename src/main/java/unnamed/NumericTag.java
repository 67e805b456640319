package unnamed;

public abstract class NumericTag extends Tag {

	/**
	 * Abstract: only subclasses are instantiated
	 */
	protected NumericTag() {
	}

	/**
	 * Return the value of this tag as a long
	 */
	public abstract long asLong();

	/**
	 * Return the value of this tag as an int
	 */
	public abstract int asInt();

	/**
	 * Return the value of this tag as a short
	 */
	public abstract short asShort();

	/**
	 * Return the value of this tag as a byte
	 */
	public abstract byte asByte();

	/**
	 * Return the value of this tag as a double
	 */
	public abstract double asDouble();

	/**
	 * Return the value of this tag as a float
	 */
	public abstract float asFloat();

}
