/*
 * Lists the owner's entries as scrolling rows, each showing an 18-pixel slot with an item icon and
 * a label. Selecting a row stores its index, asks the owner to refresh its save button, and copies
 * the entry's description into the owner's input field.
 */
package unnamed;

class ItemSelectionList extends ScrollingList
{
    /**
     * The value -1 means nothing is selected, so isItemSelected matches no row.
     */
    public int selectedIndex = -1;
    final EntryListScreen owner;

    @Override
    protected int getItemCount()
    {
        return owner.entries.size();
    }

    /**
     * The list runs from y 80 to 37 pixels above the owner's bottom edge, with rows 24 pixels
     * tall. The owner's minecraft and size fields are read here, so they must already be set.
     */
    public ItemSelectionList(EntryListScreen owner) {
        // Parent constructor
        super(owner.minecraft, owner.width, owner.height, 80, owner.height - 37, 24);
        this.owner = owner;
    }

    @Override
    protected boolean isItemSelected(int index)
    {
        if (index == selectedIndex) {
            return true;
        } else {
            return false;
        }
    }

    private void drawSlotBackground(int x, int y)
    {
        this.drawTexturedRect(x, y, 0, 0);
    }

    @Override
    protected void drawItem(int index, int x, int y, int head, int mouseY, int dragOffset)
    {
        // The row index must be below the entries size that getItemCount reports. The label starts
        // 23 pixels right of x, past the 18-pixel slot plus a 5-pixel gap.
        ItemListEntry entry = (ItemListEntry)this.owner.entries.get(index);
        // Draws the slot and the item icon
        this.drawItemStack(x, y, entry.stack, entry.damage);
        // Draws the label
        this.owner.fontRenderer.drawString(entry.label, x + 18 + 5, y + 6, 16777215);
    }

    private void drawItemStack(int x, int y, Block2 stack, int damage)
    {
        // Draws the slot background
        this.drawSlotBackground(x + 1, y + 1);
        // These enables are paired with the disables below, in reverse order, around the icon
        // draw.
        GlStateManager2.enableRescaleNormal();
        LightingSetup.setupItemLighting();

        // Draws the actual item icon
        this.owner.itemRenderer.drawItem(new ItemStack2(stack, 1, damage), x + 2, y + 2);
        LightingSetup.disableLighting();
        GlStateManager2.disableRescaleNormal();
    }

    // Called when an entry in the list is selected
    @Override
    protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY)
    {
        // The description is then read through owner.entryList.selectedIndex, so it matches this
        // index only when that field refers to this list.
        this.selectedIndex = index;
        this.owner.refreshSaveButton();
        // Load description of this item into the input field
        this.owner.inputField.setText(((ItemListEntry)this.owner.entries.get(this.owner.entryList.selectedIndex)).description);
    }

    @Override
    protected void refreshItems() {}

    // Draws an 18x18 textured quad
    private void drawTexturedRect(int x, int y, int u, int v)
    {
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.getTextureManager().bindTexture(GuiDrawUtils.iconTexture);
        // One pixel maps to 1/128 of the texture, so the 18-pixel quad at u=v=0 spans 0 to
        // 0.140625.
        float scaleU = 0.0078125F;
        float scaleV = 0.0078125F;
        int scaleX = 18;
        int scaleY = 18;
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        // Vertices go bottom-left, bottom-right, top-right, then top-left, all at a depth of
        // owner.targetX.
        bufferbuilder.beginQuads();
        bufferbuilder.addVertexWithUv((double)(x + 0), (double)(y + scaleY), (double)this.owner.targetX, (double)((float)(u + 0) * scaleU), (double)((float)(v + scaleY) * scaleV));
        bufferbuilder.addVertexWithUv((double)(x + scaleX), (double)(y + scaleY), (double)this.owner.targetX, (double)((float)(u + scaleX) * scaleU), (double)((float)(v + scaleY) * scaleV));
        bufferbuilder.addVertexWithUv((double)(x + scaleX), (double)(y + 0), (double)this.owner.targetX, (double)((float)(u + scaleX) * scaleU), (double)((float)(v + 0) * scaleV));
        bufferbuilder.addVertexWithUv((double)(x + 0), (double)(y + 0), (double)this.owner.targetX, (double)((float)(u + 0) * scaleU), (double)((float)(v + 0) * scaleV));
        tessellator.flush();
    }
}
