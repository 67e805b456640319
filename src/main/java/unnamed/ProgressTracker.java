/*
 * Acts as a title sender whose title, message and progress number are drawn until clear() is
 * called. Setting a title resets the message, and setting a message resets progress to 0. After
 * clear(), the next draw closes the screen.
 */
package unnamed;

import net.minecraft.realms.RealmsClickableScrolledSelectionList;

/**
 * Screen that shows a title, a message and a progress value until cleared.
 */
public class ProgressTracker extends InteractiveScreen
    implements TitleSender
{
    private int progress;
    private String title = "";
    private String message = "";
    private boolean done;

    @Override
    public void setActionBar(String title)
    {
        setTitle(title);
    }

    @Override
    public void clear()
    {
        // The screen is not closed here; the next drawButtons call closes it.
        done = true;
    }

    @Override
    public void setTitle(String title)
    {
        String s = PlayerInteractionManager.decodeString("");
        this.title = title;
        // A new title also replaces the message and, through setSubtitle, resets progress to 0.
        setSubtitle(RealmsClickableScrolledSelectionList.H(s));
    }

    @Override
    public void setTimes(int value)
    {
        progress = value;
    }

    @Override
    public void setSubtitle(String subTitle)
    {
        message = subTitle;
        // Every new message restarts progress at 0.
        setTimes(0);
    }

    @Override
    public void drawButtons(int mx, int my, float partialTicks)
    {
        if (done)
        {
            // Displaying null removes this screen, and the return skips drawing the rest.
            minecraft.displayGuiScreen((InteractiveScreen)null);
            return;
        }

        refresh2();
        drawCenteredString(fontRenderer, title, width / 2, 70, 0xffffff);
        drawCenteredString(fontRenderer, (new StringBuilder()).insert(0, message).append(GeneratorSettings.decodeReversed(PistonStructureHelper.decryptStringA(""))).append(progress).append(RealmsClickableScrolledSelectionList.H("")).toString(), width / 2, 90, 0xffffff);
        super.drawButtons(mx, my, partialTicks);
    }
}
