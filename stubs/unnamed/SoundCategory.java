// Stand-in for the host game's sound categories, each with its own volume setting.
package unnamed;

public enum SoundCategory {
    MASTER;

    public String getName() {
        return this.name().toLowerCase();
    }

    public static SoundCategory byName(String name) {
        for (SoundCategory category : values()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
