// Stand-in for the host game's scoreboard value type (how an objective's score is shown): as a number or as hearts.
package unnamed;

public enum Value2 {
    SIMPLE, AVERAGE;

    public static final Value2 PLAYER = AVERAGE;

    public String getName() {
        return this.name().toLowerCase();
    }

    public String getStringValue() {
        return this.getName();
    }

    public String getText() {
        return this.getName();
    }

    public static Value2 fromName(String name) {
        for (Value2 value : values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return SIMPLE;
    }

    public static Value2 fromString(String name) {
        return fromName(name);
    }
}
