// Stand-in for the host game's creative inventory screen: the selected tab.
package unnamed;

public class CreativeScreen extends InteractiveScreen {
    private int selectedTabIndex;

    public int getSelectedTabIndex() {
        return this.selectedTabIndex;
    }

    public void setSelectedTabIndex(int selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }
}
