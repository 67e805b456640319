/*
 * Provides the base for on-screen menus: it holds the screen's size, button and label lists and
 * client references, and turns raw mouse and keyboard events into click, release, drag and key
 * callbacks that subclasses override. handleInput drains the mouse and keyboard event queues, and
 * the press and release handlers route to buttons through the shared activeComponent field.
 * initialize must run before anything else, because it sets the client, renderers and size that
 * drawing and input scaling read, then calls initComponents to rebuild buttons. The class also
 * draws tooltips and backgrounds, reads and writes the system clipboard, and acts on clicked or
 * hovered chat components, using a confirmation screen before opening links when the setting asks
 * for one.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import tv.twitch.chat.ChatUserInfo;

public abstract class InteractiveScreen extends GuiDrawUtils implements ConfirmCallback
{
    protected GameClient minecraft;
    protected InventoryItemRenderer itemRenderer;
    public int width;
    public int height;
    /**
     * Buttons are drawn in list order and cleared on every initialize, so subclasses re-add them
     * in initComponents; labelList is drawn after them but is not cleared there.
     */
    protected List<ButtonWidget> buttonList = Lists.newArrayList();
    protected List labelList = Lists.newArrayList();
    protected FontRenderer2 fontRenderer;
    public boolean visible;
    private static final Logger logger = LogManager.getLogger();
    private static final Splitter newlineSplitter = Splitter.on('\n');
    /**
     * Holds the link awaiting the user's answer between showing the confirmation screen and
     * onConfirmResult, and is reset to null once that answer arrives.
     */
    private URI pendingUri;
    /**
     * Lower-cased URL schemes that handleChatClick will open; any other scheme is rejected before
     * a link is opened or prompted for.
     */
    private static final Set allowedSchemes = Sets.newHashSet(new String[] {BlockSelector.decodeString(FluidRenderer.decodeString("")), TextDecoder.decodeString(CombatEntry2.decryptStringE(""))});
    /**
     * Mouse button held since the last press, or -1 after a release; a value other than -1 is what
     * lets later move events count as drags.
     */
    private int clickedButton;
    private long lastClickTime;
    /**
     * Counts presses that have not yet been released while the touch-screen setting is on, so that
     * only the outermost press and release reach the handlers.
     */
    private int clickDepth;
    /**
     * Button that took the last left press; it gets the matching release and is then cleared.
     */
    private ButtonWidget activeComponent;

    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        for (int i = 0; i < buttonList.size(); ++i)
        {
            ButtonWidget button = (ButtonWidget)buttonList.get(i);
            button.drawButton(minecraft, mouseX, mouseY);
        }

        for (int i = 0; i < labelList.size(); ++i)
        {
            MultiLineLabel multiLabel = (MultiLineLabel)labelList.get(i);
            multiLabel.drawLines(minecraft, mouseX, mouseY);
        }
    }

    protected void keyTyped(char typedChar, int keyCode)
    {
        // LWJGL key code 1 is Escape: it closes this screen, and focus returns to the game only
        // when no other screen replaced it during the close.
        if (keyCode == 1)
        {
            minecraft.displayGuiScreen((InteractiveScreen)null);

            if (minecraft.currentScreen == null)
            {
                minecraft.setIngameFocus();
            }
        }
    }

    /**
     * Returns the clipboard text, or an empty string when the clipboard is empty, holds non-text
     * data or throws, so callers never receive null.
     */
    public static String getClipboardString()
    {
        try
        {
            Transferable transferable = Toolkit.getDefaultToolkit().getSystemClipboard().getContents((Object)null);

            if (transferable != null && transferable.isDataFlavorSupported(DataFlavor.stringFlavor))
            {
                return (String)transferable.getTransferData(DataFlavor.stringFlavor);
            }
        }
        catch (Exception ignored)
        {
            ;
        }

        return "";
    }

    public static void setClipboardString(String copyText)
    {
        // Null or empty text is ignored, which leaves the current clipboard contents in place.
        if (StringUtils.isEmpty(copyText))
        {
            return;
        }

        try
        {
            StringSelection stringselection = new StringSelection(copyText);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringselection, null);
        }
        catch (Exception ignored)
        {
            ;
        }
    }

    protected void drawTooltip(String text, int x, int y)
    {
        drawHoveringLines(Arrays.asList(new String[] {text}), x, y);
    }

    /**
     * Sizes a box to the widest line, places it beside the point, flips or clamps it to stay on
     * screen, then draws a dark fill, a gradient border and the lines at a raised depth; an empty
     * list draws nothing and leaves GL state unchanged.
     */
    protected void drawHoveringLines(List textLines, int x, int y)
    {
        if (!textLines.isEmpty())
        {
            GlStateManager2.disableRescaleNormal();
            LightingSetup.disableLighting();
            GlStateManager2.disableLighting();
            GlStateManager2.disableDepthTest();
            int i = 0;
            Iterator iterator = textLines.iterator();

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                int j = fontRenderer.getStringWidth(s);

                if (j > i)
                {
                    i = j;
                }
            }

            int j1 = x + 12;
            int k1 = y - 12;
            // Box height is 8 for one line, plus 2 and 10 per extra line; for 3 lines that is 8 +
            // 2 + 20 = 30, which matches the spacing used when the lines are drawn below.
            int i1 = 8;

            if (textLines.size() > 1)
            {
                i1 += 2 + (textLines.size() - 1) * 10;
            }

            // If the box would pass the right edge it moves to the left of the point: with x =
            // 400, a widest line of 100 and width 480, j1 = 412 - 128 = 284.
            if (j1 + i > width)
            {
                j1 -= 28 + i;
            }

            // Clamps only against the bottom edge, keeping 6 pixels of margin below the box.
            if (k1 + i1 + 6 > height)
            {
                k1 = height - i1 - 6;
            }

            // Raising both depth values to 300 keeps the tooltip in front of items rendered on the
            // screen; both are set back to 0 afterwards.
            zLevel = 300.0F;
            itemRenderer.zLevel = 300.0F;
            int l1 = -267386864;
            drawGradientRect(j1 - 3, k1 - 4, j1 + i + 3, k1 - 3, l1, l1);
            drawGradientRect(j1 - 3, k1 + i1 + 3, j1 + i + 3, k1 + i1 + 4, l1, l1);
            drawGradientRect(j1 - 3, k1 - 3, j1 + i + 3, k1 + i1 + 3, l1, l1);
            drawGradientRect(j1 - 4, k1 - 3, j1 - 3, k1 + i1 + 3, l1, l1);
            drawGradientRect(j1 + i + 3, k1 - 3, j1 + i + 4, k1 + i1 + 3, l1, l1);
            int i2 = 1347420415;
            // Derives the lower border colour by halving each RGB channel (masking with 0xFEFEFE
            // keeps bits from crossing channels during the shift) while keeping the original alpha
            // byte.
            int j2 = (i2 & 16711422) >> 1 | i2 & -16777216;
            drawGradientRect(j1 - 3, k1 - 3 + 1, j1 - 3 + 1, k1 + i1 + 3 - 1, i2, j2);
            drawGradientRect(j1 + i + 2, k1 - 3 + 1, j1 + i + 3, k1 + i1 + 3 - 1, i2, j2);
            drawGradientRect(j1 - 3, k1 - 3, j1 + i + 3, k1 - 3 + 1, i2, i2);
            drawGradientRect(j1 - 3, k1 + i1 + 2, j1 + i + 3, k1 + i1 + 3, j2, j2);

            for (int k2 = 0; k2 < textLines.size(); ++k2)
            {
                String s1 = (String)textLines.get(k2);
                fontRenderer.drawString(s1, (float)j1, (float)k1, -1);

                // The first line gets 2 extra pixels below it, which sets it apart as a title and
                // accounts for the extra 2 in the height computed above.
                if (k2 == 0)
                {
                    k1 += 2;
                }

                k1 += 10;
            }

            zLevel = 0.0F;
            itemRenderer.zLevel = 0.0F;
            GlStateManager2.enableLighting();
            GlStateManager2.enableDepthTest();
            LightingSetup.setupLighting();
            GlStateManager2.enableRescaleNormal();
        }
    }

    /**
     * Draws the tooltip that fits the kind of hover event on the component; a null component or a
     * component without a hover event draws nothing.
     */
    protected void handleHoverEvent(Component component, int x, int y)
    {
        if (component != null && component.getStyle().getHoverEvent() != null)
        {
            SlotPair hoverevent = component.getStyle().getHoverEvent();

            // Item hovers parse the serialized node into a tag; only a compound tag becomes a
            // stack, and parse failures or non-compound results fall through to an error tooltip.
            if (hoverevent.getKind() == ResourceType.ITEM)
            {
                ItemStack2 itemstack = null;

                try
                {
                    Tag nbtbase = SnbtParser.parse(hoverevent.getNode()
                    .getSerialized());

                    if (nbtbase instanceof CompoundTag)
                    {
                        itemstack = ItemStack2.loadFromNBT((CompoundTag)nbtbase);
                    }
                }
                catch (TagParseException ignored)
                {
                    ;
                }

                if (itemstack != null)
                {
                    showItemTooltip(itemstack, x, y);
                }
                else {
                    drawTooltip(ScoreComparison.ERROR_PREFIX + TextDecoder.decodeString(FluidRenderer.decodeString("")), x, y);
                }
            }
            else if (hoverevent.getKind() == ResourceType.ENTITY)
            {
                // Entity hovers are shown only when advanced tooltips are enabled; otherwise this
                // kind draws nothing.
                if (minecraft.gameSettings.advancedTooltips)
                {
                    try
                    {
                        Tag nbtbase1 = SnbtParser.parse(hoverevent.getNode()
                        .getSerialized());

                        if (nbtbase1 instanceof CompoundTag)
                        {
                            List list1 = Lists.newArrayList();
                            CompoundTag nbttagcompound = (CompoundTag)nbtbase1;
                            list1.add(nbttagcompound.getString(BlockSelector.decodeString(CombatEntry2.decryptStringE(""))));

                            if (nbttagcompound.hasTagOfType("", 8))
                            {
                                String s = nbttagcompound.getString("");
                                list1.add(TextDecoder.decodeString(FluidRenderer.decodeString("")) + s + BlockSelector.decodeString(CombatEntry2.decryptStringE("")) + EntityRegistry2.getIdByName(s) + TextDecoder.decodeString(FluidRenderer.decodeString("")));
                            }

                            list1.add(nbttagcompound.getString(""));
                            drawHoveringLines(list1, x, y);
                        }
                        else {
                            drawTooltip(ScoreComparison.ERROR_PREFIX + BlockSelector.decodeString(CombatEntry2.decryptStringE("")), x, y);
                        }
                    }
                    catch (TagParseException e)
                    {
                        drawTooltip(ScoreComparison.ERROR_PREFIX + TextDecoder.decodeString(FluidRenderer.decodeString("")), x, y);
                    }
                }
            }
            else if (hoverevent.getKind() == ResourceType.TEXT)
            {
                // Plain text hovers become one tooltip line per newline in the formatted text.
                drawHoveringLines(newlineSplitter.splitToList(hoverevent.getNode().getFormattedText()), x, y);
            }
            else if (hoverevent.getKind() == ResourceType.ACHIEVEMENT)
            {
                StatBase statbase = ObjectRegistry.getStat(hoverevent.getNode().getSerialized());

                if (statbase != null)
                {
                    Component ichatcomponent = statbase.createPacketBase();
                    Component ichatcomponent1 = new FormattedComponent(BlockSelector.decodeString(CombatEntry2.decryptStringE("")) + (statbase.isSpecial() ? TextDecoder.decodeString(FluidRenderer.decodeString("")) : BlockSelector.decodeString(CombatEntry2.decryptStringE(""))));
                    ichatcomponent1.getStyle().setBold(Boolean.valueOf(true));
                    String s1 = statbase instanceof Achievement ? ((Achievement)statbase).getDisplayName() : null;
                    // Starts with the stat's own text and a bold second line whose content depends
                    // on isSpecial; for an Achievement the display name is then wrapped to lines
                    // of at most 150 pixels.
                    List list = Lists.newArrayList(new String[] {ichatcomponent.getFormattedText(), ichatcomponent1.getFormattedText()});

                    if (s1 != null)
                    {
                        list.addAll(fontRenderer.splitText(s1, 150));
                    }

                    drawHoveringLines(list, x, y);
                }
                else {
                    drawTooltip(ScoreComparison.ERROR_PREFIX + TextDecoder.decodeString(FluidRenderer.decodeString("")), x, y);
                }
            }

            // Runs after any hover kind, since drawHoveringLines turns lighting back on when it
            // finishes.
            GlStateManager2.disableLighting();
        }
    }

    protected void showItemTooltip(ItemStack2 stack, int x, int y)
    {
        // Colours the first tooltip line with the item's rarity colour and prefixes every later
        // line, so the name stands apart from its details.
        List<String> list = stack.getTooltip(minecraft.player, minecraft.gameSettings.advancedTooltips);

        for (int i = 0; i < list.size(); ++i)
        {
            if (i == 0)
            {
                list.set(i, stack.getItemProperties().rarityColor + (String)list.get(i));
            }
            else
            {
                list.set(i, ScoreComparison.LINE_PREFIX + (String)list.get(i));
            }
        }

        drawHoveringLines(list, x, y);
    }

    protected void onTextSent(String text, boolean fillTextBox) {}

    public static boolean isShiftKeyDown()
    {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    public static boolean isCtrlKeyDown()
    {
        // Uses the LWJGL codes for the left and right Command keys on macOS and for the left and
        // right Control keys elsewhere.
        return GameClient.isMacOs ? Keyboard.isKeyDown(219) || Keyboard.isKeyDown(220) : Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
    }

    public static boolean isAltKeyDown()
    {
        return Keyboard.isKeyDown(56) || Keyboard.isKeyDown(184);
    }

    public static boolean isKeyComboCtrlX(int keyID)
    {
        // LWJGL key codes 45, 47, 46 and 30 are X, V, C and A; each combo check needs the key and
        // a held Control (or Command) together.
        return keyID == 45 && isCtrlKeyDown();
    }

    public static boolean isKeyComboCtrlV(int keyID)
    {
        return keyID == 47 && isCtrlKeyDown();
    }

    public static boolean isKeyComboCtrlC(int keyID)
    {
        return keyID == 46 && isCtrlKeyDown();
    }

    public static boolean isKeyComboCtrlA(int keyID)
    {
        return keyID == 30 && isCtrlKeyDown();
    }

    /**
     * Empties each input queue fully on every call, mouse first and then keyboard, and skips a
     * device that LWJGL has not created.
     */
    public void handleInput()
    {
        if (Mouse.isCreated())
        {
            while (Mouse.next())
            {
                handleMouseInput();
            }
        }

        if (Keyboard.isCreated())
        {
            while (Keyboard.next())
            {
                handleKeyboardInput();
            }
        }
    }

    public void handleMouseInput()
    {
        // Scales display pixels to screen units and flips Y, since LWJGL counts from the bottom:
        // with displayHeight 960 and height 480, event Y 0 maps to 479.
        int i = Mouse.getEventX() * width / minecraft.displayWidth;
        int j = height - Mouse.getEventY() * height / minecraft.displayHeight - 1;
        int k = Mouse.getEventButton();

        if (Mouse.getEventButtonState())
        {
            // With touch input, a second press before release only raises the depth, so
            // overlapping touches are not dispatched as new clicks.
            if (minecraft.gameSettings.touchScreen && clickDepth++ > 0)
            {
                return;
            }

            clickedButton = k;
            lastClickTime = GameClient.getSystemTime();
            mouseClicked(i, j, clickedButton);
        }
        else if (k != -1)
        {
            // The release is passed on only when the depth drops back to zero, pairing with the
            // first press above.
            if (minecraft.gameSettings.touchScreen && --clickDepth > 0)
            {
                return;
            }

            clickedButton = -1;
            mouseReleased(i, j, k);
        }
        else if (clickedButton != -1 && lastClickTime > 0L)
        {
            long l = GameClient.getSystemTime() - lastClickTime;
            mouseClickMove(i, j, clickedButton, l);
        }
    }

    public void handleKeyboardInput()
    {
        // Only key-down events reach keyTyped, but every event is passed to the client's dispatch
        // afterwards.
        if (Keyboard.getEventKeyState())
        {
            keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }

        minecraft.dispatchKeypresses();
    }

    public void refresh2()
    {
        renderFrame(0);
    }

    /**
     * During play a translucent gradient is drawn over the world; with no world loaded the tiled
     * background is drawn with the given value offsetting its texture.
     */
    public void renderFrame(int dim)
    {
        if (minecraft.world != null)
        {
            drawGradientRect(0, 0, width, height, -1072689136, -804253680);
        }
        else
        {
            drawBackground(dim);
        }
    }

    public void drawBackground(int tint)
    {
        GlStateManager2.disableLighting();
        GlStateManager2.disableFog();
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder worldrenderer = tessellator.getBuffer();
        minecraft.getTextureManager().bindTexture(widgetTexture);
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        // Texture coordinates are pixel sizes divided by 32, so the texture repeats every 32
        // pixels; for height 480 the V coordinate runs from tint to tint + 15, scrolling as tint
        // changes.
        float f = 32.0F;
        worldrenderer.beginQuads();
        worldrenderer.setColorRgb(4210752);
        worldrenderer.addVertexWithUv(0.0D, (double)height, 0.0D, 0.0D, (double)((float)height / f + (float)tint));
        worldrenderer.addVertexWithUv((double)width, (double)height, 0.0D, (double)((float)width / f), (double)((float)height / f + (float)tint));
        worldrenderer.addVertexWithUv((double)width, 0.0D, 0.0D, (double)((float)width / f), (double)tint);
        worldrenderer.addVertexWithUv(0.0D, 0.0D, 0.0D, 0.0D, (double)tint);
        tessellator.flush();
    }

    public boolean isModal()
    {
        return true;
    }

    /**
     * Only the left button presses buttons, and every button under the point is pressed in list
     * order, with the last one becoming the active component.
     */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            for (int i = 0; i < buttonList.size(); ++i)
            {
                ButtonWidget guibutton = (ButtonWidget)buttonList.get(i);

                if (guibutton.mousePressed(minecraft, mouseX, mouseY))
                {
                    activeComponent = guibutton;
                    guibutton.playPressSound(minecraft.getSoundHandler());
                    onButtonClicked(guibutton);
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state)
    {
        // Only a left release is sent on, to the button that took the press, and it is then
        // cleared so a later release does nothing.
        if (activeComponent != null && state == 0)
        {
            activeComponent.mouseReleased(mouseX, mouseY);
            activeComponent = null;
        }
    }

    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}

    protected void onButtonClicked(ButtonWidget button) {}

    /**
     * Sets the client, renderers and size before rebuilding buttons, because initComponents and
     * later drawing read these fields.
     */
    public void initialize(GameClient mc, int width, int height)
    {
        minecraft = mc;
        itemRenderer = mc.getItemRenderer();
        fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
        buttonList.clear();
        initComponents();
    }

    public void initComponents() {}

    public void onClose() {}

    public void update() {}

    /**
     * The optional history entry is added before the message is sent to the player.
     */
    public void sendChatMessage(String msg, boolean addToHistory)
    {
        if (addToHistory)
        {
            minecraft.ingameGui.getChatGui().addToSentHistory(msg);
        }

        minecraft.player.sendChatMessage(msg);
    }

    public void sendMessage(String message)
    {
        sendChatMessage(message, true);
    }

    /**
     * Returns true once a click event is handled, even when handling only logs an error; it
     * returns false for a null component, a shift click, no click event, or links disabled in
     * settings.
     */
    protected boolean handleChatClick(Component clickedComponent)
    {
        if (clickedComponent == null)
        {
            return false;
        }
        else
        {
            TypedName clickevent = clickedComponent.getStyle().getClickEvent();

            // A shift click takes precedence over the click event and only passes the insertion
            // text, if there is one, to onTextSent.
            if (isShiftKeyDown())
            {
                if (clickedComponent.getStyle().getInsertion() != null)
                {
                    onTextSent(clickedComponent.getStyle().getInsertion(), false);
                }
            }
            else if (clickevent != null)
            {
                if (clickevent.getType() == ComponentType.OPEN_URL)
                {
                    if (!minecraft.gameSettings.chatLinks)
                    {
                        return false;
                    }

                    try
                    {
                        URI uri = new URI(clickevent.getName());
                        String s = uri.getScheme();

                        // A scheme outside the allowed set is turned into a URISyntaxException so
                        // it is logged by the same catch as a malformed address and nothing is
                        // opened.
                        if (!allowedSchemes.contains(s.toLowerCase()))
                        {
                            throw new URISyntaxException(clickevent.getName(), BlockSelector.decodeString(FluidRenderer.decodeString("")) + s.toLowerCase());
                        }

                        // With prompting on, the link is kept and a confirmation screen is shown
                        // with this screen as callback and the id that onConfirmResult checks.
                        if (minecraft.gameSettings.chatLinksPrompt)
                        {
                            pendingUri = uri;
                            minecraft.displayGuiScreen(new ConfirmScreen(this, clickevent.getName(), 31102009, false));
                        }
                        else
                        {
                            openUri(uri);
                        }
                    }
                    catch (URISyntaxException urisyntaxexception)
                    {
                        logger.error(TextDecoder.decodeString(CombatEntry2.decryptStringE("")) + clickevent, urisyntaxexception);
                    }
                }
                else if (clickevent.getType() == ComponentType.OPEN_FILE)
                {
                    // A file path is turned into a file URI and opened straight away, with no
                    // scheme check or prompt.
                    URI uri1 = (new File(clickevent.getName())).toURI();
                    openUri(uri1);
                }
                else if (clickevent.getType() == ComponentType.RUN_COMMAND)
                {
                    String s1 = clickevent.getName();
                    onTextSent(s1, true);
                }
                else if (clickevent.getType() == ComponentType.SUGGEST_COMMAND)
                {
                    sendChatMessage(clickevent.getName(), false);
                }
                else if (clickevent.getType() == ComponentType.TWITCH_USER_INFO)
                {
                    // A user the chat service does not know is logged rather than shown.
                    ChatUserInfo chatuserinfo = minecraft.getTwitchChat().getUserInfo(clickevent.getName());

                    if (chatuserinfo != null)
                    {
                        minecraft.displayGuiScreen(new ChatUserInfoScreen(minecraft.getTwitchChat(), chatuserinfo));
                    }
                    else
                    {
                        logger.error(BlockSelector.decodeString(FluidRenderer.decodeString("")));
                    }
                }
                else
                {
                    logger.error(TextDecoder.decodeString(CombatEntry2.decryptStringE("")) + clickevent);
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Looks up the opener class and both of its methods by reflection, then opens the URI on the
     * object the first method returns; any failure, missing class included, is only logged.
     */
    private void openUri(URI uri)
    {
        try
        {
            // Both the opener class and its methods are looked up reflectively
            Class<?> oclass = Class.forName(BlockSelector.decodeString(FluidRenderer.decodeString("")));
            Object object = oclass.getMethod(TextDecoder.decodeString(CombatEntry2.decryptStringE("")), new Class[0]).invoke((Object)null, new Object[0]);
            oclass.getMethod(BlockSelector.decodeString(FluidRenderer.decodeString("")), new Class[] {URI.class}).invoke(object, new Object[] {uri});
        }
        catch (Throwable throwable)
        {
            logger.error(TextDecoder.decodeString(CombatEntry2.decryptStringE("")), throwable);
        }
    }

    @Override
    public void onConfirmResult(boolean result, int id)
    {
        // Only answers to the link prompt are handled: an accepted link is opened, the pending
        // link is always cleared and this screen is shown again.
        if (id == 31102009)
        {
            if (result)
            {
                openUri(pendingUri);
            }

            pendingUri = null;
            minecraft.displayGuiScreen(this);
        }
    }

    /**
     * Repeats initialize in full, so buttons are cleared and rebuilt at the new size.
     */
    public void reinitialize(GameClient mcIn, int w, int h)
    {
        initialize(mcIn, w, h);
    }

    /**
     * Per-tick calls go through updateScreen to update, so a subclass can override either level.
     */
    public void onUpdate()
    {
        this.updateScreen();
    }

    public void updateScreen()
    {
        this.update();
    }

    /**
     * Editing shortcuts map onto the Control combos above, so text fields ask these methods rather
     * than reading key codes themselves.
     */
    public static boolean isPasteKey(int keyID)
    {
        return isKeyComboCtrlV(keyID);
    }

    public static boolean isCopyKey(int keyID)
    {
        return isKeyComboCtrlC(keyID);
    }

    public static boolean isCutKey(int keyID)
    {
        return isKeyComboCtrlX(keyID);
    }

    public static boolean isSelectAllKey(int keyID)
    {
        return isKeyComboCtrlA(keyID);
    }
}
