// Stand-in for the host game's chat box: keeps the lines printed and the lines sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatGui {
    private final GameClient client;
    private final List<Component> lines = new ArrayList<>();
    private final List<String> sentMessages = new ArrayList<>();

    public ChatGui(GameClient client) {
        this.client = client;
    }

    /**
     * Each line is kept whole and without limit in this stub, while the host game splits lines to
     * the chat width and drops the oldest once more than 100 are held.
     */
    public void printChatMessage(Component component) {
        this.lines.add(0, component);
    }

    public void addToSentHistory(String message) {
        if (this.sentMessages.isEmpty() || !this.sentMessages.get(this.sentMessages.size() - 1).equals(message)) {
            this.sentMessages.add(message);
        }
    }

    public List<String> getSentMessages() {
        return this.sentMessages;
    }

    public List<Component> getLines() {
        return this.lines;
    }

    public void refreshLayout() {
    }

    public void drawChat(int updateCounter) {
    }
}
