// Stand-in for the host game's sign editing screen: it holds what it was opened with and draws nothing of its own.
package unnamed;

public class SignEditGui extends InteractiveScreen {
    private final Sign sign;

    public SignEditGui(Sign sign) {
        this.sign = sign;
    }
}
