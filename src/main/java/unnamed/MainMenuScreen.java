/*
 * Builds and runs the title menu. The constructor picks a random splash line from a resource and,
 * when OpenGL 2.0 and the shader pipeline are both unavailable, sets a two-line warning.
 * initComponents creates the panorama texture, swaps in fixed splashes on certain dates, adds the
 * buttons and works out the warning box bounds. Each frame drawButtons renders the blurred
 * rotating panorama, logo, pulsing splash, footer and warning. Answers from confirmation screens
 * come back through onConfirmResult by id (12 for resetting the demo world, 13 for the warning
 * link), tickCount from onUpdate drives the rotation, and lock guards the box bounds that
 * initComponents writes and mouseClicked reads.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.realms.RealmsBridge;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

public class MainMenuScreen extends InteractiveScreen implements ConfirmCallback
{
    /** Warning shown when OpenGL 2.0 is not available. */
    private String warningText;

    /** Random roll that picks the logo variant. */
    private float logoVariant;

    /**
     * Left edge of the warning box, set in initComponents; splashY, splashRight and splashBottom
     * complete the rectangle that drawButtons fills and mouseClicked tests.
     */
    private int splashX;

    private static final AtomicInteger idCounter = new AtomicInteger(0);
    private static final Logger LOGGER = LogManager.getLogger();

    private boolean panoramaEnabled = true;

    /** Second line of the OpenGL warning; holds the version text until replaced. */
    private String copyrightText;
    /**
     * Shared by every instance; it picks the splash line and rolls logoVariant.
     */
    private static final Random random = new Random();

    /** Texture allocated for the current viewport of the main menu's panorama background. */
    private DynamicTexture panoramaBuffer;

    private int splashY;

    /** Width of copyrightText */
    private int copyrightWidth;

    /**
     * Held while initComponents writes the warning box bounds and while mouseClicked reads them,
     * so a click never sees a half-updated rectangle.
     */
    private final Object lock = new Object();

    private int splashRight;
    public static final String versionText;

    /** An array containing all six faces for the panorama display in the main menu. */
    private static final ResourceLocation2[] panoramaFaces;

    /**
     * Assigned only by initTitleButtons, so it stays null in demo mode.
     */
    private ButtonWidget realmsButton;
    /**
     * Assigned only in demo mode; it is disabled when there is no saved demo world to reset.
     */
    private ButtonWidget unlockButton;
    /**
     * Holds the pixel width of warningText, the first warning line.
     */
    private int splashWidth;

    /** Contains the url to open when the warning message is clicked. */
    private String realmsUrl;
    /**
     * Registered for panoramaBuffer in initComponents; drawPanoramaBlur copies the rendered
     * panorama into it and renderBackground stretches it over the screen.
     */
    private ResourceLocation2 panoramaTexture;
    private String splashText;

    private static final ResourceLocation2 splashesLocation = new ResourceLocation2(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary("")));

    /**
     * Advanced once per update by onUpdate; renderPanorama adds partialTicks to it for smooth
     * rotation between updates.
     */
    private int tickCount;
    private static final ResourceLocation2 minecraftLogo = new ResourceLocation2(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB("")));
    /**
     * Always splashY + 24, giving the box room for the two warning lines.
     */
    private int splashBottom;

    @Override
    public boolean isModal()
    {
        return false;
    }
    /**
     * Adds the buttons shown in demo mode.
     */
    private void initUnlockButtons(int y, int spacing)
    {
        // Button 11 launches the demo world and button 12, one row lower, offers to reset it; both
        // have their left edge at width/2 - 100.
        buttonList.add(new ButtonWidget(11, this.width / 2 - 100, y, LocalizedText.format(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB("")), new Object[0])));
        buttonList.add(unlockButton = new ButtonWidget(12, this.width / 2 - 100, y + spacing * 1, LocalizedText.format(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary("")), new Object[0])));

        // A null entry means there is no demo world to reset.
        if (minecraft.getHandlerRegistry().get(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB(""))) == null)
        {
            unlockButton.enabled =false;
        }
    }

    public MainMenuScreen()
    {
        this.copyrightText = versionText;
        // This default splash is kept when the resource cannot be read or has no non-blank lines.
        this.splashText = LocalizedText.xorTextSecondary("");
        BufferedReader bufferedreader = null;

        try
        {
            List<String> list = Lists.newArrayList();
            bufferedreader = new BufferedReader(new InputStreamReader(GameClient.getInstance().getResourceManager().getResource(splashesLocation).openStream(), Charsets.UTF_8));
            String s;

            while ((s = bufferedreader.readLine()) != null)
            {
                s = s.trim();

                // Lines are trimmed first, so lines made only of whitespace are dropped as well.
                if (!s.isEmpty())
                {
                    list.add(s);
                }
            }

            // With an empty list nextInt would throw, so the pick only runs when at least one line
            // was read.
            if (!list.isEmpty())
            {
                // re-roll while one excluded splash is picked
                do
                {
                    splashText = list.get(random.nextInt(list.size()));
                }
                while (splashText.hashCode() == 125780783);
            }
        }
        catch (IOException e)
        {
            // A failed read is ignored and the splash keeps whatever value it already had.
            ;
        }
        finally
        {
            // The reader is closed on every path; an error while closing is ignored too.
            if (bufferedreader != null)
            {
                try
                {
                    bufferedreader.close();
                }
                catch (IOException e)
                {
                    ;
                }
            }
        }

        // A value in [0, 1); drawButtons shows the alternate logo only below 1.0E-4, about once in
        // ten thousand menus.
        this.logoVariant = random.nextFloat();
        this.warningText = "";

        if (!GLContext.getCapabilities().OpenGL20 && !GlCompat.isShaderPipelineReady())
        {
            this.warningText = LocalizedText.format(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB("")), new Object[0]);
            this.copyrightText = LocalizedText.format(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary("")), new Object[0]);
            this.realmsUrl = "";
        }
    }

    /**
     * Blurs the panorama by redrawing it with small offsets.
     */
    private void drawPanoramaBlur(float partialTicks)
    {
        // Copies the 256x256 area just drawn into the panorama texture, then draws that texture
        // back over the viewport, so each call blurs the result of the previous one.
        this.minecraft.getTextureManager().bindTexture(this.panoramaTexture);
        GL11.glTexParameteri(3553, 10241, 9729);
        GL11.glTexParameteri(3553, 10240, 9729);
        GL11.glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, 256, 256);
        GlStateManager2.enableBlend();
        GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
        // Alpha is masked out so the blending passes leave the destination alpha untouched.
        GlStateManager2.setColorMask(true, true, true, false);
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        bufferbuilder.beginQuads();
        GlStateManager2.disableAlphaTest();
        // Three passes with offsets (k - j/2)/256; with integer division j/2 = 1, so the shifts
        // are -1/256, 0 and +1/256 and the alphas are 1, 1/2 and 1/3.
        int j = 3;

        for (int k = 0; k < j; ++k)
        {
            bufferbuilder.setColor4f(1.0F, 1.0F, 1.0F, 1.0F / (float)(k + 1));
            int l = this.width;
            int i1 = this.height;
            float f = (float)(k - j / 2) / 256.0F;
            // The u coordinate runs along screen y, matching the transposed mapping that
            // renderBackground uses for the final quad.
            bufferbuilder.addVertexWithUv((double)l, (double)i1, (double)this.zLevel, (double)(0.0F + f), 1.0D);
            bufferbuilder.addVertexWithUv((double)l, 0.0D, (double)this.zLevel, (double)(1.0F + f), 1.0D);
            bufferbuilder.addVertexWithUv(0.0D, 0.0D, (double)this.zLevel, (double)(1.0F + f), 0.0D);
            bufferbuilder.addVertexWithUv(0.0D, (double)i1, (double)this.zLevel, (double)(0.0F + f), 0.0D);
        }

        // Everything is flushed at once, so all three quads blend in a single draw.
        tessellator.flush();
        GlStateManager2.enableAlphaTest();
        GlStateManager2.setColorMask(true, true, true, true);
    }

    @Override
    public void onConfirmResult(boolean result, int id)
    {
        // Id 12 comes from the reset confirmation opened by onButtonClicked; on yes the registry
        // is cleared and isBlocked is called with the world name before the menu comes back.
        if (result && id == 12)
        {
            HandlerRegistry handlerregistry = this.minecraft.getHandlerRegistry();
            String s = IntHashMap2.xorDecodeB("");
            handlerregistry.clear();
            handlerregistry.isBlocked(ServerPlayers.decryptXorAlt(s));
            this.minecraft.displayScreen(this);
        }
        else if (id == 13)
        {
            if (result)
            {
                try
                {
                    Class<?> oclass = Class.forName(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")));
                    Object object = oclass.getMethod(ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB("")), new Class[0]).invoke((Object)null);
                    oclass.getMethod(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")), new Class[] {URI.class}).invoke(object, new URI(this.realmsUrl));
                }
                catch (Throwable throwable)
                {
                    LOGGER.error(ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB("")), throwable);
                }
            }

            this.minecraft.displayScreen(this);
        }
    }

    /**
     * Render the skybox.
     */
    private void renderPanorama(int mouseX, int mouseY, float partialTicks)
    {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        // A 120-degree perspective with aspect ratio 1 fits the square 256x256 viewport; both
        // matrices are pushed here and popped at the end of the method.
        GlStateManager2.setMatrixMode(5889);
        GlStateManager2.pushMatrix();
        GlStateManager2.loadIdentity();
        Project.gluPerspective(120.0F, 1.0F, 0.05F, 10.0F);
        GlStateManager2.setMatrixMode(5888);
        GlStateManager2.pushMatrix();
        GlStateManager2.loadIdentity();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.rotate(180.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(90.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.enableBlend();
        GlStateManager2.disableAlphaTest();
        GlStateManager2.disableCull();
        GlStateManager2.setDepthMask(false);
        GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
        // The cube is drawn 8 x 8 = 64 times, each time nudged slightly and with falling alpha,
        // which softens it before the blur passes.
        int j = 8;

        for (int k = 0; k < j * j; ++k)
        {
            GlStateManager2.pushMatrix();
            // Offsets range from (0/8 - 0.5)/64, about -0.0078, to (7/8 - 0.5)/64, about 0.0059,
            // on x for k % 8 and on y for k / 8.
            float f = ((float)(k % 8) / 8.0F - 0.5F) / 64.0F;
            float f1 = ((float)(k / 8) / 8.0F - 0.5F) / 64.0F;
            float f2 = 0.0F;
            GlStateManager2.translate(f, f1, f2);
            // Pitch swings slowly with the cosine term, scaled by 25 and offset by 20; yaw below
            // turns 0.1 degree per tick.
            GlStateManager2.rotate(MathHelper2.cosTable(((float)this.tickCount + partialTicks) / 400.0F) * 25.0F + 20.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(-((float)this.tickCount + partialTicks) * 0.1F, 0.0F, 1.0F, 0.0F);

            // Face 0 is unrotated, faces 1 to 3 turn about Y and faces 4 and 5 turn about X,
            // giving the six sides of a cube from quads placed at z = 1.
            for (int l = 0; l < 6; ++l)
            {
                GlStateManager2.pushMatrix();

                if (l == 1)
                {
                    GlStateManager2.rotate(90.0F, 0.0F, 1.0F, 0.0F);
                }

                if (l == 2)
                {
                    GlStateManager2.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                }

                if (l == 3)
                {
                    GlStateManager2.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
                }

                if (l == 4)
                {
                    GlStateManager2.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                }

                if (l == 5)
                {
                    GlStateManager2.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
                }

                this.minecraft.getTextureManager().bindTexture(panoramaFaces[l]);
                bufferbuilder.beginQuads();
                // Alpha falls with the pass number: 255 for k = 0, 127 for k = 1, down to 3 for k
                // = 63.
                int i1 = 255 / (k + 1);
                float f3 = 0.0F;
                bufferbuilder.setColorAlpha(16777215, i1);
                bufferbuilder.addVertexWithUv(-1.0D, -1.0D, 1.0D, (double)(0.0F + f3), (double)(0.0F + f3));
                bufferbuilder.addVertexWithUv(1.0D, -1.0D, 1.0D, (double)(1.0F - f3), (double)(0.0F + f3));
                bufferbuilder.addVertexWithUv(1.0D, 1.0D, 1.0D, (double)(1.0F - f3), (double)(1.0F - f3));
                bufferbuilder.addVertexWithUv(-1.0D, 1.0D, 1.0D, (double)(0.0F + f3), (double)(1.0F - f3));
                tessellator.flush();
                GlStateManager2.popMatrix();
            }

            GlStateManager2.popMatrix();
            // Only the first pass writes alpha; all later passes are masked.
            GlStateManager2.setColorMask(true, true, true, false);
        }

        // The rest of the method resets offset, mask, matrices, depth writes and culling changed
        // above, so later drawing starts from the usual state.
        bufferbuilder.setOffset(0.0D, 0.0D, 0.0D);
        GlStateManager2.setColorMask(true, true, true, true);
        GlStateManager2.setMatrixMode(5889);
        GlStateManager2.popMatrix();
        GlStateManager2.setMatrixMode(5888);
        GlStateManager2.popMatrix();
        GlStateManager2.setDepthMask(true);
        GlStateManager2.enableCull();
        GlStateManager2.enableDepthTest();
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        // Each id maps to one action: 0 options, 5 language options, 1 worlds, 2 servers, 14
        // realms, 4 quit, 11 demo world, 12 demo reset.
        if (button.id == 0)
        {
            this.minecraft.displayScreen(new GameOptionsScreen(this, this.minecraft.gameSettings));
        }

        if (button.id == 5)
        {
            this.minecraft.displayScreen(new ChatOptionsScreen(this, this.minecraft.gameSettings, this.minecraft.getLanguageManager()));
        }

        if (button.id == 1)
        {
            this.minecraft.displayScreen(new WorldSelectionScreen(this));
        }

        if (button.id == 2)
        {
            this.minecraft.displayScreen(new ServerSelectionScreen(this));
        }

        // The id is tested first, so in demo mode, where there is no button 14, the null
        // realmsButton is never read.
        if (button.id == 14 && this.realmsButton.visible)
        {
            this.openRealms();
        }

        if (button.id == 4)
        {
            this.minecraft.shutdown();
        }

        if (button.id == 11)
        {
            this.minecraft.launchWorld(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")), ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB("")), DefaultWorld.DEFAULT_SETTINGS);
        }

        if (button.id == 12)
        {
            // Confirmation is only offered when the demo world exists; the id 12 passed on routes
            // the answer to the reset branch of onConfirmResult.
            SessionSettings nbttagcompound = this.minecraft.getHandlerRegistry().get(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")));

            if (nbttagcompound != null)
            {
                MessageScreen guiyesno = WorldSelectionScreen.createRecreateScreen(this, nbttagcompound.getLabel(), 12);
                this.minecraft.displayScreen(guiyesno);
            }
        }
    }

    /**
     * Draws the background of the main menu panorama.
     */
    private void renderBackground(int mouseX, int mouseY, float partialTicks)
    {
        // The panorama is rendered and blurred in a 256x256 corner of the default framebuffer,
        // then the game framebuffer is bound again and the blurred texture is drawn over the full
        // display.
        this.minecraft.getFramebuffer().unbindFramebuffer();
        GlStateManager2.setViewport(0, 0, 256, 256);
        this.renderPanorama(mouseX, mouseY, partialTicks);
        // Each pass copies what the previous one left, so the seven calls add up to a stronger
        // blur.
        this.drawPanoramaBlur(partialTicks);
        this.drawPanoramaBlur(partialTicks);
        this.drawPanoramaBlur(partialTicks);
        this.drawPanoramaBlur(partialTicks);
        this.drawPanoramaBlur(partialTicks);
        this.drawPanoramaBlur(partialTicks);
        this.drawPanoramaBlur(partialTicks);
        this.minecraft.getFramebuffer().bindFramebuffer(true);
        GlStateManager2.setViewport(0, 0, this.minecraft.displayWidth, this.minecraft.displayHeight);
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        bufferbuilder.beginQuads();
        // The scale uses the larger dimension. For 427 x 240, f = 120/427 ≈ 0.281, f1 = 240 x
        // 0.281 / 256 ≈ 0.263 and f2 = 427 x 0.281 / 256 ≈ 0.469, so only a window of about 0.5 ±
        // 0.26 by 0.5 ± 0.47 of the texture is shown.
        float f = this.width > this.height ? 120.0F / (float)this.width : 120.0F / (float)this.height;
        float f1 = (float)this.height * f / 256.0F;
        float f2 = (float)this.width * f / 256.0F;
        bufferbuilder.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int j = this.width;
        int k = this.height;
        // u follows screen y and v follows screen x, undoing the transposed copy that
        // drawPanoramaBlur makes.
        bufferbuilder.addVertexWithUv(0.0D, (double)k, (double)this.zLevel, (double)(0.5F - f1), (double)(0.5F + f2));
        bufferbuilder.addVertexWithUv((double)j, (double)k, (double)this.zLevel, (double)(0.5F - f1), (double)(0.5F - f2));
        bufferbuilder.addVertexWithUv((double)j, 0.0D, (double)this.zLevel, (double)(0.5F + f1), (double)(0.5F - f2));
        bufferbuilder.addVertexWithUv(0.0D, 0.0D, (double)this.zLevel, (double)(0.5F + f1), (double)(0.5F + f2));
        tessellator.flush();
    }

    @Override
    public void initComponents()
    {
        // A new 256x256 texture is created and registered under a unique location every time the
        // screen is initialized.
        this.panoramaBuffer = new DynamicTexture(256, 256);
        this.panoramaTexture = this.minecraft.getTextureManager().createUniqueLocation(ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB("")), this.panoramaBuffer);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // Calendar months start at zero, hence the + 1. December 24 gives get(2) = 11, so 11 + 1 =
        // 12 and get(5) = 24. On the five listed month and day pairs the random splash is replaced
        // by a fixed one.
        if (calendar.get(2) + 1 == 11 && calendar.get(5) == 9)
        {
            this.splashText = "";
        }
        else if (calendar.get(2) + 1 == 6 && calendar.get(5) == 1)
        {
            this.splashText = "";
        }
        else if (calendar.get(2) + 1 == 12 && calendar.get(5) == 24)
        {
            this.splashText = "";
        }
        else if (calendar.get(2) + 1 == 1 && calendar.get(5) == 1)
        {
            this.splashText = "";
        }
        else if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31)
        {
            this.splashText = "";
        }

        int j = 24;
        // For a height of 240, k = 108: the three menu rows sit at 108, 132 and 156, and the
        // bottom row of options and quit at k + 84 = 192.
        int k = this.height / 4 + 48;

        if (this.minecraft.isDemo())
        {
            this.initUnlockButtons(k, 24);
        }
        else
        {
            this.initTitleButtons(k, 24);
        }

        this.buttonList.add(new ButtonWidget(0, this.width / 2 - 100, k + 72 + 12, 98, 20, LocalizedText.format(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(4, this.width / 2 + 2, k + 72 + 12, 98, 20, LocalizedText.format(ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB("")), new Object[0])));
        // Button 5 sits at width/2 - 124, just left of the options button.
        this.buttonList.add(new IconButton(5, this.width / 2 - 124, k + 72 + 12));

        synchronized (this.lock)
        {
            this.splashWidth = this.fontRenderer.getStringWidth(this.warningText);
            this.copyrightWidth = this.fontRenderer.getStringWidth(this.copyrightText);
            // The box is as wide as the wider warning line and centred; it ends at the top of
            // buttonList.get(0), 24 pixels below splashY.
            int l = Math.max(this.splashWidth, this.copyrightWidth);
            this.splashX = (this.width - l) / 2;
            this.splashY = this.buttonList.get(0).yPosition - 24;
            this.splashRight = this.splashX + l;
            this.splashBottom = this.splashY + 24;
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        GlStateManager2.disableAlphaTest();
        this.renderBackground(mouseX, mouseY, partialTicks);
        GlStateManager2.enableAlphaTest();
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        // The logo is 274 pixels wide, centred and drawn 30 pixels from the top.
        int i = 274;
        int j = this.width / 2 - i / 2;
        int k = 30;
        // Two full-screen gradients are laid over the panorama to tint and darken it.
        this.drawGradientRect(0, 0, this.width, this.height, -2130706433, 16777215);
        this.drawGradientRect(0, 0, this.width, this.height, 0, Integer.MIN_VALUE);
        this.minecraft.getTextureManager().bindTexture(minecraftLogo);
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);

        // The rare variant builds the first half of the logo from four slices of the texture in a
        // different order; both variants draw the second half from v = 45.
        if ((double)this.logoVariant < 1.0E-4D)
        {
            this.drawTexturedQuad(j + 0, k + 0, 0, 0, 99, 44);
            this.drawTexturedQuad(j + 99, k + 0, 129, 0, 27, 44);
            this.drawTexturedQuad(j + 99 + 26, k + 0, 126, 0, 3, 44);
            this.drawTexturedQuad(j + 99 + 26 + 3, k + 0, 99, 0, 26, 44);
            this.drawTexturedQuad(j + 155, k + 0, 0, 45, 155, 44);
        }
        else
        {
            this.drawTexturedQuad(j + 0, k + 0, 0, 0, 155, 44);
            this.drawTexturedQuad(j + 155, k + 0, 0, 45, 155, 44);
        }

        bufferbuilder.setColorRgb(-1);
        GlStateManager2.pushMatrix();
        GlStateManager2.translate((float)(this.width / 2 + 90), 70.0F, 0.0F);
        GlStateManager2.rotate(-20.0F, 0.0F, 0.0F, 1.0F);
        // The pulse repeats every 1000 ms and keeps the factor between 1.7 and 1.8. It is then
        // scaled by 100 / (text width + 32): a 68-pixel splash at the 1.8 peak stays at 1.8, while
        // a 168-pixel one is drawn at 0.9.
        float f = 1.8F - MathHelper2.absFloat(MathHelper2.cosTable((float)(GameClient.getSystemTime() % 1000L) / 1000.0F * ((float)Math.PI * 2F)) * 0.1F);
        f = f * 100.0F / (float)(this.fontRenderer.getStringWidth(this.splashText) + 32);
        GlStateManager2.scale(f, f, f);
        this.drawCenteredString(this.fontRenderer, this.splashText, 0, -8, -256);
        GlStateManager2.popMatrix();
        // The left footer gets an extra suffix in demo mode; the right footer is right-aligned 2
        // pixels from the edge. Both sit 10 pixels above the bottom.
        String s = ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB(""));

        if (this.minecraft.isDemo())
        {
            s = s + SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary(""));
        }

        String s1 = IntHashMap2.xorDecodeB("");
        this.drawString(this.fontRenderer, s, 2, this.height - 10, -1);
        String s2 = ServerPlayers.decryptXorAlt(s1);
        this.drawString(this.fontRenderer, s2, this.width - this.fontRenderer.getStringWidth(s2) - 2, this.height - 10, -1);

        // The box and both lines are drawn only when there is a warning; the fill reaches 2 pixels
        // past the text on each side.
        if (this.warningText != null && this.warningText.length() > 0)
        {
            this.drawRect(this.splashX - 2, this.splashY - 2, this.splashRight + 2, this.splashBottom - 1, 1428160512);
            this.drawString(this.fontRenderer, this.warningText, this.splashX, this.splashY, -1);
            this.drawString(this.fontRenderer, this.copyrightText, (this.width - this.copyrightWidth) / 2, this.buttonList.get(0).yPosition - 12, -1);
        }

        // Buttons are drawn last so they sit on top of the background and text.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // Buttons are handled first; the warning box check follows.
        super.mouseClicked(mouseX, mouseY, mouseButton);

        synchronized (this.lock)
        {
            // The bounds are inclusive, and nothing happens when there is no warning text.
            if (this.warningText.length() > 0 && mouseX >= this.splashX && mouseX <= this.splashRight && mouseY >= this.splashY && mouseY <= this.splashBottom)
            {
                // Id 13 makes the answer come back to the link branch of onConfirmResult.
                ConfirmScreen guiconfirmopenlink = new ConfirmScreen(this, this.realmsUrl, 13, true);
                guiconfirmopenlink.disableWarning();
                this.minecraft.displayScreen(guiconfirmopenlink);
            }
        }
    }

    /**
     * Key presses are ignored on this screen.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {}

    /**
     * Opens the Realms menu when the Realms button is pressed.
     */
    private void openRealms()
    {
        RealmsBridge realmsbridge = new RealmsBridge();
        realmsbridge.switchToRealms(this);
    }

    /**
     * Counts screen updates for the panorama rotation.
     */
    @Override
    public void onUpdate()
    {
        ++this.tickCount;
    }

    static
    {
        // The six faces are in the order that renderPanorama indexes them, 0 to 5.
        panoramaFaces = new ResourceLocation2[] {new ResourceLocation2(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary(""))), new ResourceLocation2(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB(""))), new ResourceLocation2(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary(""))), new ResourceLocation2(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB(""))), new ResourceLocation2(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary(""))), new ResourceLocation2(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB("")))};
        versionText = new StringBuilder().insert(0, ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary(""))).append(ScoreComparison.HIGHLIGHT).append(SpawnConfig.xorDecodeHigh(IntHashMap2.xorDecodeB(""))).append(ScoreComparison.RESET).append(ServerPlayers.decryptXorAlt(LocalizedText.xorTextSecondary(""))).toString();
    }

    private void initTitleButtons(int y, int spacing)
    {
        this.buttonList.add(new ButtonWidget(1, this.width / 2 - 100, y, LocalizedText.format(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(2, this.width / 2 - 100, y + spacing * 1, LocalizedText.format(ServerPlayers.decryptXorAlt(IntHashMap2.xorDecodeB("")), new Object[0])));
        // Rows are placed at y, y + spacing and y + 2 x spacing; only this method sets
        // realmsButton.
        this.buttonList.add(this.realmsButton = new ButtonWidget(14, this.width / 2 - 100, y + spacing * 2, LocalizedText.format(SpawnConfig.xorDecodeHigh(LocalizedText.xorTextSecondary("")), new Object[0])));
    }
}
