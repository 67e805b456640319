// Stand-in for the host game's credits screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class CreditsScreen extends InteractiveScreen {
}
