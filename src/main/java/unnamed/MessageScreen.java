/*
 * Two-button confirmation screen that shows a title, a wrapped message and confirm and cancel
 * buttons. It reports the choice to a ConfirmCallback together with resultId. One constructor uses
 * localized default labels and the other uses labels passed in. initComponents wraps the message
 * to the current width and adds the buttons. setDelayTicks can disable the buttons so that
 * onUpdate turns them back on after a countdown.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.realms.RealmsScrolledSelectionList;

public class MessageScreen extends InteractiveScreen {
    protected String cancelLabel;
    private String message;
    protected String title;
    protected int resultId;
    protected String confirmLabel;
    /**
     * Countdown in ticks. The buttons are re-enabled only on the update where it reaches exactly
     * 0.
     */
    private int delayTicks;
    private final List lines = Lists.newArrayList();
    protected ConfirmCallback parent;

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.refresh2();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
        int i = 90;

        // Lines start at y 90 and step down by the font height. With a height of 9 they are drawn
        // at 90, 99 and 108.
        for (Iterator iterator = this.lines.iterator(); iterator.hasNext(); i += this.fontRenderer.fontHeight) {
            String s = (String) iterator.next();
            this.drawCenteredString(this.fontRenderer, s, this.width / 2, i, 16777215);
        }

        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void onButtonClicked(ButtonWidget button) {
        // Button id 0 counts as confirm and any other id reports false. resultId tells the
        // callback which question was answered.
        this.parent.onConfirm(button.id == 0, this.resultId);
    }

    public MessageScreen(ConfirmCallback parent, String title, String message, int resultId) {
        String confirmKey = RealmsScrolledSelectionList.e("");
        this.parent = parent;
        this.title = title;
        this.message = message;
        this.resultId = resultId;
        this.confirmLabel = LocalizedText.format(ParticleGenerator.decode(confirmKey));
        this.cancelLabel = LocalizedText.format(KeyDecoder.decode(BaseAttributeMap.e("")));
    }

    /**
     * Only buttons already in buttonList when this is called are disabled, and buttons added later
     * keep their own state.
     */
    public void setDelayTicks(int ticks) {
        this.delayTicks = ticks;

        ButtonWidget guibutton;
        for (Iterator iterator = this.buttonList.iterator(); iterator.hasNext(); guibutton.enabled = false) {
            guibutton = (ButtonWidget) iterator.next();
        }

    }

    @Override
    public void initComponents() {
        // Confirm sits at width/2 - 155 and cancel 160 px further right, both at height/6 + 96.
        this.buttonList.add(new OptionButton(0, this.width / 2 - 155, this.height / 6 + 96, this.confirmLabel));
        this.buttonList.add(new OptionButton(1, this.width / 2 - 155 + 160, this.height / 6 + 96, this.cancelLabel));
        // The list is cleared before refilling so a repeated init does not duplicate lines. The
        // wrap width leaves 25 px on each side, for example 350 px at a width of 400.
        this.lines.clear();
        this.lines.addAll(this.fontRenderer.wrapToWidth(this.message, this.width - 50));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // This decrements on every update, so the count keeps going below zero after 0. With 3,
        // the buttons come back on the third update. A start of 0 or less never reaches 0 here.
        --this.delayTicks;
        if (this.delayTicks == 0) {
            ButtonWidget guibutton;
            for (Iterator iterator = this.buttonList.iterator(); iterator.hasNext(); guibutton.enabled = true) {
                guibutton = (ButtonWidget) iterator.next();
            }
        }

    }

    public MessageScreen(ConfirmCallback parent, String title, String message, String confirmLabel, String cancelLabel, int resultId) {
        this.parent = parent;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.resultId = resultId;
    }
}
