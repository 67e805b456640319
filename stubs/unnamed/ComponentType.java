// Stand-in for the host game's chat click action: what clicking a piece of chat does, each with its name.
package unnamed;

public enum ComponentType {
    OPEN_URL, OPEN_FILE, RUN_COMMAND, TWITCH_USER_INFO, SUGGEST_COMMAND, CHANGE_PAGE;

    public static final ComponentType TEXT = SUGGEST_COMMAND;

    public String getName() {
        return this.name().toLowerCase();
    }

    public String getCanonicalName() {
        return this.getName();
    }

    public static ComponentType fromName(String name) {
        for (ComponentType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static ComponentType getValueByCanonicalName(String name) {
        return fromName(name);
    }
}
