// Stand-in for the host game's chat hover action: what hovering over a piece of chat shows, each with its name.
package unnamed;

/**
 * Chat hover actions, each allowed in chat and named in lowercase; an unknown name looks up to
 * null.
 */
public enum ResourceType {
    SHOW_TEXT(true), SHOW_ACHIEVEMENT(true), SHOW_ITEM(true), SHOW_ENTITY(true);

    public static final ResourceType TEXT = SHOW_TEXT;
    public static final ResourceType ACHIEVEMENT = SHOW_ACHIEVEMENT;
    public static final ResourceType STAT = SHOW_ACHIEVEMENT;
    public static final ResourceType ITEM = SHOW_ITEM;
    public static final ResourceType ENTITY = SHOW_ENTITY;

    private final boolean allowedInChat;

    ResourceType(boolean allowedInChat) {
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

    public static ResourceType fromName(String name) {
        for (ResourceType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static ResourceType getValueByCanonicalName(String name) {
        return fromName(name);
    }
}
