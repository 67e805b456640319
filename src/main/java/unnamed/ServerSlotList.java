/*
 * Scrolling list widget for ServerListScreen that draws the screen's builder entries in reverse
 * order. Each row shows an item icon for the entry's block state, a name, and a right-aligned text
 * carrying the entry's length. The selection is a slot index kept in selectedIndex, and each
 * change is passed to the screen's updateButtons.
 */
package unnamed;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.client.shader.ShaderLoader;
import net.minecraft.world.Explosion;
import net.minecraft.world.pathfinder.NodeProcessor;

class ServerSlotList extends ScrollingList {
	/**
	 * Holds a display slot index, not an entry index, and -1 means nothing is selected.
	 */
	public int selectedIndex;
	final ServerListScreen screen;

	public ServerSlotList(ServerListScreen screen) {
		// Rows are 24 px tall and fill the area between y 43 and height - 60.
		super(screen.minecraft, screen.width, screen.height, 43, screen.height - 60, 24);
		this.selectedIndex = -1;
		this.screen = screen;
	}

	@Override
	protected boolean isItemSelected(int index) {
		return index == this.selectedIndex;
	}

	@Override
	protected int getItemCount() {
		return this.screen.servers.getEntries().size();
	}

	@Override
	protected void refreshItems() {
	}

	@Override
	protected int getHeaderBottom() {
		return this.width - 70;
	}

	@Override
	protected void drawItem(int slotIndex, int x, int y, int k, int l, int i1) {
		// Slots map to entries from the end: with 5 entries, slot 0 reads entry 4 and slot 1 reads
		// entry 3.
		ItemEntry info = (ItemEntry) this.screen.servers.getEntries().get(this.screen.servers.getEntries().size() - slotIndex - 1);
		BlockState state = info.getState();
		Block3 block = state.getBlock();
		Block2 item = Block2.getBlock(block);
		// Air and blocks without an item get no stack, and the label falls back to a fixed
		// localized text.
		ItemStack2 itemstack = block != Registry.AIR && item != null ? new ItemStack2(item, 1, block.getMeta(state)) : null;
		String s = itemstack == null ? NodeProcessor.H(ChunkCompileTaskGenerator.e("")) : item.getLocalizedName(itemstack);
		// Water and lava, still or flowing, have no item form, so a bucket is used as the icon and
		// the block's display name as the label.
		if (item == null) {
			Block2 item2 = null;
			if (block == Registry.FLOWING_WATER || block == Registry.WATER) {
				item2 = RegistryEntries.WATER_BUCKET;
			} else if (block == Registry.FLOWING_LAVA || block == Registry.LAVA) {
				item2 = RegistryEntries.LAVA_BUCKET;
			}

			if (item2 != null) {
				itemstack = new ItemStack2(item2, 1, block.getMeta(state));
				s = block.getDisplayName();
			}
		}

		this.drawItemSlot(x, y, itemstack);
		this.screen.fontRenderer.drawText(s, x + 18 + 5, y + 3, 16777215);
		String s2;
		// The first and last slots pick their text key by position, and the entry's length is the
		// format argument. With a single entry, slot 0 takes the first branch.
		if (slotIndex == 0) {
			s2 = LocalizedText.format(ShaderLoader.H(Explosion.e("")), new Object[]{info.getLength()});
		} else if (slotIndex == this.screen.servers.getEntries().size() - 1) {
			s2 = LocalizedText.format(NodeProcessor.H(ChunkCompileTaskGenerator.e("")), new Object[]{info.getLength()});
		} else {
			s2 = LocalizedText.format(ShaderLoader.H(Explosion.e("")), new Object[]{info.getLength()});
		}

		// Right-aligned to end at x + 215, which matches the right label on the screen.
		this.screen.fontRenderer.drawText(s2, x + 2 + 213 - this.screen.fontRenderer.getWidth(s2), y + 3, 16777215);
	}

	private void drawItemSlot(int x, int y, ItemStack2 stack) {
		// The background is drawn at a +1 offset and the item icon at +2, inside the 18 px quad.
		this.drawSlotBackground(x + 1, y + 1);
		GlStateManager2.enableRescaleNormal();
		if (stack != null && stack.getItem() != null) {
			// Item lighting is on only while the item is drawn, and rescale-normal brackets the
			// whole slot.
			LightingSetup.setupItemLighting();
			this.screen.itemRenderer.drawItem(stack, x + 2, y + 2);
			LightingSetup.disableLighting();
		}

		GlStateManager2.disableRescaleNormal();
	}

	private void drawTexturedQuad(int x, int y, int u, int v) {
		// Resetting to opaque white stops a colour left by earlier drawing from tinting the
		// texture.
		GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
		this.minecraft.getTextureManager().bindTexture(GuiDrawUtils.iconTexture);
		// Texture coordinates are scaled by 1/128, so the 18 px quad at u = 0, v = 0 samples 0 to
		// 0.140625 of the texture on each axis.
		float f = 0.0078125F;
		float f1 = 0.0078125F;
		int width = 18;
		int height = 18;
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder worldrenderer = tessellator.getBuffer();
		worldrenderer.beginQuads();
		// Vertices go bottom-left, bottom-right, top-right, then top-left.
		worldrenderer.addVertexWithUv((double) (x + 0), (double) (y + height), this.screen.zLevel, (double) ((float) (u + 0) * f), (double) ((float) (v + height) * f1));
		worldrenderer.addVertexWithUv((double) (x + width), (double) (y + height), this.screen.zLevel, (double) ((float) (u + width) * f), (double) ((float) (v + height) * f1));
		worldrenderer.addVertexWithUv((double) (x + width), (double) (y + 0), this.screen.zLevel, (double) ((float) (u + width) * f), (double) ((float) (v + 0) * f1));
		worldrenderer.addVertexWithUv((double) (x + 0), (double) (y + 0), this.screen.zLevel, (double) ((float) (u + 0) * f), (double) ((float) (v + 0) * f1));
		tessellator.flush();
	}

	@Override
	protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY) {
		this.selectedIndex = index;
		// Keeps the screen's button states in step with the selection. doubleClick and the mouse
		// position are not used.
		this.screen.updateButtons();
	}

	private void drawSlotBackground(int x, int y) {
		this.drawTexturedQuad(x, y, 0, 0);
	}
}
