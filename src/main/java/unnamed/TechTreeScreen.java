/*
 * Shows a pannable, zoomable tree of achievement nodes over a procedurally tiled background, with
 * a tooltip for the hovered node. initComponents sends a packet and adds the back button; until
 * refresh clears loading, drawing shows a loading message and buttons are ignored. onUpdate eases
 * currentX/currentY toward targetX/targetY each tick. drawButtons handles mouse dragging and wheel
 * zoom, clamps the target to the tree bounds, and calls drawTree, which blends prevX/prevY toward
 * currentX/currentY by partialTicks. drawTree draws tiles, parent links, node icons, the frame,
 * the buttons and then the tooltip, reading unlock state from treeData.
 */
package unnamed;

import java.util.Random;

import net.minecraft.optifine.TextureAnimation;
import net.minecraft.util.Util;

import org.lwjgl.input.Mouse;

public class TechTreeScreen extends InteractiveScreen implements ModeLabels
{
	/**
	 * These are scroll bounds in tree pixels, 24 per grid cell: the minimum lies 112 before the
	 * first column or row and the maximum 77 before the last. The target and the drawn position
	 * are kept within [min, max - 1].
	 */
	private static final int minX = AchievementList.minColumn * 24 - 112, minY = AchievementList.minRow * 24 - 112, maxX = AchievementList.maxColumn * 24 - 77, maxY = AchievementList.maxRow * 24 - 77;
	private static final ResourceLocation2 backgroundTexture = new ResourceLocation2(Util.H(TextureAnimation.H("")));
	/** The screen to return to. */
	protected InteractiveScreen parentScreen;
	/** The width of the window in pixels. */
	protected int viewWidth = 256;
	/** The height of the window in pixels. */
	protected int viewHeight = 202;
	/** Current mouse X position when the left mouse button is pressed. */
	protected int dragStartX;
	/** Current mouse Y position when the left mouse button is pressed. */
	protected int dragStartY;
	/**
	 * prev, current and target all give the view's top-left corner in tree pixels. onUpdate moves
	 * current toward target, and drawTree blends prev and current.
	 */
	protected double prevX;
	protected double prevY;
	protected double currentX;
	protected double currentY;
	protected double targetX;
	protected double targetY;
	/**
	 * Tree pixels per screen pixel, kept between 1 and 2; larger values show more of the tree.
	 */
	protected float zoom;
	private StatTracker treeData;
	/**
	 * 0 while the left button is up, and 1 once a press has started inside the tree area.
	 */
	private int dragState;
	private boolean loading;

	public TechTreeScreen(InteractiveScreen parentScreen, StatTracker treeData)
	{
		this.zoom = 1;
		this.loading = true;
		this.parentScreen = parentScreen;
		this.treeData = treeData;
		// This centers the first view on achievementAt0_0 with a 141x141 box. Integer division
		// makes width / 2 equal 70, so x = column * 24 - 82 and y = row * 24 - 70.
		int width = 141, height = 141;
		double x = AchievementList.achievementAt0_0.column * 24 - width / 2 - 12;
		this.targetX = x;
		this.currentX = x;
		this.prevX = x;
		double y = AchievementList.achievementAt0_0.row * 24 - height / 2;
		this.targetY = y;
		this.currentY = y;
		this.prevY = y;
	}

	@Override
	public boolean isModal()
	{
		return !this.loading;
	}

	@Override
	public void initComponents()
	{
		this.minecraft.getNetHandler().sendPacket(new ItemStackPacket3(ConnectionType.PLAY));
		// Clearing first keeps a repeated init from stacking a second back button.
		this.buttonList.clear();
		this.buttonList.add(new OptionButton(1, this.width / 2 + 24, this.height / 2 + 74, 80, 20, LocalizedText.format(Util.H(ElementRotation.unscrambleC("")), new Object[0])));
	}

	@Override
	public void refresh()
	{
		// Ending loading enables panning, button handling and tree drawing.
		if (this.loading)
		{this.loading = false;}

	}

	private AbstractAnimatedTexture getTileTexture(Block3 block)
	{return GameClient.getInstance().getBlockRendererDispatcher().getBlockModelShapes().getTexture(block.getDefaultState());}

	@Override
	protected void onButtonClicked(
			ButtonWidget button)
	{if (this.loading)
	{return;}
		if (button.id == 1)
		{this.minecraft.displayGuiScreen(this.parentScreen);}

	}

	@Override
	public void onUpdate()
	{if (this.loading)
	{return;}
		// prev keeps the last tick's position so drawTree can interpolate within the tick.
		this.prevX = this.currentX;
		this.prevY = this.currentY;
		double xDif = this.targetX - this.currentX;
		double yDif = this.targetY - this.currentY;
		// Within 2 pixels (squared distance below 4) the view snaps to the target; otherwise it
		// moves 85% of the gap. Example: a gap of 10 leaves 1.5 after one tick, 1.5 squared is
		// 2.25, so the next tick snaps.
		if (xDif * xDif + yDif * yDif < 4)
		{
			this.currentX += xDif;
			this.currentY += yDif;
		}
		else
		{
			this.currentX += xDif * 0.85D;
			this.currentY += yDif * 0.85D;
		}
	}

	/**
	 * Draw the title of this window.
	 */
	protected void drawTitle()
	{
		int left = (this.width - this.viewWidth) / 2;
		int top = (this.height - this.viewHeight) / 2;
		// 4210752 is 0x404040, dark gray, and the title sits 15 and 5 pixels inside the frame's
		// top-left corner.
		this.fontRenderer.drawString(LocalizedText.format(VertexBuffer.decodeStringB(ElementRotation.unscrambleC("")), new Object[0]), left + 15, top + 5, 4210752);
	}

	/**
	 * The inventory key closes the screen entirely and returns focus to the game, instead of going
	 * back to parentScreen.
	 */
	@Override
	protected void keyTyped(char charCode, int keyCode)
	{if (keyCode == this.minecraft.gameSettings.keyInventory.getKeyCode())
	{
		this.minecraft.displayGuiScreen(null);
		this.minecraft.setIngameFocus();
	}
		else
		{super.keyTyped(charCode, keyCode);}

	}

	@Override
	public void drawButtons(int mouseX, int mouseY, float partialTicks)
	{
		if (this.loading)
		{
			this.refresh2();
			this.drawCenteredString(this.fontRenderer, LocalizedText.format(VertexBuffer.decodeStringB(TextureAnimation.H("")), new Object[0]), this.width / 2, this.height / 2, 16777215);
			// The label index advances every 150 units of getSystemTime and wraps at the label
			// count.
			this.drawCenteredString(this.fontRenderer, labels[((int) (GameClient.getSystemTime() / 150L % labels.length))], this.width / 2, this.height / 2 + this.fontRenderer.fontHeight * 2, 16777215);
		}
		else
		{
			if (Mouse.isButtonDown(0))
			{
				// This reduces to (width - viewWidth) / 2. The drag area is 224x155, starting 8
				// pixels right of and 17 pixels below the frame corner.
				int left = (this.width - this.viewHeight + this.viewHeight - this.viewWidth) / 2;
				int top = (this.height - this.viewHeight) / 2;
				int x1 = left + 8;
				int y1 = top + 17;
				// A drag starts only when the press begins inside the area, and it keeps panning
				// only while the cursor stays inside.
				if ((this.dragState == 0 || this.dragState == 1) && mouseX >= x1 && mouseX < x1 + 224 && mouseY >= y1 && mouseY < y1 + 155)
				{
					if (this.dragState == 0)
					{
						this.dragState = 1;
						this.dragStartX = mouseX;
						this.dragStartY = mouseY;
					}
					else
					{

						// The screen delta times zoom is subtracted, so the tree follows the
						// cursor at any zoom. Setting target and prev equal to current stops
						// onUpdate from pulling the view back and stops interpolation from
						// lagging.
						this.currentX -= (mouseX - this.dragStartX) * this.zoom;
						this.currentY -= (mouseY - this.dragStartY) * this.zoom;
						this.targetY = this.prevY = this.currentY;
						this.targetX = this.prevX = this.currentX;
						this.dragStartX = mouseX;
						this.dragStartY = mouseY;
					}
				}
			}
			else
			{this.dragState = 0;}
			// The wheel is read once a frame: scrolling down (negative) adds 0.25 to zoom, which
			// shows more of the tree, and scrolling up subtracts 0.25.
			int oldDWheel = Mouse.getDWheel();
			float oldZoom = this.zoom;
			if (oldDWheel < 0)
			{this.zoom += 0.25F;}
			else if (oldDWheel > 0)
			{this.zoom -= 0.25F;}
			this.zoom = MathHelper2.clampFloat(this.zoom, 1, 2);
			if (this.zoom != oldZoom)
			{
				float oldZoomDif = oldZoom - this.zoom;
				float oldHorizontalView = oldZoom * this.viewWidth;
				float oldVerticalView = oldZoom * this.viewHeight;
				float horizontalView = this.zoom * this.viewWidth;
				float verticalView = this.zoom * this.viewHeight;
				// The view shifts by half the change in visible size, so its center stays put.
				// Going from zoom 1 to 1.25 widens the view from 256 to 320 (currentX -32) and
				// from 202 to 252.5 tall (currentY -25.25).
				this.currentX -= (horizontalView - oldHorizontalView) * 0.5F;
				this.currentY -= (verticalView - oldVerticalView) * 0.5F;
				this.targetY = this.prevY = this.currentY;
				this.targetX = this.prevX = this.currentX;
			}
			// Only the target is clamped here; onUpdate then pulls current inside, and drawTree
			// clamps the position it draws.
			if (this.targetX < minX)
			{this.targetX = minX;}
			if (this.targetY < minY)
			{this.targetY = minY;}
			if (this.targetX >= maxX)
			{this.targetX = maxX - 1;}
			if (this.targetY >= maxY)
			{this.targetY = maxY - 1;}
			this.refresh2();
			this.drawTree(mouseX, mouseY, partialTicks);
			// The title is drawn with lighting and depth test off, and both are switched back on
			// afterwards.
			GlStateManager2.disableLighting();
			GlStateManager2.disableDepthTest();
			this.drawTitle();
			GlStateManager2.enableLighting();
			GlStateManager2.enableDepthTest();
		}
	}

	protected void drawTree(int mouseX, int mouseY, float partialTicks)
	{
		int y;
		// Last- and current-tick positions are blended by partialTicks and floored, then clamped
		// like the target.
		int x = MathHelper2.floorDoubleToInt(this.prevX + (this.currentX - this.prevX) * partialTicks);
		y = MathHelper2.floorDoubleToInt(this.prevY + (this.currentY - this.prevY) * partialTicks);
		if (x < minX)
		{x = minX;}
		if (y < minY)
		{y = minY;}
		if (x >= maxX)
		{x = maxX - 1;}
		if (y >= maxY)
		{y = maxY - 1;}
		int left = (this.width - this.viewWidth) / 2;
		int top = (this.height - this.viewHeight) / 2;
		// Tree content starts 16 pixels right of and 17 pixels below the frame corner.
		int x1 = left + 16;
		int y1 = top + 17;
		this.zLevel = 0;
		// 518 is GL_GEQUAL and 515 is GL_LEQUAL. The matrix moves to the content corner at z =
		// -200 and scales by 1 / zoom, so tree pixels reach the screen divided by zoom.
		GlStateManager2.setDepthFunc(518);
		GlStateManager2.pushMatrix();
		GlStateManager2.translate(x1, y1, -200);
		GlStateManager2.scale(1 / this.zoom, 1 / this.zoom, 0);
		GlStateManager2.enableTexture2D();
		GlStateManager2.disableLighting();
		GlStateManager2.enableRescaleNormal();
		GlStateManager2.enableColorMaterial();
		// Adding 288 and splitting by 16 gives the absolute tile under the view corner and the
		// pixel offset into it; e.g. x = -82 gives 206, tile column 12, offset 14.
		int tileColumn = x + 288 >> 4;
		int tileRow = y + 288 >> 4;
		int offsetX = (x + 288) % 16;
		int offsetY = (y + 288) % 16;
		int shallowLimit = 4, commonVeinDepth = 8, uncommonVeinDepth = 10, rareVeinDepth = 22, floorDepth = 37;
		Random random = new Random();
		float tileWidth = 16 / this.zoom;
		float tileHeight = 16 / this.zoom;
		// background tiles, picked per tile from a seeded random and darkened with depth
		for (int row = 0; row * tileHeight - offsetY < 155; ++row)
		{
			// Brightness starts at 0.6 and drops 0.3 every 25 absolute tile rows; row 10 gives
			// 0.48, and past row 50 it falls below zero.
			float brightness = 0.6F - (tileRow + row) / 25F * 0.3F;
			GlStateManager2.setColor4(brightness, brightness, brightness, 1);
			for (int column = 0; column * tileWidth - offsetX < 224; ++column)
			{
				// The seed mixes the player name's hash with the absolute tile, so each tile picks
				// the same sprite every frame but the pattern differs between players.
				random.setSeed(this.minecraft.getSession().getPlayerName().hashCode() + tileColumn + column + (tileRow + row) * 16);
				// Depth ranges from absRow / 2 to absRow / 2 + absRow; absolute row 20 gives 10 to
				// 30. Random.nextInt needs a positive bound, so tileRow + row must be at least 0.
				int depth = random.nextInt(1 + tileRow + row) + (tileRow + row) / 2;
				AbstractAnimatedTexture sprite = this.getTileTexture(Registry.surfaceBlock);
				// Depth above 37, or absolute row 35, gives floorBlock. Otherwise 22 picks one of
				// two rare blocks at even odds, 10 the uncommon and 8 the common vein, 5 to 37
				// baseBlock, 1 to 4 shallowBlock, and 0 keeps surfaceBlock.
				if (depth <= 37 && tileRow + row != 35)
				{
					if (depth == 22)
					{
						if (random.nextInt(2) == 0)
						{sprite = this.getTileTexture(Registry.rareVeinBlock);}
						else
						{sprite = this.getTileTexture(Registry.rareAltVeinBlock);}
					}
					else if (depth == 10)
					{sprite = this.getTileTexture(Registry.uncommonVeinBlock);}
					else if (depth == 8)
					{sprite = this.getTileTexture(Registry.commonVeinBlock);}
					else if (depth > 4)
					{sprite = this.getTileTexture(Registry.baseBlock);}
					else if (depth > 0)
					{sprite = this.getTileTexture(Registry.shallowBlock);}
				}
				else
				{sprite = this.getTileTexture(Registry.floorBlock);}
				this.minecraft.getTextureManager().bindTexture(UpdateKind.atlasTexture);
				// Tiles are 16 tree pixels wide; the matrix scale shrinks them to 16 / zoom on
				// screen.
				this.drawSpriteQuad(column * 16 - offsetX, row * 16 - offsetY, sprite, 16, 16);
			}
		}
		// Links and icons are depth-tested with GL_LEQUAL, unlike the tiles.
		GlStateManager2.enableDepthTest();
		GlStateManager2.setDepthFunc(515);
		// connections from each node to its parent
		for (int lineIndex = 0; lineIndex < AchievementList.allAchievements.size(); ++lineIndex)
		{
			Achievement node = AchievementList.allAchievements.get(lineIndex);
			if (node.parent != null)
			{
				// Adding 11 puts each end at the center of its 24-pixel cell, relative to the view
				// corner.
				int startX = node.column * 24 - x + 11;
				int startY = node.row * 24 - y + 11;
				int endX = node.parent.column * 24 - x + 11;
				int endY = node.parent.row * 24 - y + 11;
				boolean unlocked = this.treeData.hasAchievement(node);
				boolean visible = this.treeData.canUnlock(node);
				// A link is drawn only while at most 4 ancestors are locked.
				int depth = this.treeData.countLockedParents(node);
				if (depth <= 4)
				{
					// Colors are ARGB: 0xFF000000 (black) by default, 0xFFA0A0A0 (gray) when
					// unlocked, 0xFF00FF00 (green) when unlockable.
					int color = -16777216;
					if (unlocked)
					{color = -6250336;}
					else if (visible)
					{color = -16711936;}
					this.drawVerticalLine(startX, endX, startY, color);
					this.drawHorizontalLine(endX, startY, endY, color);
					// A 7x11 or 11x7 quad from the bound texture at v = 234 or 241 goes 11 pixels
					// from the node, on the side facing the parent. If both ends coincide, none is
					// drawn.
					if (startX > endX)
					{this.drawTexturedQuad(startX - 11 - 7, startY - 5, 114, 234, 7, 11);}
					else if (startX < endX)
					{this.drawTexturedQuad(startX + 11, startY - 5, 107, 234, 7, 11);}
					else if (startY > endY)
					{this.drawTexturedQuad(startX - 5, startY - 11 - 7, 96, 234, 11, 7);}
					else if (startY < endY)
					{this.drawTexturedQuad(startX - 5, startY + 11, 96, 241, 11, 7);}
				}
			}
		}
		Achievement hovered = null;
		// The mouse is converted into the same scaled tree space as iconX/iconY for the hover
		// test.
		float scaledMouseX = (mouseX - x1) * this.zoom;
		float scaledMouseY = (mouseY - y1) * this.zoom;
		LightingSetup.setupItemLighting();
		GlStateManager2.disableLighting();
		GlStateManager2.enableRescaleNormal();
		GlStateManager2.enableColorMaterial();
		int iconIndex;
		int iconY;
		for (iconIndex = iconY = 0; iconIndex < AchievementList.allAchievements.size(); ++iconIndex)
		{
			Achievement node = AchievementList.allAchievements.get(iconIndex);
			int iconX = node.column * 24 - x;
			iconY = node.row * 24 - y;
			// Icons outside the 224x155 content area are culled; the area is scaled by zoom and
			// widened by one cell at the top and left.
			if (iconX >= -24 && iconY >= -24 && iconX <= 224 * this.zoom && iconY <= 155 * this.zoom)
			{
				int depth = this.treeData.countLockedParents(node);
				// Shade is 0.75 when unlocked and 1 when unlockable; otherwise 0.3, 0.2 or 0.1 for
				// fewer than 3, exactly 3 or 4 locked ancestors. Other nodes are skipped, so they
				// are neither drawn nor hovered.
				if (this.treeData.hasAchievement(node))
				{
					float shade = 0.75F;
					GlStateManager2.setColor4(shade, shade, shade, 1);
				}
				else if (this.treeData.canUnlock(node))
				{
					float shade = 1;
					GlStateManager2.setColor4(shade, shade, shade, 1);
				}
				else if (depth < 3)
				{
					float shade = 0.3F;
					GlStateManager2.setColor4(shade, shade, shade, 1);
				}
				else if (depth == 3)
				{
					float shade = 0.2F;
					GlStateManager2.setColor4(shade, shade, shade, 1);
				}
				else
				{
					if (depth != 4)
					{continue;}
					float shade = 0.1F;
					GlStateManager2.setColor4(shade, shade, shade, 1);
				}
				this.minecraft.getTextureManager().bindTexture(backgroundTexture);
				// The frame is a 26x26 tile of backgroundTexture at v = 202 (u = 26 for isSpecial2
				// nodes, 0 otherwise), starting 2 pixels outside the 22-pixel icon.
				if (node.isSpecial2())
				{this.drawTexturedQuad(iconX - 2, iconY - 2, 26, 202, 26, 26);}
				else
				{this.drawTexturedQuad(iconX - 2, iconY - 2, 0, 202, 26, 26);}
				// Nodes that cannot be unlocked get a 0.1 tint and draw with the item renderer
				// disabled. The same test re-enables it afterwards, so the flag does not carry
				// over to later icons.
				if (!this.treeData.canUnlock(node))
				{
					float shade = 0.1F;
					GlStateManager2.setColor4(shade, shade, shade, 1);
					this.itemRenderer.setEnabled(false);
				}
				GlStateManager2.enableLighting();
				GlStateManager2.enableCull();
				this.itemRenderer.drawItemAndEffectIntoGUI(node.icon, iconX + 3, iconY + 3);
				// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
				GlStateManager2.setBlendFunc(770, 771);
				GlStateManager2.disableLighting();
				if (!this.treeData.canUnlock(node))
				{this.itemRenderer.setEnabled(true);}
				GlStateManager2.setColor4(1, 1, 1, 1);
				if (scaledMouseX >= iconX && scaledMouseX <= iconX + 22 && scaledMouseY >= iconY && scaledMouseY <= iconY + 22)
				{hovered = node;}
			}
		}
		GlStateManager2.disableDepthTest();
		GlStateManager2.enableBlend();
		// The matrix is popped before the frame, so the 256x202 frame image and the buttons are
		// drawn unscaled over the tree.
		GlStateManager2.popMatrix();
		GlStateManager2.setColor4(1, 1, 1, 1);
		this.minecraft.getTextureManager().bindTexture(backgroundTexture);
		this.drawTexturedQuad(left, top, 0, 0, this.viewWidth, this.viewHeight);
		this.zLevel = 0;
		GlStateManager2.setDepthFunc(515);
		GlStateManager2.disableDepthTest();
		GlStateManager2.enableTexture2D();
		// Buttons come before the tooltip, so the tooltip lies over both the buttons and the
		// frame.
		super.drawButtons(mouseX, mouseY, partialTicks);
		if (hovered != null)
		{
			String title = hovered.createPacketBase().getUnformattedTextForChat();
			String description = hovered.getDisplayName();
			int tipX = mouseX + 12;
			int tipY = mouseY - 4;
			int depth = this.treeData.countLockedParents(hovered);
			if (this.treeData.canUnlock(hovered))
			{
				int tipWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
				// From here mouseX holds the wrapped text height; tipX and tipY keep the tooltip
				// position.
				mouseX = this.fontRenderer.getWordWrappedHeight(description, tipWidth);
				// Unlocked nodes get 12 more pixels for the extra localized line drawn below the
				// description.
				if (this.treeData.hasAchievement(hovered))
				{mouseX += 12;}
				// -1073741824 is 0xC0000000, black at 0xC0 alpha; it is used for both gradient
				// ends, so the box is flat.
				this.drawGradientRect(tipX - 3, tipY - 3, tipX + tipWidth + 3, tipY + mouseX + 3 + 12, -1073741824, -1073741824);
				this.fontRenderer.drawSplitString(description, tipX, tipY + 12, tipWidth, -6250336);
				if (this.treeData.hasAchievement(hovered))
				{this.fontRenderer.drawStringWithShadow(LocalizedText.format(VertexBuffer.decodeStringB(TextureAnimation.H("")), new Object[0]), (float) tipX, (float) (tipY + mouseX + 4), -7302913);}
			}
			else if (depth == 3)
			{
				// Nodes with exactly 3 locked ancestors show a replacement title instead of their
				// own, and their requirement text is built from the parent's component.
				title = LocalizedText.format(Util.H(ElementRotation.unscrambleC("")), new Object[0]);
				int tipWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
				String requirement = new FormattedComponent(VertexBuffer.decodeStringB(TextureAnimation.H("")), hovered.parent.createPacketBase()).getUnformattedTextForChat();
				mouseX = this.fontRenderer.getWordWrappedHeight(requirement, tipWidth);
				this.drawGradientRect(tipX - 3, tipY - 3, tipX + tipWidth + 3, tipY + mouseX + 12 + 3, -1073741824, -1073741824);
				this.fontRenderer.drawSplitString(requirement, tipX, tipY + 12, tipWidth, -9416624);
			}
			else if (depth < 3)
			{
				int tipWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
				String requirement = new FormattedComponent(Util.H(ElementRotation.unscrambleC("")), hovered.parent.createPacketBase()).getUnformattedTextForChat();
				mouseX = this.fontRenderer.getWordWrappedHeight(requirement, tipWidth);
				this.drawGradientRect(tipX - 3, tipY - 3, tipX + tipWidth + 3, tipY + mouseX + 12 + 3, -1073741824, -1073741824);
				this.fontRenderer.drawSplitString(requirement, tipX, tipY + 12, tipWidth, -9416624);
			}
			else
			{title = null;}
			// Unset titles draw nothing. Title color is 0xFFFFFF80 or 0xFFFFFFFF when unlockable
			// and 0xFF808040 or 0xFF808080 otherwise, with isSpecial2 picking the first of each
			// pair.
			if (title != null)
			{this.fontRenderer.drawStringWithShadow(title, (float) tipX, (float) tipY, this.treeData.canUnlock(hovered) ? (hovered.isSpecial2() ? -128 : -1) : (hovered.isSpecial2() ? -8355776 : -8355712));}
		}
		// Depth test and lighting are switched back on for the drawing that follows.
		GlStateManager2.enableDepthTest();
		GlStateManager2.enableLighting();
		LightingSetup.disableLighting();
	}
}
