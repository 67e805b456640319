package com.pelroza.client.dev;

import com.pelroza.client.dev.commands.CommandManager;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.ui.alt.AltManager;
import com.pelroza.client.dev.ui.clickgui.ClickGui;
import com.pelroza.client.dev.ui.values.ValueManager;
import com.pelroza.client.dev.utils.FileUtils;
import com.pelroza.client.dev.utils.FriendList;

import java.io.File;
import java.io.IOException;

import unnamed.GameClient;
import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.optifine.NaturalProperties;
import unnamed.ConstantTextValue;

import unnamed.DistanceComparator;
import unnamed.PacketUtil;

public class Client {
    private static final Client instance = new Client();
    private static CommandManager commandManager;
    private static final FriendList friendList = new FriendList();
    private EventManager eventManager;
    private static ModManager moduleManager;
    private ClickGui clickGui;
    private AltManager altManager;
    private static ValueManager valueManager;

    public static Client getInstance() {
        return instance;
    }

    public EventManager getEventManager() {
        return this.eventManager;
    }

    public static ModManager getModuleManager() {
        return moduleManager;
    }

    public static ValueManager getValueManager() {
        return valueManager;
    }

    public File getDataFile(String name) {
        File directory;
        if (!(directory = new File(GameClient.getInstance().gameDir, PositionTextureVertex.e(DistanceComparator.decode("")))).exists()
                || !directory.isDirectory()) {
            directory.mkdirs();
        }
        File file;
        if ((file = new File(directory, name)).exists() && file.isFile()) {
            return file;
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            return file;
        }
        catch (IOException iOException) {
            return null;
        }
    }

    public AltManager getAltManager() {
        return this.altManager;
    }

    public void init() {
        Protection.verifyLicense();
        this.eventManager = new EventManager();
        valueManager = new ValueManager(this);
        commandManager = new CommandManager();
        moduleManager = new ModManager();
        this.clickGui = new ClickGui();
        this.altManager = new AltManager();
        this.altManager.resetAlts();
        this.eventManager.setup();
        this.eventManager.register();
        valueManager.load();
        valueManager.setup();
        this.clickGui.reload();
        FileUtils.loadFiles();
    }

    public ClickGui getClickGui() {
        return this.clickGui;
    }

    public static void sendChatMessage(String message) {
        GameClient.getInstance().ingameGui.getChatGui().printChatMessage(new ConstantTextValue(NaturalProperties.H(PacketUtil.xorDecode("")) + message));
    }

    public static FriendList getFriendList() {
        return friendList;
    }

    public static CommandManager getCommandManager() {
        return commandManager;
    }
}
