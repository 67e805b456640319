/*
 * Scrolling list of read-only rows for InfoScreen. The row count is the size of the owner's labels
 * list, no row is ever reported as selected, and clicks do nothing. Each row draws a label at x 10
 * and its value at x 230, both in white.
 */
package unnamed;

class InfoSlotList extends ScrollingList
{
    final InfoScreen owner;

    public InfoSlotList(InfoScreen owner)
    {
        // The list spans y 80 to height - 40. Each row is one pixel taller than a line of text, so
        // rows sit close together like a table.
        super(owner.minecraft, owner.width, owner.height, 80, owner.height - 40, owner.fontRenderer.fontHeight + 1);
        this.owner = owner;
    }

    @Override
    protected int getItemCount()
    {
        return this.owner.labels.size();
    }

    @Override
    protected boolean isItemSelected(int slot)
    {
        return false;
    }

    @Override
    protected void refreshItems()
    {
    }

    @Override
    protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY)
    {
    }

    @Override
    protected int getHeaderBottom()
    {
        return this.width - 10;
    }

    @Override
    protected void drawItem(int slotIndex, int left, int top, int slotWidth, int slotHeight, int mouseY)
    {
        // slotIndex indexes labels and values together, which depends on the owner filling both
        // lists in step.
        this.owner.fontRenderer.drawString((String)this.owner.labels.get(slotIndex), 10, top, 16777215);
        this.owner.fontRenderer.drawString((String)this.owner.values.get(slotIndex), 230, top, 16777215);
    }
}
