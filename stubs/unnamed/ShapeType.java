// Stand-in for the host game's log axis: how a log block lies.
package unnamed;

public enum ShapeType implements SerializableName {
	NORMAL, X, TURNED, COMBINED;

	@Override
	public String getSerializedName() {
		return this.name().toLowerCase();
	}
}
