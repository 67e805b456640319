package com.pelroza.client.dev.ui.alt;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.utils.FileUtils;
import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import java.io.IOException;
import java.net.Proxy;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.event.ClickEvent;
import net.minecraft.inventory.Slot;
import net.minecraft.util.Session;
import net.minecraft.world.gen.NoiseGenerator;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

import org.lwjgl.input.Keyboard;

import unnamed.DataEntry;

public class GuiAddAlt extends GuiScreen {
	private final GuiAltManager altManager;
	private GuiTextField usernameField;
	private GuiPasswordField passwordField;
	private String status = NoiseGenerator.H("");
	
	public GuiAddAlt(final GuiAltManager altManager){
		this.altManager =  altManager;
	}
	@Override
    protected void H(final int mouseX, final int mouseY, final int mouseButton) {
            try {
                    super.H(mouseX, mouseY, mouseButton);
            } catch (final IOException e) {
                    e.printStackTrace();
            }
            usernameField.H(mouseX, mouseY, mouseButton);
            passwordField.mouseClicked(mouseX, mouseY, mouseButton);
    }
	  @Override
	    protected void H(final GuiButton button) {
	        switch (button.f) {
	                case 0:
	                        new AddAltThread(usernameField.e(), passwordField.getText()).start();
	                        break;

	                case 1:
	                        L.H(altManager);
	                        break;
	        }
	    }
	  @Override
	    protected void H(final char typedChar, final int keyCode) {
	        usernameField.H(typedChar, keyCode);
	        passwordField.textboxKeyTyped(typedChar, keyCode);

	        if (typedChar == '\t') {
	                if (usernameField.H_5() || passwordField.isFocused()) {
	                        usernameField.H(!usernameField.H_5());
	                        passwordField.setFocused(!passwordField.isFocused());
	                }
	        }

	        if (typedChar == '\r') {
	                H((GuiButton) k.get(0));
	        }
	    }
	  @Override
	    public void c() {
	        Keyboard.enableRepeatEvents(true);
	        k.clear();
	        k.add(new GuiButton(0, H / 2 - 100, a / 4 + 92 + 12, Slot.H(ClickEvent.e(""))));
	        k.add(new GuiButton(1, H / 2 - 100, a / 4 + 116 + 12, Session.H(NoiseGenerator.H(""))));
	        usernameField = new GuiTextField(1, L.D, H / 2 - 100, 60, 200, 20);
	        passwordField = new GuiPasswordField(L.D, H / 2 - 100, 100, 200, 20);
	    }
	  @Override
	    public void H(final int mouseX, final int mouseY, final float partialTicks) {
	        E();
	        e(B, Slot.H(ClickEvent.e("")), H / 2, 20, -1);
	        usernameField.B_3();
	        passwordField.drawTextBox();

	        

	        if (usernameField.e().isEmpty()) {
	                H(L.D, Session.H(NoiseGenerator.H("")), H / 2 - 96, 66, -7829368);
	        }

	        if (passwordField.getText().isEmpty()) {
	                H(L.D, Slot.H(ClickEvent.e("")), H / 2 - 96, 106, -7829368);
	        }

	        e(B, status, H / 2, 30, -1);
	        super.H(mouseX, mouseY, partialTicks);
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
