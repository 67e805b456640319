/*
 * Builds the screen that explains why broadcasting cannot start, and decides which message to
 * show. The static show method checks the client's state in a fixed order and opens this screen
 * with the first matching ErrorKind, plus detail lines for some kinds. initComponents wraps the
 * kind's message and the details into lines and adds one or two buttons. drawButtons draws those
 * lines centred under a heading. Any enabled button returns to the parent screen; button 1 first
 * opens a link chosen by the kind.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.net.URI;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.command.CommandException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

import tv.twitch.ErrorCode;

public class ErrorScreen2 extends InteractiveScreen {
    private static final Logger logger3 = LogManager.getLogger();
    private final ErrorKind kind;
    /**
     * Holds extra components that are added below the message; this is null when the two-argument
     * constructor is used.
     */
    private final List details;
    private final Component placeholder;
    /**
     * Holds the wrapped message and detail strings. initComponents fills it once and drawButtons
     * reads it.
     */
    private final List lines = Lists.newArrayList();
    /**
     * The screen to go back to when any enabled button is clicked.
     */
    private final InteractiveScreen parent;

    public ErrorScreen2(InteractiveScreen parent, ErrorKind kind, List details) {
        this.placeholder = new FormattedComponent(CommandException.e(ServerPlayers.decryptXor("")));
        this.parent = parent;
        this.kind = kind;
        this.details = details;
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.refresh2();
        // The block of text is centred around 85% of half the height, and it never starts higher
        // than y=50. For example, with height 400, 10 lines and line height 9: 400*0.85/2 - 45 =
        // 125.
        int y = Math.max((int) (this.height * 0.85D / 2.0D - (double) ((float) this.lines.size() * (float) this.fontRenderer.lineHeight / 2.0F)), 50);
        // The heading is drawn two line heights above the first text line, in white.
        this.drawCenteredString(this.fontRenderer, this.placeholder.getFormattedText(), this.width / 2, y - this.fontRenderer.lineHeight * 2, 16777215);

        String line;
        // The y value moves down one line height per string, so the lines stack with no extra gap.
        for(Iterator iterator = this.lines.iterator(); iterator.hasNext(); y += this.fontRenderer.lineHeight) {
            line = (String)iterator.next();
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, y, 10526880);
        }

        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    public void initComponents() {
        // The text is only built while the list is empty, so calling initComponents again does not
        // add the lines twice. The buttons are still added on each call.
        if(this.lines.isEmpty()) {
            // The message is wrapped to 75% of the screen width; a width of 400 gives lines of at
            // most 300 pixels.
            this.lines.addAll(this.fontRenderer.splitLines(this.kind.getMessage().getFormattedText(), (int)((float)this.width * 0.75F)));
            if(this.details != null) {
                // An empty string acts as a blank line that separates the message from the detail
                // lines.
                this.lines.add("");
                Iterator iterator = this.details.iterator();

                while(iterator.hasNext()) {
                    FormattedComponent detail = (FormattedComponent)iterator.next();
                    this.lines.add(detail.getUnformattedText());
                }
            }
        }

        // If the kind has a details label, the screen shows two 150-wide buttons with a 10-pixel
        // gap: button 0 at centre-155 and button 1 at centre+5. Otherwise it shows one button 0
        // centred at centre-75.
        if(this.kind.getDetails() != null) {
            this.buttonList.add(new ButtonWidget(0, this.width / 2 - 155, this.height - 50, 150, 20, LocalizedText.format(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")), new Object[0])));
            this.buttonList.add(new ButtonWidget(1, this.width / 2 - 155 + 160, this.height - 50, 150, 20, LocalizedText.format(this.kind.getDetails().getFormattedText(), new Object[0])));
        } else {
            this.buttonList.add(new ButtonWidget(0, this.width / 2 - 75, this.height - 50, 150, 20, LocalizedText.format(CommandException.e(ServerPlayers.decryptXor("")), new Object[0])));
        }

    }

    /**
     * Passing null for the details means only the wrapped message is shown.
     */
    public ErrorScreen2(InteractiveScreen parent, ErrorKind kind) {
        this(parent, kind, (List)null);
    }

    /**
     * The checks run in order and the first match wins. So a missing framebuffer is reported
     * before any broadcast state, and TIMEOUT is only chosen when every earlier check passed.
     */
    public static void show(InteractiveScreen parent) {
        GameClient client;
        BroadcastApi broadcastController = (client=GameClient.getInstance()).getBroadcastApi();
        List details;
        if(!GlCompat.framebufferSupported) {
            details = Lists.newArrayList();
            // These detail lines record the GL string query result and three capability flags, so
            // the user can see which features were missing.
            details.add(new FormattedComponent(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")), new Object[]{GL11.glGetString(7938)}));
            details.add(new FormattedComponent(CommandException.e(ServerPlayers.decryptXor("")), new Object[]{GLContext.getCapabilities().GL_EXT_blend_func_separate}));
            details.add(new FormattedComponent(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")), new Object[]{GLContext.getCapabilities().GL_ARB_framebuffer_object}));
            details.add(new FormattedComponent(CommandException.e(ServerPlayers.decryptXor("")), new Object[]{GLContext.getCapabilities().GL_EXT_framebuffer_object}));
            client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.GL_CAPS, details));
        } else if(broadcastController instanceof NullBroadcastController) {
            // A failed broadcast setup is split by its failure message: AUTH_FAILED when the
            // message contains the given text, BROADCAST_FAILED otherwise.
            if(((NullBroadcastController)broadcastController).getFailure().getMessage().contains(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")))) {
                client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.AUTH_FAILED));
            } else {
                client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.BROADCAST_FAILED));
            }
        } else if(!broadcastController.isStopped() && broadcastController.getLastError() == ErrorCode.TTV_EC_OS_TOO_OLD) {
            switch(OsDetector.detectOperatingSystem()) {
                case PRIMARY:
                    client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.GENERIC));
                    return;
                case SECONDARY:
                    client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.MAC_UNSUPPORTED));
                    return;
                default:
                    client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.UNSUPPORTED_OS));
                    return;
            }
        } else if(!client.getPlayerInfoMap().containsKey(CommandException.e(ServerPlayers.decryptXor("")))) {
            if(client.getConnectionManager().getState() == ConnectionState.READY) {
                client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.NOT_CONNECTED));
            } else {
                client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.NOT_LOGGED_IN));
            }
        } else if(!broadcastController.isOnline()) {
            // When the controller is offline, only the DISCONNECTED status gets its own kind;
            // every other status falls back to UNKNOWN.
            switch(broadcastController.getStatus()) {
                case DISCONNECTED:
                    client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.DISCONNECTED));
                    return;
                default:
                    client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.UNKNOWN));
            }
        } else if(broadcastController.getLastError() != null) {
            // A stored error code becomes a single detail line holding its string form.
            details = Arrays.asList(new FormattedComponent[]{new FormattedComponent(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")), ErrorCode.getString(broadcastController.getLastError()))});
            client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.DETAILED, details));
        } else {
            client.displayGuiScreen(new ErrorScreen2(parent, ErrorKind.TIMEOUT));
        }
    }

    @Override
    public void onClose() {
    }

    /**
     * Finds a class by name at runtime, calls a static no-argument method on it to get an
     * instance, then calls a method that takes the URI. Any Throwable, including a malformed URI,
     * is logged and not rethrown, so the button click still goes on.
     */
    private void openUrl(String url) {
        try {
            Class desktop = Class.forName(GuiUtilRenderComponents.H(ServerPlayers.decryptXor("")));
            Object desktopInstance = desktop.getMethod(CommandException.e(StitchException.unscrambleXor(""))).invoke((Object)null);
            desktop.getMethod(GuiUtilRenderComponents.H(ServerPlayers.decryptXor("")), URI.class).invoke(desktopInstance, new URI(url));
        } catch (Throwable e) {
            logger3.error(CommandException.e(StitchException.unscrambleXor("")), e);
        }

    }

    @Override
    protected void onButtonClicked(ButtonWidget button) {
        // Disabled buttons are ignored completely, so the screen stays open.
        if(button.enabled) {
            if(button.id == 1) {
                // Only these kinds open a link. For any other kind, button 1 acts like button 0.
                switch(kind) {
                case MAC_UNSUPPORTED:
                    this.openUrl(CommandException.e(ServerPlayers.decryptXor("")));
                    break;
                case DETAILED:
                case BROADCAST_FAILED:
                case TIMEOUT:
                    this.openUrl(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")));
                    break;
                case DISCONNECTED:
                case NOT_LOGGED_IN:
                    this.openUrl(CommandException.e(ServerPlayers.decryptXor("")));
                    break;
                case NOT_CONNECTED:
                    this.openUrl(GuiUtilRenderComponents.H(StitchException.unscrambleXor("")));
                }
            }

            // This runs for every enabled button, after any link has been opened, so every click
            // leaves this screen.
            this.minecraft.displayGuiScreen(this.parent);
        }
    }
}
