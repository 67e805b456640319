// Stand-in for the host game's chat click action: what clicking a piece of chat does, each with its name.
package unnamed;

public enum ComponentType {
    OPEN_URL(true), OPEN_FILE(false), RUN_COMMAND(true), TWITCH_USER_INFO(false), SUGGEST_COMMAND(true), CHANGE_PAGE(true);

    public static final ComponentType TEXT = SUGGEST_COMMAND;

    private final boolean allowedInChat;

    ComponentType(boolean allowedInChat) {
        this.allowedInChat = allowedInChat;
    }

    public boolean isAllowed() {
        return this.allowedInChat;
    }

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
