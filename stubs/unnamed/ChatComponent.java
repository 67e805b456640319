// Stand-in for the host game's game mode (its callers name it ChatComponent): not set, survival, creative, adventure, spectator, each with its id and name.
package unnamed;

public enum ChatComponent {
    NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    public static final ChatComponent DEFAULT = NOT_SET;
    public static final ChatComponent STANDARD = SURVIVAL;
    public static final ChatComponent MARKED = CREATIVE;
    public static final ChatComponent HIDDEN = SPECTATOR;
    public static final ChatComponent LOCAL = SPECTATOR;
    public static final ChatComponent CONNECTED = SPECTATOR;

    private final int id;

    ChatComponent(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * For NOT_SET this gives its lower-cased constant name, while the host game gives that mode an
     * empty name.
     */
    public String getName() {
        return this.name().toLowerCase();
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    public boolean isSurvivalOrAdventure() {
        return this == SURVIVAL || this == ADVENTURE;
    }

    public boolean isAdventure() {
        return this == ADVENTURE || this == SPECTATOR;
    }

    public boolean allowsFlight() {
        return this == CREATIVE || this == SPECTATOR;
    }

    public int getCount() {
        return this.id;
    }

    public int getIndex() {
        return this.id;
    }

    public boolean isCreativeMode() {
        return this.isCreative();
    }

    public boolean isInstantBuild() {
        return this.isCreative();
    }

    public boolean isSurvival() {
        return this.isSurvivalOrAdventure();
    }

    public boolean isAdventureMode() {
        return this.isAdventure();
    }

    /**
     * Leaves the abilities untouched in this stub, while the host game sets the flying,
     * creative-mode and invulnerability flags on them from the mode.
     */
    public void applyAbilities(MouseSettings abilities) {
    }

    public void applyTo(MouseSettings abilities) {
        this.applyAbilities(abilities);
    }

    public static ChatComponent byId(int id) {
        for (ChatComponent mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        return SURVIVAL;
    }

    public static ChatComponent fromName(String name) {
        for (ChatComponent mode : values()) {
            if (mode.getName().equals(name)) {
                return mode;
            }
        }
        return SURVIVAL;
    }

    public static ChatComponent getById(int id) {
        return byId(id);
    }
}
