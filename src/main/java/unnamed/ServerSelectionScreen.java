/*
 * Runs the multiplayer server list: it loads the saved servers, listens for LAN servers on a
 * background thread, and shows both, plus a scanning placeholder, in one ServerListWidget. Buttons
 * and keys open sub-screens (delete confirmation, direct connect, add, edit) with this screen as
 * their callback. One of four flags records which sub-screen is pending, and onConfirmResult
 * clears that flag, applies the result to the saved list or to pendingServer, saves, and shows
 * this screen again. selectIndex is the one place that changes the selection and the enabled state
 * of the join, edit and delete buttons. Closing interrupts the listener thread and disconnects the
 * pinger.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class ServerSelectionScreen extends InteractiveScreen implements ConfirmCallback
{
    private static final Logger LOGGER = LogManager.getLogger();
    /** Reference to the parent GuiScreen. */
    private InteractiveScreen parentScreen;
    /**
     * Rows are widget indices covering saved entries, LAN entries and ScanningEntry rows; every
     * selection index in this class refers to this list.
     */
    private ServerListWidget listWidget;
    private ButtonWidget btnEdit;
    private ButtonWidget btnDelete;
    private ButtonWidget btnJoin;
    private ServerList serverList;
    /**
     * Ticked once per updateScreen and disconnected in onClose; list entries reach it through
     * getPinger.
     */
    private final ServerPinger pinger = new ServerPinger();
    private LanServerList lanServerList;
    /**
     * Null if starting the listener failed or after onClose; in that case the screen still works,
     * but no LAN servers appear.
     */
    private LanServerListener pingThread;
    /**
     * Guards one-time setup, so later calls to initComponents (after a resize or on returning from
     * a sub-screen) keep the loaded list, the selection and the thread.
     */
    private boolean initialized;
    /**
     * The four flags below mark which sub-screen result onConfirmResult is waiting for.
     * onButtonClicked sets at most one of them per click.
     */
    private boolean directConnect;
    private boolean pendingDelete;
    private boolean adding;
    private boolean editing;
    /**
     * Working copy that the direct-connect, add or edit sub-screen fills in and onConfirmResult
     * reads afterwards.
     */
    private ServerData2 pendingServer;
    /**
     * Reset at the start of every drawButtons; entries can set it through setTooltip while the
     * list draws, and it is rendered after the buttons.
     */
    private String tooltip;

    public ServerSelectionScreen(InteractiveScreen parentScreenIn)
    {
        this.parentScreen = parentScreenIn;
    }

    /**
     * Sets the Entries in the Multiplayer Server List
     */
    @Override
    public void initComponents()
    {
        // Key repeat stays on while this screen is open and is switched off again in onClose.
        Keyboard.enableRepeatEvents(true);
        // Cleared because initButtons adds fresh buttons on every call.
        this.buttonList.clear();

        if (!this.initialized)
        {
            this.initialized = true;
            this.serverList = new ServerList(this.minecraft);
            this.serverList.loadServers();
            this.lanServerList = new LanServerList();

            try
            {
                this.pingThread = new LanServerListener(this.lanServerList);
                this.pingThread.start();
            }
            catch (Exception exception)
            {
                // If the listener cannot be created or started, only a warning with the exception
                // message is logged.
                LOGGER.warn(StringCipherA.decryptString(DataEntry.decodeAlt("")) + exception.getMessage());
            }

            // The list spans from y = 32 down to height - 64, with 36 px rows.
            this.listWidget = new ServerListWidget(this, this.minecraft, this.width, this.height, 32, this.height - 64, 36);
            this.listWidget.setServers(this.serverList);
        }
        else
        {
            // Later calls only resize the existing widget, so the selection and scroll position
            // survive.
            this.listWidget.setBounds(this.width, this.height, 32, this.height - 64);
        }

        this.initButtons();
    }

    public void initButtons()
    {
        // Two rows of buttons: at height - 52, three 100 px buttons at centre -154, -50 and +54;
        // at height - 28, four buttons at -154, -74, +4 and +80.
        this.buttonList.add(this.btnDelete = new ButtonWidget(7, this.width / 2 - 154, this.height - 28, 70, 20, LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0])));
        this.buttonList.add(this.btnEdit = new ButtonWidget(2, this.width / 2 - 74, this.height - 28, 70, 20, LocalizedText.format(StringCipherA.decryptString(DataEntry.decodeAlt("")), new Object[0])));
        this.buttonList.add(this.btnJoin = new ButtonWidget(1, this.width / 2 - 154, this.height - 52, 100, 20, LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(4, this.width / 2 - 50, this.height - 52, 100, 20, LocalizedText.format(StringCipherA.decryptString(DataEntry.decodeAlt("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(3, this.width / 2 + 4 + 50, this.height - 52, 100, 20, LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(8, this.width / 2 + 4, this.height - 28, 70, 20, LocalizedText.format(StringCipherA.decryptString(DataEntry.decodeAlt("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(0, this.width / 2 + 4 + 76, this.height - 28, 75, 20, LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0])));
        // The button objects are new, so the current selection is applied again to set their
        // enabled states.
        this.selectIndex(this.listWidget.getSelectedIndex());
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
        // The list gets mouse input after the base screen, which lets it handle scrolling.
        this.listWidget.handleMouseInput();
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();

        // Discovered servers are copied into the widget only when the LAN list reports a change,
        // and the flag is cleared so later ticks skip the rebuild.
        if (this.lanServerList.isDirty())
        {
            List list = this.lanServerList.getServers();
            this.lanServerList.clearDirty();
            this.listWidget.setLanServers(list);
        }

        this.pinger.tickConnections();
    }

    @Override
    public void onClose()
    {
        Keyboard.enableRepeatEvents(false);

        // The thread is interrupted and dropped, so a second onClose does nothing with it.
        if (this.pingThread != null)
        {
            this.pingThread.interrupt();
            this.pingThread = null;
        }

        this.pinger.disconnectAll();
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        // Clicks on disabled buttons are ignored, which also covers keyboard-triggered clicks.
        if (!button.enabled)
        {
            return;
        }

        // Null when nothing is selected; the instanceof checks below then fail, so the id 2 and id
        // 7 actions do nothing.
        EntryRow entry = this.listWidget.getSelectedIndex() < 0 ? null : this.listWidget.getEntry(this.listWidget.getSelectedIndex());

        // Id 2 acts only on a saved server with a non-null name. It opens a yes/no MessageScreen
        // whose answer returns through onConfirmResult while pendingDelete is set.
        if (button.id == 2 && entry instanceof ServerListEntry)
        {
            String serverName = ((ServerListEntry)entry).getServerData().serverName;

            if (serverName != null)
            {
                String titleKey = DataEntry.decodeAlt("");
                this.pendingDelete = true;
                String title = LocalizedText.format(MapDecoration.decodeXorPair(titleKey), new Object[0]);
                // The message is built from text pieces placed around the server's name.
                String message = StringCipherA.decryptString("") + serverName + MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")) + LocalizedText.format(StringCipherA.decryptString(DataEntry.decodeAlt("")), new Object[0]);
                String confirmText = LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0]);
                String cancelText = LocalizedText.format(StringCipherA.decryptString(DataEntry.decodeAlt("")), new Object[0]);
                MessageScreen confirmScreen = new MessageScreen(this, title, message, confirmText, cancelText, this.listWidget.getSelectedIndex());
                this.minecraft.displayGuiScreen(confirmScreen);
            }
        }
        else if (button.id == 1)
        {
            this.connectSelected();
        }
        else if (button.id == 4)
        {
            this.directConnect = true;
            // Direct connect starts with a fresh entry and an empty address.
            this.pendingServer = new ServerData2(LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0]), "");
            this.minecraft.displayGuiScreen(new DirectConnectScreen(this, this.pendingServer));
        }
        else if (button.id == 3)
        {
            this.adding = true;
            this.pendingServer = new ServerData2(LocalizedText.format(StringCipherA.decryptString(DataEntry.decodeAlt("")), new Object[0]), "");
            this.minecraft.displayGuiScreen(new AddServerScreen(this, this.pendingServer));
        }
        else if (button.id == 7 && entry instanceof ServerListEntry)
        {
            this.editing = true;
            ServerData2 serverdata = ((ServerListEntry)entry).getServerData();
            // Id 7 edits a copy of the saved entry, so cancelling leaves the saved entry untouched
            // until onConfirmResult copies the result back.
            this.pendingServer = new ServerData2(serverdata.serverName, serverdata.serverIP);
            this.pendingServer.copyFrom(serverdata);
            this.minecraft.displayGuiScreen(new AddServerScreen(this, this.pendingServer));
        }
        else if (button.id == 0)
        {
            this.minecraft.displayGuiScreen(this.parentScreen);
        }
        else if (button.id == 8)
        {
            // Id 8 reloads by replacing this screen with a new instance (see refreshScreen).
            this.refreshScreen();
        }
    }

    @Override
    public void onConfirmResult(boolean result, int id)
    {
        // The id argument is not used; the entry is taken from the current widget selection.
        EntryRow entry = this.listWidget.getSelectedIndex() < 0 ? null : this.listWidget.getEntry(this.listWidget.getSelectedIndex());

        // Each flag is cleared before its action runs, so a second callback without a new
        // sub-screen matches none of the branches.
        if (this.pendingDelete)
        {
            this.pendingDelete = false;

            if (result && entry instanceof ServerListEntry)
            {
                // Remove, save, clear the selection, then rebuild the rows so the widget's indices
                // match the shortened list.
                this.serverList.removeServer(this.listWidget.getSelectedIndex());
                this.serverList.saveServers();
                this.listWidget.setSelectedIndex(-1);
                this.listWidget.setServers(this.serverList);
            }

            this.minecraft.displayGuiScreen(this);
        }
        else if (this.directConnect)
        {
            this.directConnect = false;

            if (result)
            {
                // A confirmed direct connect goes straight to the connecting screen without saving
                // the server; cancelling returns to this screen.
                this.showConfirmDialog(this.pendingServer);
            }
            else
            {
                this.minecraft.displayGuiScreen(this);
            }
        }
        else if (this.adding)
        {
            this.adding = false;

            if (result)
            {
                // The new server is added and saved, the selection is cleared, and the rows are
                // rebuilt.
                this.serverList.addServer(this.pendingServer);
                this.serverList.saveServers();
                this.listWidget.setSelectedIndex(-1);
                this.listWidget.setServers(this.serverList);
            }

            this.minecraft.displayGuiScreen(this);
        }
        else if (this.editing)
        {
            this.editing = false;

            if (result && entry instanceof ServerListEntry)
            {
                ServerData2 serverdata = ((ServerListEntry)entry).getServerData();
                // Name and address are copied explicitly and copyFrom then brings over the
                // remaining settings, so the saved object is changed in place before it is written
                // out.
                serverdata.serverName = this.pendingServer.serverName;
                serverdata.serverIP = this.pendingServer.serverIP;
                serverdata.copyFrom(this.pendingServer);
                this.serverList.saveServers();
                this.listWidget.setServers(this.serverList);
            }

            this.minecraft.displayGuiScreen(this);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        // Widget selection index, -1 when nothing is selected.
        int i = this.listWidget.getSelectedIndex();
        EntryRow entry = i < 0 ? null : this.listWidget.getEntry(i);

        // In LWJGL key codes, 63 is F5 (refresh), 200 is Up, 208 is Down, and 28 and 156 are the
        // main and keypad Enter keys. F5 refreshes even when nothing is selected.
        if (keyCode == 63)
        {
            this.refreshScreen();
        }
        else
        {
            if (i >= 0)
            {
                if (keyCode == 200)
                {
                    // Shift+Up moves a saved server up one place: swap it in the saved list, move
                    // the selection with it, scroll one row, and rebuild the rows.
                    if (isShiftKeyDown())
                    {
                        if (i > 0 && entry instanceof ServerListEntry)
                        {
                            this.serverList.swapServers(i, i - 1);
                            this.selectIndex(this.listWidget.getSelectedIndex() - 1);
                            this.listWidget.scrollBy(-this.listWidget.getRowHeight());
                            this.listWidget.setServers(this.serverList);
                        }
                    }
                    else if (i > 0)
                    {
                        this.selectIndex(this.listWidget.getSelectedIndex() - 1);
                        this.listWidget.scrollBy(-this.listWidget.getRowHeight());

                        // skip over the scanning entry
                        if (this.listWidget.getEntry(this.listWidget.getSelectedIndex()) instanceof ScanningEntry)
                        {
                            // If the placeholder is row 0, the selection is cleared rather than
                            // left on it.
                            if (this.listWidget.getSelectedIndex() > 0)
                            {
                                this.selectIndex(this.listWidget.getSelectedIndex() - 1);
                                this.listWidget.scrollBy(-this.listWidget.getRowHeight());
                            }
                            else
                            {
                                this.selectIndex(-1);
                            }
                        }
                    }
                    else
                    {
                        this.selectIndex(-1);
                    }
                }
                else if (keyCode == 208)
                {
                    if (isShiftKeyDown())
                    {
                        // Shift+Down is limited by the saved list's size. With 5 saved servers, i
                        // = 3 swaps rows 3 and 4, while i = 4 does nothing.
                        if (i < this.serverList.getSize() - 1)
                        {
                            this.serverList.swapServers(i, i + 1);
                            this.selectIndex(i + 1);
                            this.listWidget.scrollBy(this.listWidget.getRowHeight());
                            this.listWidget.setServers(this.serverList);
                        }
                    }
                    else if (i < this.listWidget.getItemCount())
                    {
                        this.selectIndex(this.listWidget.getSelectedIndex() + 1);
                        this.listWidget.scrollBy(this.listWidget.getRowHeight());

                        // skip over the scanning entry
                        if (this.listWidget.getEntry(this.listWidget.getSelectedIndex()) instanceof ScanningEntry)
                        {
                            // If the placeholder is the last row, the selection is cleared rather
                            // than left on it.
                            if (this.listWidget.getSelectedIndex() < this.listWidget.getItemCount() - 1)
                            {
                                this.selectIndex(this.listWidget.getSelectedIndex() + 1);
                                this.listWidget.scrollBy(this.listWidget.getRowHeight());
                            }
                            else
                            {
                                this.selectIndex(-1);
                            }
                        }
                    }
                    else
                    {
                        this.selectIndex(-1);
                    }
                }
                else if (keyCode != 28 && keyCode != 156)
                {
                    super.keyTyped(typedChar, keyCode);
                }
                else
                {
                    this.onButtonClicked((ButtonWidget)this.buttonList.get(2));
                }
            }
            else
            {
                // With no selection, every key except F5 goes to the base screen.
                super.keyTyped(typedChar, keyCode);
            }
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.listWidget.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state)
    {
        super.mouseReleased(mouseX, mouseY, state);
        // The release is forwarded to the list through its mouseDragged method.
        this.listWidget.mouseDragged(mouseX, mouseY, state);
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        // Cleared before the list draws, so only a tooltip set during this frame is shown.
        this.tooltip = null;
        this.refresh2();
        this.listWidget.drawScreen(mouseX, mouseY, partialTicks);
        // Title is centred at y = 20 in white.
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(MapDecoration.decodeXorPair(SpawnLocation.unscrambleString("")), new Object[0]), this.width / 2, 20, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);

        if (this.tooltip != null)
        {
            // The tooltip is split on newlines and drawn one line per piece at the mouse position.
            this.drawHoveringLines(Lists.newArrayList(Splitter.on("\n").split(this.tooltip)), mouseX, mouseY);
        }
    }

    public boolean canMoveUp(ServerListEntry entry, int index)
    {
        // Any row after the first can move up; the entry argument is not used.
        if (index > 0)
        {
            return true;
        }

        return false;
    }

    public boolean canMoveDown(ServerListEntry entry, int index)
    {
        // True while the index is below the last saved server; with 5 saved servers, indices 0 to
        // 3 qualify.
        if (index < this.serverList.getSize() - 1)
        {
            return true;
        }

        return false;
    }

    public void moveServerUp(ServerListEntry entry, int index, boolean toTop)
    {
        // With toTop the server is swapped with index 0, not shifted: moving index 3 to the top
        // exchanges servers 0 and 3.
        int i = toTop ? 0 : index - 1;
        this.serverList.swapServers(index, i);

        // The selection follows the moved server only if that server was the selected one.
        if (this.listWidget.getSelectedIndex() == index)
        {
            this.selectIndex(i);
        }

        this.listWidget.setServers(this.serverList);
    }

    public void moveServerDown(ServerListEntry entry, int index, boolean toBottom)
    {
        // With toBottom the server is swapped with the last saved server; otherwise it is swapped
        // with the next one.
        int i = toBottom ? this.serverList.getSize() - 1 : index + 1;
        this.serverList.swapServers(index, i);

        if (this.listWidget.getSelectedIndex() == index)
        {
            this.selectIndex(i);
        }

        this.listWidget.setServers(this.serverList);
    }

    /**
     * Sets the selection, disables join, edit and delete, then turns them back on by entry type.
     * Any real row enables join, only saved servers enable edit and delete, and -1 or a
     * placeholder row leaves all three off.
     */
    public void selectIndex(int index)
    {
        this.listWidget.setSelectedIndex(index);
        EntryRow entry = index < 0 ? null : this.listWidget.getEntry(index);
        this.btnJoin.enabled = false;
        this.btnDelete.enabled = false;
        this.btnEdit.enabled = false;

        if (entry != null && !(entry instanceof ScanningEntry))
        {
            this.btnJoin.enabled = true;

            if (entry instanceof ServerListEntry)
            {
                this.btnDelete.enabled = true;
                this.btnEdit.enabled = true;
            }
        }
    }

    public ServerPinger getPinger()
    {
        return this.pinger;
    }

    public void setTooltip(String hoveringText)
    {
        this.tooltip = hoveringText;
    }

    public void connectSelected()
    {
        // A saved server connects with its own data object. A LAN server gets a new ServerData2
        // built from its address and motd. A placeholder row or no selection does nothing.
        EntryRow entry = this.listWidget.getSelectedIndex() < 0 ? null : this.listWidget.getEntry(this.listWidget.getSelectedIndex());

        if (entry instanceof ServerListEntry)
        {
            this.showConfirmDialog(((ServerListEntry)entry).getServerData());
        }
        else if (entry instanceof ServerEntry)
        {
            LanServerInfo serverInfo = ((ServerEntry)entry).getServer();
            this.showConfirmDialog(new ServerData2(serverInfo.getAddress(), serverInfo.getMotd()));
        }
    }

    private void showConfirmDialog(ServerData2 serverDataIn)
    {
        // Opens the connecting screen directly, with this screen as its parent.
        this.minecraft.displayGuiScreen(new ConnectingScreen(this, this.minecraft, serverDataIn));
    }

    private void refreshScreen()
    {
        // The new instance runs its own first-time setup in initComponents: it reloads the saved
        // servers and starts a new LAN listener.
        this.minecraft.displayGuiScreen(new ServerSelectionScreen(this.parentScreen));
    }

    public ServerList getServerList()
    {
        // Null until initComponents has run for the first time.
        return this.serverList;
    }
}
