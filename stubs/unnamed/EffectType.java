// Stand-in for the host game's kinds of sound list entries, looked up by name.
package unnamed;

public enum EffectType {
    FILE,
    CACHE;

    public String getName() {
        return this.name().toLowerCase();
    }

    public static EffectType byName(String name) {
        for (EffectType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
