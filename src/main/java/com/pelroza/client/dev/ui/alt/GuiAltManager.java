package com.pelroza.client.dev.ui.alt;

import com.pelroza.client.dev.Client;

import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.ButtonWidget;
import unnamed.InteractiveScreen;

/** The alt manager screen: lists the saved alts; a click logs in with one, the buttons add one or go back. */
public class GuiAltManager extends InteractiveScreen {
    private final InteractiveScreen previousScreen;
    private AltLoginThread loginThread;

    public GuiAltManager(final InteractiveScreen previousScreen) {
        this.previousScreen = previousScreen;
    }

    public GuiAltManager() {
        this(null);
    }

    @Override
    public void initComponents() {
        Keyboard.enableRepeatEvents(true);
        this.buttonList.clear();
        this.buttonList.add(new ButtonWidget(0, this.width / 2 - 100, this.height - 52, AltManager.decode("")));
        this.buttonList.add(new ButtonWidget(1, this.width / 2 - 100, this.height - 28, AltManager.decode("")));
    }

    @Override
    public void onClose() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void onButtonClicked(final ButtonWidget button) {
        switch (button.id) {
            case 0:
                this.minecraft.displayGuiScreen(new GuiAddAlt(this));
                break;
            case 1:
                this.minecraft.displayGuiScreen(this.previousScreen);
                break;
        }
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        final List<Alt> alts = Client.getInstance().getAltManager().getAlts();
        final int index = (mouseY - 32) / 12;
        if (mouseButton == 0 && mouseY >= 32 && index < alts.size() && mouseX >= this.width / 2 - 100 && mouseX <= this.width / 2 + 100) {
            final Alt alt = alts.get(index);
            this.loginThread = new AltLoginThread(alt.getUsername(), alt.getPassword());
            this.loginThread.start();
        }
    }

    @Override
    public void drawButtons(final int mouseX, final int mouseY, final float partialTicks) {
        this.refresh2();
        final List<Alt> alts = Client.getInstance().getAltManager().getAlts();
        final Alt selected = Client.getInstance().getAltManager().getSelectedAlt();
        for (int i = 0; i < alts.size() && 32 + i * 12 < this.height - 56; i++) {
            final Alt alt = alts.get(i);
            final int y = 32 + i * 12;
            if (mouseX >= this.width / 2 - 100 && mouseX <= this.width / 2 + 100 && mouseY >= y && mouseY < y + 12) {
                drawRect(this.width / 2 - 100, y, this.width / 2 + 100, y + 12, 0x40FFFFFF);
            }
            final boolean current = selected != null && selected.getUsername().equals(alt.getUsername());
            this.drawCenteredString(this.fontRenderer, alt.getUsername(), this.width / 2, y + 2, current ? 0xFF55FF55 : -1);
        }
        if (this.loginThread != null && this.loginThread.getStatus() != null) {
            this.drawCenteredString(this.fontRenderer, this.loginThread.getStatus(), this.width / 2, 16, -1);
        }
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
