/*
 * Lets the player choose and order resource packs using two side-by-side lists. The left list
 * holds packs the repository offers but has not loaded, and the right list holds the loaded ones
 * in reverse repository order. Entries call back into this screen through containsEntry,
 * getEntriesFor, the list getters and markChanged to find their list and report moves. One button
 * opens the pack folder with the operating system. The other, if markChanged was called, reverses
 * the right list back into repository order, stores it, saves the options and reloads resources,
 * and then it always returns to the parent screen; initComponents must run before any input or
 * drawing, since it builds both lists.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.optifine.ReflectorClass;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class ResourcePackListScreen extends InteractiveScreen
{

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Screen shown again when the done button is pressed.
     */
    private InteractiveScreen parent;
    private List availableResourcePacks;
    private SecondaryEntryList selectedList;
    private List selectedResourcePacks;
    private PrimaryEntryList availableList;
    /**
     * Set by markChanged; while false, the done button leaves the repository and saved options
     * untouched.
     */
    private boolean changed = false;

    public ResourcePackListScreen(InteractiveScreen parentScreenIn)
    {
        this.parent = parentScreenIn;
    }

    @Override
    public void initComponents()
    {
        // Button id 2 opens the pack folder and id 1 applies and closes; onButtonClicked
        // dispatches on these ids, so they must stay in step.
        this.buttonList.add(new OptionButton(2, this.width / 2 - 154, this.height - 48, LocalizedText.format(Container.e(ReflectorClass.H("")), new Object[0])));
        this.buttonList.add(new OptionButton(1, this.width / 2 + 4, this.height - 48, LocalizedText.format(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA("")), new Object[0])));
        this.availableResourcePacks = Lists.newArrayList();
        this.selectedResourcePacks = Lists.newArrayList();
        ResourcePackRepository repository = this.minecraft.getResourcePackRepository();
        // Refresh before reading, so the lists below are built from the repository's current
        // state.
        repository.refreshPacks();
        List unloadedPacks = Lists.newArrayList(repository.getAvailablePacks());
        // A loaded pack belongs only on the right, so it is removed from the left candidates;
        // removal relies on the entries' equals.
        unloadedPacks.removeAll(repository.getLoadedPacks());
        Iterator iterator = unloadedPacks.iterator();

        while (iterator.hasNext())
        {
            ResourcePackEntry pack = (ResourcePackEntry)iterator.next();
            this.availableResourcePacks.add(new ActionOrderableEntry(this, pack));
        }

        // Loaded packs are listed in reverse, and the apply path reverses them back, so an
        // untouched list returns to the same order; for example loaded [A, B, C] displays as C, B,
        // A.
        iterator = Lists.reverse(repository.getLoadedPacks()).iterator();

        while (iterator.hasNext())
        {
            ResourcePackEntry pack = (ResourcePackEntry)iterator.next();
            this.selectedResourcePacks.add(new ActionOrderableEntry(this, pack));
        }

        // A placeholder row is kept at the bottom of the right list; the apply path skips any
        // entry that is not an ActionOrderableEntry, so it is never stored as a pack.
        this.selectedResourcePacks.add(new PendingOrderableEntry(this));
        // Both lists are 200 wide and sit 4 pixels either side of the centre line; they share
        // scroll button ids 7 and 8.
        this.availableList = new PrimaryEntryList(this.minecraft, 200, this.height, this.availableResourcePacks);
        this.availableList.setLeft(this.width / 2 - 4 - 200);
        this.availableList.registerScrollButtons(7, 8);
        this.selectedList = new SecondaryEntryList(this.minecraft, 200, this.height, this.selectedResourcePacks);
        this.selectedList.setLeft(this.width / 2 + 4);
        this.selectedList.registerScrollButtons(7, 8);
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        if (button.enabled)
        {
            if (button.id == 2)
            {
                File packDir = this.minecraft.getResourcePackRepository().getPackDir();
                String packPath = packDir.getAbsolutePath();

                // Two known OS types first try a native command; success returns and skips the
                // fallbacks, while an IOException falls through to them. Any other OS goes
                // straight to the reflective attempt.
                if (OsDetector.detectOperatingSystem() == OsType.SECONDARY)
                {
                    try
                    {
                        LOGGER.info(packPath);
                        // The array form passes the path as one separate argument.
                        Runtime.getRuntime().exec(new String[] {Container.e(ReflectorClass.H("")), packPath});
                        return;
                    }
                    catch (IOException e)
                    {
                        LOGGER.error(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA("")), e);
                    }
                }
                else if (OsDetector.detectOperatingSystem() == OsType.PRIMARY)
                {
                    // Here the path is formatted into a single command string, which Runtime.exec
                    // splits on whitespace.
                    String command = String.format(Container.e(ReflectorClass.H("")), new Object[] {packPath});

                    try
                    {
                        Runtime.getRuntime().exec(command);
                        return;
                    }
                    catch (IOException e)
                    {
                        LOGGER.error(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA("")), e);
                    }
                }

                // otherwise try opening the folder via reflection, then as a URL
                boolean failed = false;

                try
                {
                    // Looks up a class by name, calls a static no-argument method on it to get an
                    // instance, then calls a URI-taking method with the folder URI; any Throwable,
                    // including a missing class, lands in the catch.
                    Class reflectedClass = Class.forName(Container.e(ReflectorClass.H("")));
                    Object instance = reflectedClass.getMethod(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA(""))).invoke((Object)null, new Object[0]);
                    reflectedClass.getMethod(Container.e(ReflectorClass.H("")), new Class[] {URI.class}).invoke(instance, new Object[] {packDir.toURI()});
                }
                catch (Throwable e)
                {
                    LOGGER.error(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA("")), e);
                    failed = true;
                }

                if (failed)
                {
                    LOGGER.info(Container.e(ReflectorClass.H("")));
                    // Last resort: LWJGL's Sys.openURL is given a prefix followed by the absolute
                    // folder path.
                    Sys.openURL(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA("")) + packPath);
                }
            }
            else if (button.id == 1)
            {
                if (this.changed)
                {
                    // Collect pack models from the right list in display order, skipping the
                    // placeholder row.
                    List packs = Lists.newArrayList();
                    Iterator iterator = this.selectedResourcePacks.iterator();

                    while (iterator.hasNext())
                    {
                        OrderableListEntry entry = (OrderableListEntry)iterator.next();

                        if (!(entry instanceof ActionOrderableEntry))
                        {
                            continue;
                        }

                        packs.add(((ActionOrderableEntry)entry).getModel());
                    }

                    // Undo the reversal from initComponents so the packs are back in repository
                    // order before they are stored.
                    Collections.reverse(packs);
                    this.minecraft.getResourcePackRepository().setLoadedPacks(packs);
                    // The saved name list is rebuilt from scratch in the same order as the stored
                    // packs, then written to disk before resources reload.
                    this.minecraft.gameSettings.resourcePacks.clear();
                    iterator = packs.iterator();

                    while (iterator.hasNext())
                    {
                        ResourcePackEntry pack = (ResourcePackEntry)iterator.next();
                        this.minecraft.gameSettings.resourcePacks.add(pack.getName());
                    }

                    this.minecraft.gameSettings.saveOptions();
                    this.minecraft.refreshResources();
                }

                // Runs whether or not anything changed.
                this.minecraft.displayGuiScreen(this.parent);
            }
        }
    }

    @Override
    public void handleMouseInput()
    {
        // The screen handles input first, then each list in turn.
        super.handleMouseInput();
        this.selectedList.handleMouseInput();
        this.availableList.handleMouseInput();
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        // Draw order matters: background, both lists, the two labels, and the buttons last through
        // super so they sit on top; 16777215 is white (0xFFFFFF) and 8421504 grey (0x808080).
        this.drawBackground(0);
        this.availableList.drawScreen(mouseX, mouseY, partialTicks);
        this.selectedList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(Container.e(ReflectorClass.H("")), new Object[0]), this.width / 2, 16, 16777215);
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(LaunchConfig.reverseXorDecode(ServerData2.decodeXorKeyA("")), new Object[0]), this.width / 2 - 77, this.height - 26, 8421504);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Every click goes to both lists, left first, whatever its position, leaving any hit
        // testing to the lists.
        this.availableList.mouseClicked(mouseX, mouseY, mouseButton);
        this.selectedList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state)
    {
        super.mouseReleased(mouseX, mouseY, state);
    }

    public boolean containsEntry(OrderableListEntry entry)
    {
        // Uses the list's equals-based lookup to tell whether an entry is currently on the right
        // side.
        return this.selectedResourcePacks.contains(entry);
    }

    public List getEntriesFor(OrderableListEntry entry)
    {
        // Anything not on the right is taken to be on the left.
        return this.containsEntry(entry) ? this.selectedResourcePacks : this.availableResourcePacks;
    }

    public List getLeftEntries()
    {
        // Returns the field itself, so changes made by callers alter what this screen shows and
        // what apply writes.
        return this.availableResourcePacks;
    }

    public List getRightEntries()
    {
        return this.selectedResourcePacks;
    }

    public void markChanged()
    {
        this.changed = true;
    }
}
