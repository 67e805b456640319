/*
 * Shows a tabbed statistics screen: while loading it draws a centered message and a cycling label,
 * and once refresh runs it builds four list panels and a row of tab buttons. initComponents puts
 * the screen back into the loading state and sends a packet to the server. The next refresh while
 * loading calls initPanels, then initButtons, and shows listPanel. Button clicks switch
 * activeScreen among the panels, and drawing and mouse input go to whichever panel is active.
 * SlotListWidget calls back into drawItemSlot and drawIconQuad to draw its item slots and header
 * icons.
 */
package unnamed;

import net.minecraft.block.state.BlockWorldState;
import net.minecraft.crash.CrashReportCategory;

public class ModeSelectScreen extends InteractiveScreen implements ModeLabels
{
	/**
	 * Panel that is drawn each frame and receives mouse input; null until refresh first finishes
	 * loading, then changed by the tab buttons.
	 */
	private ScrollingList activeScreen;
	protected String title;
	/**
	 * Statistics source the panels read; SlotListWidget checks its values to choose which rows to
	 * keep.
	 */
	StatTracker inventory;
	private SlotListWidget slotList;
	private ItemColumnList detailPanel;
	private ItemEntryList listPanel;
	private StatusEntryList settingsPanel;
	/**
	 * True from construction or initComponents until refresh builds the panels; drawButtons and
	 * isModal branch on it.
	 */
	private boolean loading;
	/** The screen to return to. */
	protected InteractiveScreen parentScreen;

	@Override
	public void handleMouseInput()
	{
		super.handleMouseInput();
		// Covers the time before refresh has created any panel.
		if (this.activeScreen != null)
		{this.activeScreen.handleMouseInput();}
	}

	@Override
	public void refresh()
	{
		if (this.loading)
		{
			// Panels must exist before initButtons, which reads their item counts to disable tabs.
			this.initPanels();
			this.initButtons();
			this.activeScreen = this.listPanel;
			this.loading = false;
		}
	}

	/**
	 * Ids 0 to 4 are the buttons made in initButtons: 0 returns to parentScreen and 1 to 4 select
	 * a panel. Any other id is passed to the active panel as a scroll button, and disabled buttons
	 * are ignored.
	 */
	@Override
	protected void onButtonClicked(ButtonWidget button)
	{if (!button.enabled)
	{return;}
		else if (button.id == 0)
		{this.minecraft.displayGuiScreen(this.parentScreen);}
		else if (button.id == 1)
		{this.activeScreen = this.listPanel;}
		else if (button.id == 3)
		{this.activeScreen = this.detailPanel;}
		else if (button.id == 2)
		{this.activeScreen = this.slotList;}
		else if (button.id == 4)
		{this.activeScreen = this.settingsPanel;}
		else
		{this.activeScreen.handleScrollButton(button);}

	}

	public ModeSelectScreen(InteractiveScreen parentPanel, StatTracker stats)
	{this.title = PlayerListEntry.decodeXor("");
		// Starting in the loading state makes the first frames show the loading text until refresh
		// runs.
		this.loading = true;
		this.parentScreen = parentPanel;
		this.inventory = stats;
	}

	/**
	 * Draws a slot background image at the specified position
	 */
	private void drawTile(int x, int y)
	{this.drawIconQuad(x, y, 0, 0);}

	/**
	 * this generates the bulk of the output to the screen
	 */
	@Override
	public void drawButtons(int mouseX, int mouseY, float partialTicks)
	{
		if (this.loading)
		{
			this.refresh2();
			this.drawCenteredString(this.fontRenderer, LocalizedText.format(BlockWorldState.H(PlayerListEntry.decodeXor("")), new Object[0]), this.width / 2, this.height / 2, 16777215);
			// The label index is getSystemTime / 150 modulo the label count, so the label advances
			// every 150 time units and wraps. It sits two font lines below the message, and
			// 16777215 is 0xFFFFFF, white.
			this.drawCenteredString(this.fontRenderer, labels[((int) (GameClient.getSystemTime() / 150L % labels.length))], this.width / 2, this.height / 2 + this.fontRenderer.fontHeight * 2, 16777215);
		}
		else
		{
			// The panel is drawn first, then the title at y = 20 and the superclass buttons, so
			// the buttons lie over the panel.
			this.activeScreen.drawScreen(mouseX, mouseY, partialTicks);
			this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
			super.drawButtons(mouseX, mouseY, partialTicks);
		}
	}

	/**
	 * Returns true once loading has finished.
	 */
	@Override
	public boolean isModal()
	{return !this.loading;}

	/**
	 * Sets up the available screens for the GUI
	 */
	public void initPanels()
	{this.listPanel = new ItemEntryList(this, this.minecraft);
		this.listPanel.setLastMouse(1, 1);
		this.detailPanel = new ItemColumnList(this, this.minecraft);
		this.detailPanel.setLastMouse(1, 1);
		this.slotList = new SlotListWidget(this, this.minecraft);
		this.slotList.setLastMouse(1, 1);
		this.settingsPanel = new StatusEntryList(this, this.minecraft);
		this.settingsPanel.setLastMouse(1, 1);
	}

	/**
	 * Resets the title, restarts loading and sends a packet to the server.
	 */
	@Override
	public void initComponents()
	{this.title = LocalizedText.format(CrashReportCategory.e(ConfigStore.decryptC("")), new Object[0]);
		// Returning to loading makes the next refresh rebuild the panels and buttons and reset
		// activeScreen to listPanel.
		this.loading = true;
		this.minecraft.getNetHandler().sendPacket(new ItemStackPacket3(ConnectionType.PLAY));
	}

	/**
	 * Draws a block with a background onto the GUI
	 */
	void drawItemSlot(int x, int y, Block2 blockIn)
	{this.drawTile(x + 1, y + 1);
		// The slot tile sits one pixel in from (x, y) and the item two pixels in. Rescale-normal
		// and item lighting are on only around the item draw and are switched off in reverse
		// order, so later GUI drawing runs without them.
		GlStateManager2.enableRescaleNormal();
		LightingSetup.setupItemLighting();
		this.itemRenderer.drawItem(new ItemStack2(blockIn, 1, 0), x + 2, y + 2);
		LightingSetup.disableLighting();
		GlStateManager2.disableRescaleNormal();
	}

	/**
	 * Adds the panel buttons, disabling those whose panel is empty.
	 */
	public void initButtons()
	{this.buttonList.add(new ButtonWidget(0, this.width / 2 + 4, this.height - 28, 150, 20, LocalizedText.format(CrashReportCategory.e(ConfigStore.decryptC("")), new Object[0])));
		// Tabs form a row at height - 52: four 80-wide buttons starting at center - 160, center -
		// 80, center and center + 80. Button 0, 150 wide, sits below them at the bottom right.
		this.buttonList.add(new ButtonWidget(1, this.width / 2 - 160, this.height - 52, 80, 20, LocalizedText.format(BlockWorldState.H(PlayerListEntry.decodeXor("")), new Object[0])));
		ButtonWidget guibutton = new ButtonWidget(2, this.width / 2 - 80, this.height - 52, 80, 20, LocalizedText.format(CrashReportCategory.e(ConfigStore.decryptC("")), new Object[0]));
		this.buttonList.add(guibutton);
		ButtonWidget guibutton1 = new ButtonWidget(3, this.width / 2, this.height - 52, 80, 20, LocalizedText.format(BlockWorldState.H(PlayerListEntry.decodeXor("")), new Object[0]));
		this.buttonList.add(guibutton1);
		ButtonWidget guibutton2 = new ButtonWidget(4, this.width / 2 + 80, this.height - 52, 80, 20, LocalizedText.format(CrashReportCategory.e(ConfigStore.decryptC("")), new Object[0]));
		this.buttonList.add(guibutton2);
		// Tabs 2, 3 and 4 are disabled when their panel has no rows; tab 1 stays enabled even when
		// listPanel is empty.
		if (this.slotList.getItemCount() == 0)
		{guibutton.enabled = false;}
		if (this.detailPanel.getItemCount() == 0)
		{guibutton1.enabled = false;}
		if (this.settingsPanel.getItemCount() == 0)
		{guibutton2.enabled = false;}
	}

	/**
	 * Draws an 18x18 quad at (x, y) textured from pixel (u, v) of iconTexture; 0.0078125 is 1/128,
	 * which turns pixel offsets into texture coordinates. Example: u = 36, v = 18 covers 0.28125
	 * to 0.421875 across and 0.140625 to 0.28125 down.
	 */
	final void drawIconQuad(int x, int y, int u, int v)
	{
		// Resetting the tint to white keeps an earlier color from tinting the icon.
		GlStateManager2.setColor4(1, 1, 1, 1);
		this.minecraft.getTextureManager().bindTexture(iconTexture);
		float f = 0.0078125F;
		float f1 = 0.0078125F;
		int i = 18;
		int j = 18;
		SharedTessellator tessellator = SharedTessellator.getInstance();
		BufferBuilder worldrenderer = tessellator.getBuffer();
		worldrenderer.beginQuads();
		// Vertices go bottom-left, bottom-right, top-right, then top-left, with screen y growing
		// downward.
		worldrenderer.addVertexWithUv(x + 0, y + j, this.zLevel, (u + 0) * f, (v + j) * f1);
		worldrenderer.addVertexWithUv(x + i, y + j, this.zLevel, (u + i) * f, (v + j) * f1);
		worldrenderer.addVertexWithUv(x + i, y + 0, this.zLevel, (u + i) * f, (v + 0) * f1);
		worldrenderer.addVertexWithUv(x + 0, y + 0, this.zLevel, (u + 0) * f, (v + 0) * f1);
		tessellator.flush();
	}
}
