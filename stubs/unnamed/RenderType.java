// Stand-in for the host game's team visibility setting (name tags, death messages): always, never, hidden for other teams or for one's own, each with an id and name.
package unnamed;

public enum RenderType {
    ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM;

    public static final RenderType DEFAULT = ALWAYS;

    // its name as saved and sent
    public final String id;

    RenderType() {
        this.id = this.name().toLowerCase();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public static String[] getNames() {
        String[] names = new String[values().length];
        for (RenderType type : values()) {
            names[type.ordinal()] = type.getName();
        }
        return names;
    }

    public static RenderType getByName(String name) {
        for (RenderType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static RenderType fromName(String name) {
        return getByName(name);
    }
}
