// Stand-in for the host game's outcomes of trying to sleep in a bed.
package unnamed;

public enum SleepResult {
    OK,
    NOT_POSSIBLE_HERE,
    NOT_POSSIBLE_NOW,
    TOO_FAR_AWAY,
    OTHER_PROBLEM,
    NOT_SAFE
}
