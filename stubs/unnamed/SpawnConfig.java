// Stand-in for the host game's world settings: seed, game mode, world type and options a new world is made with.
package unnamed;

/**
 * Seed, game mode, map features, hardcore and world type are fixed when built; bonus chest,
 * commands and generator options are set later through calls that return this for chaining.
 */
public final class SpawnConfig {
	private final long seed;
	private final ChatComponent gameType;
	private final boolean mapFeaturesEnabled;
	private final boolean hardcoreEnabled;
	private final SpawnCategory terrainType;
	private boolean bonusChestEnabled;
	private boolean commandsAllowed;
	private String generatorOptions;

	public SpawnConfig(long seed, ChatComponent gameType, boolean mapFeaturesEnabled, boolean hardcoreEnabled, SpawnCategory terrainType) {
		this.seed = seed;
		this.gameType = gameType;
		this.mapFeaturesEnabled = mapFeaturesEnabled;
		this.hardcoreEnabled = hardcoreEnabled;
		this.terrainType = terrainType;
		this.generatorOptions = "";
	}

	public SpawnConfig enable() {
		this.bonusChestEnabled = true;
		return this;
	}

	public SpawnConfig enableCommands() {
		this.commandsAllowed = true;
		return this;
	}

	public SpawnConfig setLabel(String generatorOptions) {
		this.generatorOptions = generatorOptions;
		return this;
	}

	public long getId() {
		return this.seed;
	}

	public long getSeed() {
		return this.seed;
	}

	public ChatComponent getType() {
		return this.gameType;
	}

	public ChatComponent getGameMode() {
		return this.gameType;
	}

	public boolean isFlagged() {
		return this.mapFeaturesEnabled;
	}

	public boolean isPersistent() {
		return this.hardcoreEnabled;
	}

	public boolean isHardcore() {
		return this.hardcoreEnabled;
	}

	public SpawnCategory getCategory() {
		return this.terrainType;
	}

	public SpawnCategory getSpawnCategory() {
		return this.terrainType;
	}

	public String getLabel() {
		return this.generatorOptions;
	}

	public boolean isMarked() {
		return this.commandsAllowed;
	}

	public boolean isEnabled() {
		return this.bonusChestEnabled;
	}

	public boolean isBonusChest() {
		return this.bonusChestEnabled;
	}

	public static ChatComponent typeOf(int id) {
		for (ChatComponent type : ChatComponent.values()) {
			if (type.ordinal() == id) {
				return type;
			}
		}
		return null;
	}

	public static String xorDecodeHigh(String s) {
		return s;
	}

	public static String xorDecodeLow(String s) {
		return s;
	}
}
