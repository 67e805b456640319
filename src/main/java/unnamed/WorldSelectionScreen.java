/*
 * Lists saved worlds from the handler registry and lets the player play, create, rename, copy or
 * recreate the selected one. reloadWorldList fills and sorts the worlds list and resets the
 * selection to -1. WorldSlotList reads worlds, selectedIndex and the label fields through package
 * access, and enables the four selection-dependent buttons when a valid row is picked. Recreate
 * opens a MessageScreen with this screen as its ConfirmCallback, and onConfirmResult acts only
 * while waitingForLoad is set.
 */
package unnamed;

import com.pelroza.client.dev.event.Event;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldSelectionScreen extends InteractiveScreen implements ConfirmCallback
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * WorldSlotList shares this formatter to show each world's last-played time.
     */
    final DateFormat dateFormat = new SimpleDateFormat();
    protected InteractiveScreen parentScreen;
    protected String title = TextUnmasker.unmask("");
    private WorldSlotList worldList;
    /**
     * Set just before the recreate confirmation opens, so onConfirmResult ignores results it did
     * not ask for.
     */
    private boolean waitingForLoad;
    /**
     * Once set, later loadWorld calls return early. This class never clears it, so each screen
     * instance starts at most one load.
     */
    private boolean selectionLocked;
    /**
     * Holds LevelSummary entries that are sorted once per reload. A row index, selectedIndex and a
     * confirm id all index into this list.
     */
    List worlds;
    /**
     * -1 means nothing is selected; WorldSlotList sets it when a row is clicked.
     */
    int selectedIndex;
    String worldNamePrefix;
    String subtitle;
    /**
     * There is one title per game mode, stored at that mode's getIndex() position, so the four
     * indices used below have to fall in 0 to 3.
     */
    String[] slotTitles = new String[4];
    ButtonWidget playButton;
    ButtonWidget recreateButton;
    ButtonWidget renameButton;
    ButtonWidget copyButton;

    public WorldSelectionScreen(InteractiveScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initComponents()
    {
        this.title = LocalizedText.format(TextDecoder.decode(TextUnmasker.unmask("")));
        // If the registry fails to list worlds, an error screen replaces this one and setup stops
        // before the list and buttons are built.
        try
        {
            this.reloadWorldList();
        }
        catch (ProtocolException protocolexception)
        {
            LOGGER.error(Event.decodeText(StringUnpacker.unpack("")), protocolexception);
            this.minecraft.displayScreen(new ErrorScreen(TextDecoder.decode(TextUnmasker.unmask("")), protocolexception.getMessage()));
            return;
        }
        this.worldNamePrefix = LocalizedText.format(Event.decodeText(StringUnpacker.unpack("")));
        this.subtitle = LocalizedText.format(TextDecoder.decode(TextUnmasker.unmask("")));
        this.slotTitles[ChatComponent.SURVIVAL.getIndex()] = LocalizedText.format(Event.decodeText(StringUnpacker.unpack("")));
        this.slotTitles[ChatComponent.CREATIVE.getIndex()] = LocalizedText.format(TextDecoder.decode(TextUnmasker.unmask("")));
        this.slotTitles[ChatComponent.ADVENTURE.getIndex()] = LocalizedText.format(Event.decodeText(StringUnpacker.unpack("")));
        this.slotTitles[ChatComponent.SPECTATOR.getIndex()] = LocalizedText.format(TextDecoder.decode(TextUnmasker.unmask("")));
        this.worldList = new WorldSlotList(this, this.minecraft);
        // The list is created only after worlds is loaded, because its row count reads that list.
        this.worldList.setLastMouse(4, 5);
        this.initButtons();
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
        this.worldList.handleMouseInput();
    }

    public void initButtons()
    {
        this.buttonList.add(this.playButton = new ButtonWidget(1, this.width / 2 - 154, this.height - 52, 150, 20, LocalizedText.format(TextDecoder.decode(StringUnpacker.unpack("")))));
        this.buttonList.add(new ButtonWidget(3, this.width / 2 + 4, this.height - 52, 150, 20, LocalizedText.format(Event.decodeText(TextUnmasker.unmask("")))));
        this.buttonList.add(this.renameButton = new ButtonWidget(6, this.width / 2 - 154, this.height - 28, 72, 20, LocalizedText.format(TextDecoder.decode(StringUnpacker.unpack("")))));
        this.buttonList.add(this.recreateButton = new ButtonWidget(2, this.width / 2 - 76, this.height - 28, 72, 20, LocalizedText.format(Event.decodeText(TextUnmasker.unmask("")))));
        this.buttonList.add(this.copyButton = new ButtonWidget(7, this.width / 2 + 4, this.height - 28, 72, 20, LocalizedText.format(TextDecoder.decode(StringUnpacker.unpack("")))));
        this.buttonList.add(new ButtonWidget(0, this.width / 2 + 82, this.height - 28, 72, 20, LocalizedText.format(Event.decodeText(TextUnmasker.unmask("")))));
        // These four buttons act on the selected world, so they stay disabled until
        // WorldSlotList.selectItem reports a valid row.
        this.playButton.enabled = false;
        this.recreateButton.enabled = false;
        this.renameButton.enabled = false;
        this.copyButton.enabled = false;
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        if (!button.enabled)
        {
            return;
        }

        if (button.id == 2)
        {
            // For recreate, the folder-style name goes into the confirmation text, and the
            // selected index is passed on as the confirmation id.
            String s = this.getWorldNameOrDefault(this.selectedIndex);

            if (s != null)
            {
                this.waitingForLoad = true;
                MessageScreen generatingscreen = createRecreateScreen(this, s, this.selectedIndex);
                this.minecraft.displayScreen(generatingscreen);
            }
        }
        else if (button.id == 1)
        {
            this.loadWorld(this.selectedIndex);
        }
        else if (button.id == 3)
        {
            this.minecraft.displayScreen(new CreateWorldScreen(this));
        }
        else if (button.id == 6)
        {
            this.minecraft.displayScreen(new TextEditScreen(this, this.getLevelName(this.selectedIndex)));
        }
        else if (button.id == 0)
        {
            this.minecraft.displayScreen(this.parentScreen);
        }
        else if (button.id == 7)
        {
            CreateWorldScreen creatingforservercustomizescreen = new CreateWorldScreen(this);
            // For a copy, the selected world's stored player data is read through its handler, the
            // handler is reset, and the data is given to a new CreateWorldScreen.
            StorageHandler isaveformat = this.minecraft.getHandlerRegistry().getOrCreate(this.getLevelName(this.selectedIndex), false);
            SessionSettings worldinfo = isaveformat.getPlayerData();
            isaveformat.reset();
            creatingforservercustomizescreen.readWorldInfo(worldinfo);
            this.minecraft.displayScreen(creatingforservercustomizescreen);
        }
        else
        {
            // Any other id is passed to the list's own scroll-button handling.
            this.worldList.handleScrollButton(button);
        }
    }

    public void loadWorld(int index)
    {
        this.minecraft.displayScreen(null);

        if (this.selectionLocked)
        {
            return;
        }

        this.selectionLocked = true;
        String s = this.getLevelName(index);

        // A missing level name or world name falls back to the index as text; for example, index 2
        // becomes "2".
        if (s == null)
        {
            s = "" + index;
        }

        String s1 = this.getWorldNameOrDefault(index);

        if (s1 == null)
        {
            s1 = "" + index;
        }

        // The world is loaded only if the registry knows that level name. Otherwise nothing loads,
        // but the lock stays set.
        if (this.minecraft.getHandlerRegistry().contains(s))
        {
            this.minecraft.loadWorld(s, s1, null);
        }
    }

    @Override
    public void onConfirmResult(boolean result, int id)
    {
        if (this.waitingForLoad)
        {
            this.waitingForLoad = false;

            // A true result clears the registry, blocks the world under that id's level name and
            // reloads the list, which also resets the selection to -1.
            if (result)
            {
                HandlerRegistry isaveloader = this.minecraft.getHandlerRegistry();
                isaveloader.clear();
                isaveloader.isBlocked(this.getLevelName(id));

                try
                {
                    this.reloadWorldList();
                }
                catch (ProtocolException protocolexception)
                {
                    LOGGER.error(Event.decodeText(StringUnpacker.unpack("")), protocolexception);
                }
            }

            // Both answers bring this screen back, so the list shows any change made by the
            // confirmation.
            this.minecraft.displayScreen(this);
        }
    }

    protected String getLevelName(int index)
    {
        return ((LevelSummary)this.worlds.get(index)).getName();
    }

    protected String getWorldNameOrDefault(int index)
    {
        String s = ((LevelSummary)this.worlds.get(index)).getFolderName();

        // An empty or null folder name is replaced with a prefix, a separator and the 1-based
        // position, so index 2 ends in "3".
        if (StringUtils.isEmpty(s))
        {
            s = LocalizedText.format(Event.decodeText(TextUnmasker.unmask(""))) + TextDecoder.decode(StringUnpacker.unpack("")) + (index + 1);
        }

        return s;
    }

    private void reloadWorldList() throws ProtocolException
    {
        this.worlds = this.minecraft.getHandlerRegistry().getAll();
        // Sorting uses LevelSummary's natural ordering, so row positions follow that order rather
        // than the registry's.
        Collections.sort(this.worlds);
        this.selectedIndex = -1;
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        this.worldList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Builds the confirmation for recreating a world: a title, a message containing worldFolder,
     * two button captions, and id as the confirmation id.
     */
    public static MessageScreen createRecreateScreen(ConfirmCallback callbackIn, String worldFolder, int id)
    {
        String s = LocalizedText.format(TextDecoder.decode(TextUnmasker.unmask("")));
        String s1 = Event.decodeText(StringUnpacker.unpack("")) + worldFolder + TextDecoder.decode(TextUnmasker.unmask("")) + LocalizedText.format(Event.decodeText(StringUnpacker.unpack("")));
        String s2 = LocalizedText.format(TextDecoder.decode(TextUnmasker.unmask("")));
        String s3 = LocalizedText.format(Event.decodeText(StringUnpacker.unpack("")));
        return new MessageScreen(callbackIn, s, s1, s2, s3, id);
    }
}
