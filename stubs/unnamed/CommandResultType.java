// Stand-in for the host game's command result kinds: what a command's count of results stands for, each with its index and name.
package unnamed;

public enum CommandResultType {
    SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT;

    public int getIndex() {
        return this.ordinal();
    }

    public String getName() {
        return this.name();
    }

    public static String[] getNames() {
        String[] names = new String[values().length];
        for (CommandResultType type : values()) {
            names[type.ordinal()] = type.getName();
        }
        return names;
    }

    public static CommandResultType getByName(String name) {
        for (CommandResultType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
