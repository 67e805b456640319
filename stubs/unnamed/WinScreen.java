// Stand-in for the host game's end poem screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class WinScreen extends InteractiveScreen {
}
