package com.pelroza.client.dev.ui.alt;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.utils.FileUtils;
import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import java.io.IOException;
import java.net.Proxy;

import net.minecraft.event.ClickEvent;
import net.minecraft.inventory.Slot;
import net.minecraft.util.Session;
import net.minecraft.world.gen.NoiseGenerator;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

import org.lwjgl.input.Keyboard;

import unnamed.ButtonWidget;
import unnamed.DataEntry;
import unnamed.InteractiveScreen;
import unnamed.TextField;

public class GuiAddAlt extends InteractiveScreen {
	private final GuiAltManager altManager;
	private TextField usernameField;
	private GuiPasswordField passwordField;
	private String status = NoiseGenerator.H("");
	
	public GuiAddAlt(final GuiAltManager altManager){
		this.altManager =  altManager;
	}
	@Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
            try {
                    super.mouseClicked(mouseX, mouseY, mouseButton);
            } catch (final Exception e) {
                    e.printStackTrace();
            }
            usernameField.mouseClicked(mouseX, mouseY, mouseButton);
            passwordField.mouseClicked(mouseX, mouseY, mouseButton);
    }
	  @Override
	    protected void onButtonClicked(final ButtonWidget button) {
	        switch (button.id) {
	                case 0:
	                        new AddAltThread(usernameField.getText(), passwordField.getText()).start();
	                        break;

	                case 1:
	                        minecraft.displayGuiScreen(altManager);
	                        break;
	        }
	    }
	  @Override
	    protected void keyTyped(final char typedChar, final int keyCode) {
	        usernameField.textboxKeyTyped(typedChar, keyCode);
	        passwordField.textboxKeyTyped(typedChar, keyCode);

	        if (typedChar == '\t') {
	                if (usernameField.isFocused() || passwordField.isFocused()) {
	                        usernameField.setFocused(!usernameField.isFocused());
	                        passwordField.setFocused(!passwordField.isFocused());
	                }
	        }

	        if (typedChar == '\r') {
	                onButtonClicked((ButtonWidget) buttonList.get(0));
	        }
	    }
	  @Override
	    public void initComponents() {
	        Keyboard.enableRepeatEvents(true);
	        buttonList.clear();
	        buttonList.add(new ButtonWidget(0, width / 2 - 100, height / 4 + 92 + 12, Slot.H(ClickEvent.e(""))));
	        buttonList.add(new ButtonWidget(1, width / 2 - 100, height / 4 + 116 + 12, Session.H(NoiseGenerator.H(""))));
	        usernameField = new TextField(1, minecraft.fontRenderer, width / 2 - 100, 60, 200, 20);
	        passwordField = new GuiPasswordField(minecraft.fontRenderer, width / 2 - 100, 100, 200, 20);
	    }
	  @Override
	    public void drawButtons(final int mouseX, final int mouseY, final float partialTicks) {
	        refresh2();
	        drawCenteredString(fontRenderer, Slot.H(ClickEvent.e("")), width / 2, 20, -1);
	        usernameField.drawTextBox();
	        passwordField.drawTextBox();

	        

	        if (usernameField.getText().isEmpty()) {
	                drawString(minecraft.fontRenderer, Session.H(NoiseGenerator.H("")), width / 2 - 96, 66, -7829368);
	        }

	        if (passwordField.getText().isEmpty()) {
	                drawString(minecraft.fontRenderer, Slot.H(ClickEvent.e("")), width / 2 - 96, 106, -7829368);
	        }

	        drawCenteredString(fontRenderer, status, width / 2, 30, -1);
	        super.drawButtons(mouseX, mouseY, partialTicks);
	    }
	private class AddAltThread extends Thread {
        private final String username, password;

        @Override
        public void run() {
                if (password.equals("")) {
                        Client.getInstance().getAltManager().getAlts().add(new Alt(username, ""));
                        FileUtils.saveAlts();
                        status = DataEntry.decode(Slot.e("")) + username + StructureComponent.H(StructureVillagePieces.e(""));
                        return;
                }

                status = DataEntry.decode(Slot.e(""));

                final YggdrasilUserAuthentication auth = (YggdrasilUserAuthentication) new YggdrasilAuthenticationService(Proxy.NO_PROXY, "").createUserAuthentication(Agent.MINECRAFT);

                auth.setUsername(username);
                auth.setPassword(password);

            try {
                auth.logIn();

                Client.getInstance().getAltManager().getAlts().add(new Alt(username, password));
                FileUtils.saveAlts();
                status = StructureComponent.H(StructureVillagePieces.e("")) + username + DataEntry.decode(Slot.e(""));
            } catch (final AuthenticationException e) {
                status = StructureComponent.H(StructureVillagePieces.e(""));
                e.printStackTrace();
            }
        }

        public AddAltThread(final String username, final String password) {
                super();
                this.username = username;
                this.password = password;
                status = StructureVillagePieces.e("");
        }
}
}
