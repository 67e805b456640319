// Stand-in for the host game's language screen: the screen it came from, the options and the languages.
package unnamed;

public class ChatOptionsScreen extends InteractiveScreen {
    private final InteractiveScreen parentScreen;
    private final PackConfig options;
    private final LanguageMap languages;

    public ChatOptionsScreen(InteractiveScreen parentScreen, PackConfig options, LanguageMap languages) {
        this.parentScreen = parentScreen;
        this.options = options;
        this.languages = languages;
    }
}
