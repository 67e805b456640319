// Stand-in for the host game's title packet action: what a title packet sets.
package unnamed;

public enum TitleAction {
    TITLE, SUBTITLE, TIMES, CLEAR, RESET;
}
