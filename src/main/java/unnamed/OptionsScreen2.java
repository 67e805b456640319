/*
 * Shows a fixed set of video options as a two-column scrolling list with a Done button (id 200),
 * which saves the options and returns to the parent screen. initComponents leaves USE_VBO out of
 * the list when GlCompat.vboSupported is false. Mouse clicks and releases go to both the screen
 * and the list, and when either one changes gameSettings.cloudHeight, the whole screen is
 * initialized again at the newly scaled display size.
 */
package unnamed;

import net.minecraft.inventory.Container;
import net.minecraft.optifine.CustomAnimationFrame;
import net.minecraft.pathfinding.PathPoint;

public class OptionsScreen2 extends InteractiveScreen
{
    /** The video options listed on this screen. */
    private static final GameOption[] sliderOptions;

    /** Reference to the screen object that created this. Used for navigating between screens. */
    private InteractiveScreen parentScreen;

    /** The title string that is displayed in the top-center of the screen. */
    protected String titleText;

    /** The scrolling list of option buttons. */
    private AbstractEntryList optionsList;

    /** The options being edited. */
    private PackConfig gameSettings;

    public OptionsScreen2(InteractiveScreen parentScreenIn, PackConfig gameSettingsIn)
    {
        this.titleText = PathPoint.e("");
        this.parentScreen = parentScreenIn;
        this.gameSettings = gameSettingsIn;
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // cloudHeight is saved before the click so that a change made by the list can be spotted.
        // The screen is then initialized again with the scaled width and height, which reuse the
        // mouseX and mouseY variables.
        int i = this.gameSettings.cloudHeight;
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.optionsList.mouseClicked(mouseX, mouseY, mouseButton);

        if (this.gameSettings.cloudHeight != i)
        {
            ScaledDisplay scaledresolution = new ScaledDisplay(this.minecraft, this.minecraft.displayWidth, this.minecraft.displayHeight);
            mouseX = scaledresolution.getWidth();
            mouseY = scaledresolution.getHeight();
            this.initialize(this.minecraft, mouseX, mouseY);
        }
    }

    /**
     * Called when a mouse button is released.  Args : mouseX, mouseY, releaseButton
     */
    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state)
    {
        // Same check as for clicks, because a slider may commit its value on release.
        int i = this.gameSettings.cloudHeight;
        super.mouseReleased(mouseX, mouseY, state);
        this.optionsList.mouseReleased(mouseX, mouseY, state);

        if (this.gameSettings.cloudHeight != i)
        {
            ScaledDisplay scaledresolution = new ScaledDisplay(this.minecraft, this.minecraft.displayWidth, this.minecraft.displayHeight);
            mouseX = scaledresolution.getWidth();
            mouseY = scaledresolution.getHeight();
            this.initialize(this.minecraft, mouseX, mouseY);
        }
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        // Only an enabled Done button acts. It saves the client's own gameSettings, not this
        // screen's field, before returning.
        if (button.enabled)
        {
            if (button.id == 200)
            {
                this.minecraft.gameSettings.saveOptions();
                this.minecraft.displayScreen(this.parentScreen);
            }
        }
    }

    static
    {
        // USE_VBO has to stay last, because initComponents stops copying when it reaches it;
        // anything placed after it would be left out.
        sliderOptions = new GameOption[] {GameOption.GRAPHICS, GameOption.RENDER_DISTANCE, GameOption.AMBIENT_OCCLUSION, GameOption.FRAMERATE_LIMIT, GameOption.ANAGLYPH, GameOption.VIEW_BOBBING, GameOption.GUI_SCALE, GameOption.GAMMA, GameOption.RENDER_CLOUDS, GameOption.PARTICLES, GameOption.USE_FULLSCREEN, GameOption.ENABLE_VSYNC, GameOption.MIPMAP_LEVELS, GameOption.ENTITY_SHADOWS, GameOption.USE_VBO};
    }

    @Override
    public void initComponents()
    {
        this.titleText = LocalizedText.format(RenderChunk.xorDecode(PathPoint.e("")), new Object[0]);
        // Clearing the list stops buttons from piling up when the screen is initialized again
        // after a cloudHeight change.
        this.buttonList.clear();
        this.buttonList.add(new ButtonWidget(200, this.width / 2 - 100, this.height - 27, LocalizedText.format(CustomAnimationFrame.H(Container.H("")), new Object[0])));

        if (!GlCompat.vboSupported)
        {
            // The array is one shorter because only USE_VBO is left out; every option before it is
            // copied in order.
            GameOption[] agameoption = new GameOption[sliderOptions.length - 1];
            int i = 0;

            for (GameOption gameoption : sliderOptions)
            {
                if (gameoption == GameOption.USE_VBO)
                {
                    break;
                }

                agameoption[i] = gameoption;
                ++i;
            }

            // The list spans y = 32 to height - 32 with 25-pixel rows.
            this.optionsList = new PairedRowList(this.minecraft, this.width, this.height, 32, this.height - 32, 25, agameoption);
        }
        else
        {
            this.optionsList = new PairedRowList(this.minecraft, this.width, this.height, 32, this.height - 32, 25, sliderOptions);
        }
    }

    /**
     * Handles mouse input.
     */
    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
        // The list needs raw mouse input as well, for scrolling.
        this.optionsList.handleMouseInput();
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        this.refresh2();
        // The list is drawn before the title and buttons, so they appear on top.
        this.optionsList.draw(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.titleText, this.width / 2, 5, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
