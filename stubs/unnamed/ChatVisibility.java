// Stand-in for the host game's chat visibility setting.
package unnamed;

public enum ChatVisibility {
    DEFAULT,
    SYSTEM_ONLY,
    HIDDEN;

    public static ChatVisibility byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : DEFAULT;
    }

    public int getId() {
        return ordinal();
    }

    public String getTranslationKey() {
        return name();
    }
}
