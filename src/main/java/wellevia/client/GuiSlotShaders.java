/*
 * Shows the available shader pack names as a scrolling list inside a GuiShaders screen and
 * switches the active pack when a row is picked. The constructor loads the names and the current
 * selection from Shaders, then scrolls so the selected row sits near mid-view. Picking a row sets
 * and applies that pack through Shaders, then asks the owning screen to refresh its controls.
 */
package wellevia.client;

import java.util.ArrayList;

import unnamed.ScrollingList;

class GuiSlotShaders extends ScrollingList
{
    private ArrayList shaderNames;
    private int selectedIndex;
    private long lastClickTime = 0L;
    final GuiShaders shaders;

    public GuiSlotShaders(GuiShaders par1GuiShaders, int width, int height, int top, int bottom, int slotHeight)
    {
        super(par1GuiShaders.getMinecraft(), width, height, top, bottom, slotHeight);
        this.shaders = par1GuiShaders;
        // Must run before the scroll maths below, because it sets selectedIndex. For example,
        // slotHeight 18, index 10, top 32 and bottom 232 give 180 against a margin of 100, so the
        // list scrolls by 80.
        this.updateShaderList();
        this.scrollAmount = 0.0F;
        int g = this.selectedIndex * slotHeight;
        int margin = (bottom - top) / 2;

        // scroll so that the selected entry is visible
        if (g > margin)
        {
            this.scrollBy(g - margin);
        }
    }

    @Override
    protected int getItemCount()
    {
        return this.shaderNames.size();
    }

    @Override
    protected void refreshItems() {}

    @Override
    protected void selectItem(int slotIndex, boolean doubleClick, int mouseX, int mouseY)
    {
        // A repeat pick of the row already selected is ignored unless the inherited lastClicked
        // has changed since the last applied pick.
        if (slotIndex != this.selectedIndex || this.lastClicked != this.lastClickTime)
        {
            this.selectedIndex = slotIndex;
            this.lastClickTime = this.lastClicked;
            Shaders.setShaderPack((String)this.shaderNames.get(this.selectedIndex));
            Shaders.applyShaderPack();
            this.shaders.refreshControls();
        }
    }

    @Override
    protected boolean isItemSelected(int par1)
    {
        return par1 == this.selectedIndex;
    }

    @Override
    protected int getContentHeight()
    {
        // Uses a fixed 18 per row, so 5 names give 90.
        return getItemCount() * 18;
    }

    @Override
    protected void drawItem(int slotIndex, int left, int top, int right, int bottom, int mouseY)
    {
        this.shaders.drawCenteredString((String)this.shaderNames.get(slotIndex), width / 2, top + 1, 16777215);
    }

    @Override
    protected int getHeaderBottom()
    {
        return this.width - 6;
    }

    @Override
    public int getRowWidth()
    {
        return this.width - 20;
    }

    public void updateShaderList()
    {
        this.shaderNames = Shaders.listOfShaders();
        this.selectedIndex = 0;

        // Stays at index 0 when the current name is absent or the list is empty; if a name appears
        // twice, the first match wins.
        for (int i = 0; i < this.shaderNames.size(); ++i)
        {
            if (((String)this.shaderNames.get(i)).equals(Shaders.currentShaderName))
            {
                this.selectedIndex = i;
                break;
            }
        }
    }

    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }
}
