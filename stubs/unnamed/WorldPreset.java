// Stand-in for the host game's customized world preset: a name, an icon and the settings it fills in.
package unnamed;

public class WorldPreset {
	public final String name;
	public final ResourceLocation2 icon;
	public final GameSettings settings;

	public WorldPreset(String name, ResourceLocation2 icon, GameSettings settings) {
		this.name = name;
		this.icon = icon;
		this.settings = settings;
	}
}
