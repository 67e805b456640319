// Stand-in for the host game's preset slot list of the text-choice screen: which preset is selected.
package unnamed;

public class PresetListSlot extends ScrollingList {
    public int selectedIndex = -1;
    private final ChoiceWithTextScreen owner;

    public PresetListSlot(ChoiceWithTextScreen owner) {
        super(owner.minecraft, owner.width, owner.height, 80, owner.height - 37, 24);
        this.owner = owner;
    }

    @Override
    protected int getItemCount() {
        return ChoiceWithTextScreen.entries.size();
    }

    @Override
    protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY) {
        this.selectedIndex = index;
    }

    @Override
    protected boolean isItemSelected(int index) {
        return index == this.selectedIndex;
    }
}
