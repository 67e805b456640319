// Stand-in for the host game's light kinds: sky light and block light, each with the value it has where nothing is known.
package unnamed;

public enum LightType {
	SKY(15), BLOCK(0);

	public final int defaultValue;
	public final int defaultLightValue;

	LightType(int defaultValue) {
		this.defaultValue = defaultValue;
		this.defaultLightValue = defaultValue;
	}
}
