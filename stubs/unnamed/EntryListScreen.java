// Stand-in for the host game's preset list screen: its entries, their list, the text field and the screen it came from.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryListScreen extends InteractiveScreen {
    public final List entries = new ArrayList();
    public ItemSelectionList entryList;
    public TextField inputField;
    public float targetX;
    private final InteractiveScreen parentScreen;
    private boolean saveEnabled;

    public EntryListScreen(InteractiveScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initComponents() {
        this.inputField = new TextField(2, this.fontRenderer, 50, 40, this.width - 100, 20);
        this.entryList = new ItemSelectionList(this);
        this.refreshSaveButton();
    }

    public void refreshSaveButton() {
        this.saveEnabled = this.entryList != null && this.entryList.selectedIndex > -1 && this.entryList.selectedIndex < this.entries.size();
    }

    public InteractiveScreen getParentScreen() {
        return this.parentScreen;
    }
}
