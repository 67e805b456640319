// Stand-in for the host game's chat screen: it keeps the completions the server sends.
package unnamed;

public class ChatScreen extends InteractiveScreen {
    private String[] completions = new String[0];

    public void onAutocompleteResponse(String[] matches) {
        this.completions = matches;
    }

    public String[] getCompletions() {
        return this.completions;
    }
}
