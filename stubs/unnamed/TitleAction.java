// Stand-in for the host game's title packet action (also the title command's kinds): what a title packet sets.
package unnamed;

public enum TitleAction {
    TITLE, SUBTITLE, TIMES, CLEAR, RESET;

    public static final TitleAction POSITION = TIMES;

    public String getName() {
        return this.name().toLowerCase();
    }

    public static TitleAction fromName(String name) {
        for (TitleAction action : values()) {
            if (action.getName().equalsIgnoreCase(name)) {
                return action;
            }
        }
        return TITLE;
    }

    public static String[] getNames() {
        String[] names = new String[values().length];
        for (TitleAction action : values()) {
            names[action.ordinal()] = action.getName();
        }
        return names;
    }
}
