// Stand-in for the host game's screen that asks before a link is opened: a yes/no screen about the link.
package unnamed;

public class ConfirmScreen extends MessageScreen {
    private final String link;
    private final boolean trusted;
    private boolean showWarning = true;

    public ConfirmScreen(ConfirmCallback parent, String link, int resultId, boolean trusted) {
        super(parent, link, link, resultId);
        this.link = link;
        this.trusted = trusted;
    }

    public void disableWarning() {
        this.showWarning = false;
    }

    public String getLink() {
        return this.link;
    }
}
