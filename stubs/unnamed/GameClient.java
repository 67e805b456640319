// Stand-in for the host game's main client class: holds the client's screen, settings, player, world and renderers.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.mojang.authlib.GameProfile;
import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import net.minecraft.client.main.Main;

import org.lwjgl.LWJGLException;
import org.lwjgl.LWJGLUtil;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class GameClient implements TaskExecutor {
    private static GameClient instance;
    public static final boolean isMacOs = LWJGLUtil.getPlatform() == LWJGLUtil.PLATFORM_MACOSX;

    public InteractiveScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public PackConfig gameSettings;
    public PackConfig settings;
    public ClientPlayerEntity player;
    public WorldClient2 world;
    public FontRenderer2 fontRenderer;
    public FontRenderer2 textRenderer;
    public IngameHud ingameGui;
    public DebugOverlay debugScreen;
    public PlayerController playerController;
    public final Profiler profiler = new Profiler();
    public RayTraceResult objectMouseOver;
    public Entity2 pointedEntity;
    public ParticleManager particleManager;
    public ParticleManager effectRenderer;
    public GameRenderer entityRenderer;
    public GameRenderer mapItemRenderer;
    public RenderGlobal renderGlobal;
    public RenderGlobal renderer;
    public RenderGlobal worldRenderer;
    public TextureAtlas renderEngine;
    public ScaledDisplay scaledResolution;
    public AchievementToast achievementToast;
    public IntegratedServer integratedServer;
    public KeyBinding2 keyJump;
    public String debug;
    public String version;
    public File gameDir = new File("").getAbsoluteFile();
    public volatile boolean running = true;
    public Timer2 timer = new Timer2(20.0F);
    public boolean inGameHasFocus = true;
    public int rightClickDelayTimer;
    private StringBuilder chatLine;

    private Entity2 renderViewEntity;
    private ServerData2 currentServer;
    private RenderTarget framebuffer;
    private TextureAtlas textureManager;
    private UpdateKind textureMap;
    private ModelManager modelManager;
    private BlockRenderDispatcher blockRenderer;
    private InventoryItemRenderer itemRenderer;
    private EntityRenderDispatcher2 renderManager;
    private ResourceCache soundHandler;
    private ListenerContext listenerContext;
    private ResourcePackRepository resourcePackRepository;
    private ResourceManager resourceManager;
    private final Thread mainThread = Thread.currentThread();
    private HandlerRegistry saveLoader;
    private ClientPlayHandler netHandler;
    private BroadcastApi broadcastApi;
    public SessionProfile session;
    private SkinManager skinManager;
    private LanguageMap languageManager;
    private Telemetry usageTracker;
    private final Proxy proxy = Proxy.NO_PROXY;
    private final Map<String, String> playerInfoMap = new HashMap<>();
    private final Queue<ListenableFutureTask<?>> scheduledTasks = new ConcurrentLinkedQueue<>();
    private boolean pauseOnLostFocus = true;
    private boolean demo;

    public GameClient() {
        instance = this;
    }

    public static GameClient getInstance() {
        return instance;
    }

    public static GameClient getMinecraft() {
        return instance;
    }

    public static long getSystemTime() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    public static ModelManager getModelManager() {
        return instance.modelManager;
    }

    /**
     * Always a fresh empty map. The host game fills this map with the session's user and version
     * details.
     */
    public static Map<String, String> getSessionInfo() {
        return new HashMap<>();
    }

    public static boolean isFancyGraphics() {
        return instance != null && instance.gameSettings != null && instance.gameSettings.fancyGraphics;
    }

    public static boolean isGuiEnabled() {
        return instance == null || instance.gameSettings == null || !instance.gameSettings.hideGui;
    }

    public static boolean isSmoothLighting() {
        return instance != null && instance.gameSettings != null && instance.gameSettings.ambientOcclusion != 0;
    }

    public static boolean isSmoothLightingEnabled() {
        return isSmoothLighting();
    }

    public static void performCleanup() {
        System.gc();
    }

    public void displayGuiScreen(InteractiveScreen screen) {
        if (this.currentScreen != null && this.currentScreen != screen) {
            this.currentScreen.onClose();
        }
        this.currentScreen = screen;
        if (screen != null) {
            ScaledDisplay scaled = new ScaledDisplay(this, this.displayWidth, this.displayHeight);
            screen.initialize(this, scaled.getWidth(), scaled.getHeight());
        }
    }

    public void displayScreen(InteractiveScreen screen) {
        this.displayGuiScreen(screen);
    }

    public void setIngameFocus() {
        this.displayGuiScreen(null);
    }

    public void dispatchKeypresses() {
    }

    /**
     * Only ends the main loop by clearing running. The host game's version also writes the report
     * out and exits the process.
     */
    public void displayCrashReport(CrashReport report) {
        this.shutdown();
    }

    /**
     * Returns the report untouched, where the host game adds system and world details to it.
     */
    public CrashReport addGraphicsAndWorldToCrashReport(CrashReport report) {
        return report;
    }

    public void shutdown() {
        this.running = false;
    }

    /** The host's part: opens the window, sets up the client, makes the world and the player, loops until closed. */
    public void run() {
        try {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        }
        this.gameSettings = this.settings = new PackConfig(this, this.gameDir);
        this.keyJump = this.gameSettings.keyJump;
        Client.getInstance().init();
        if (this.running) {
            this.startWorld();
        }
        while (this.running && !Display.isCloseRequested()) {
            this.dispatchKeys();
            // Runs one tick per rendered frame, and Display.sync caps frames at 20 a second, so
            // ticks here follow the frame rate. The host game instead runs as many ticks per frame
            // as its timer counts.
            this.runTick();
            this.renderFrame(1.0F);
            this.updateDisplay();
            Display.sync(20);
        }
        Display.destroy();
    }

    private void startWorld() {
        this.netHandler = new ClientPlayHandler(this, null, new PacketConnection(ProtocolState.CLIENTBOUND),
                new GameProfile(UUID.randomUUID(), Main.e("")));
        this.playerController = new PlayerController(this, this.netHandler);
        this.world = new WorldClient2(this.netHandler,
                new SpawnConfig(0L, ChatComponent.SURVIVAL, false, false, SpawnCategory.DEFAULT), 0, GraphicsMode.NORMAL,
                this.profiler);
        this.player = new ClientPlayerEntity(this, this.world, this.netHandler, new StatTracker());
        this.player.movementInput = new KeyboardMovementInput(this.gameSettings);
        this.setRenderViewEntity(this.player);
        this.entityRenderer = new GameRenderer(this, null);
        this.ingameGui = new IngameHud(this);
    }

    /** Mouse and keys go to the open screen; else to the chat line being typed, the key bindings and the modules' binds. */
    private void dispatchKeys() {
        while (Mouse.next()) {
            if (this.currentScreen != null) {
                this.currentScreen.handleMouseInput();
            }
        }
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            if (this.currentScreen != null) {
                this.currentScreen.handleKeyboardInput();
            } else if (this.chatLine != null) {
                if (down) {
                    this.typeChat(key, Keyboard.getEventCharacter());
                }
            } else {
                KeyBinding2.setEnabled(key, down);
                if (!down || key == 0) {
                    continue;
                }
                KeyBinding2.incrementUses(key);
                if (key == this.gameSettings.keyChat.getId()) {
                    // The chat key starts a line typed straight into chatLine, with no screen
                    // opened. The host game opens a chat screen instead.
                    this.chatLine = new StringBuilder();
                    continue;
                }
                for (Module module : ModManager.getModules()) {
                    if (module.getKeyValue().getValue() == key) {
                        module.toggle();
                    }
                }
            }
        }
    }

    /** The chat line: Enter hands it to the player's sendChatMessage, Escape drops it. */
    private void typeChat(int key, char c) {
        if (key == Keyboard.KEY_RETURN) {
            String line = this.chatLine.toString().trim();
            this.chatLine = null;
            if (!line.isEmpty() && this.player != null) {
                this.player.sendChatMessage(line);
            }
        } else if (key == Keyboard.KEY_ESCAPE) {
            this.chatLine = null;
        } else if (key == Keyboard.KEY_BACK) {
            if (this.chatLine.length() > 0) {
                this.chatLine.setLength(this.chatLine.length() - 1);
            }
        } else if (c >= ' ' && c != 127 && this.chatLine.length() < 100) {
            this.chatLine.append(c);
        }
    }

    /** A frame: the world pass and the in-game overlay, then the open screen. */
    private void renderFrame(float partialTicks) {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (this.world != null && this.player != null) {
            this.entityRenderer.renderWorld(partialTicks);
            this.ingameGui.render(partialTicks);
        }
        if (this.currentScreen != null) {
            int mouseX = Mouse.getX() * this.currentScreen.width / this.displayWidth;
            int mouseY = this.currentScreen.height - Mouse.getY() * this.currentScreen.height / this.displayHeight - 1;
            this.currentScreen.drawButtons(mouseX, mouseY, partialTicks);
        }
    }

    /** A tick: the open screen's update and the player's update. */
    public void runTick() {
        this.runScheduledTasks();
        if (this.currentScreen != null) {
            this.currentScreen.onUpdate();
        }
        if (this.player != null) {
            this.player.updatePlayer();
        }
    }

    public void updateDisplay() {
        if (Display.isCreated()) {
            Display.update();
        }
    }

    /**
     * Does nothing here, so scheduleResourceReload only queues an empty task. The host game
     * reloads its resource packs at this point.
     */
    public void refreshResources() {
    }

    public void onAdvancedTooltipsChanged() {
    }

    public <V> ListenableFuture<V> scheduleTask(Callable<V> task) {
        ListenableFutureTask<V> future = ListenableFutureTask.create(task);
        this.scheduledTasks.add(future);
        return future;
    }

    public ListenableFuture<Object> scheduleTask(Runnable task) {
        return this.scheduleTask(Executors.callable(task));
    }

    @Override
    public ListenableFuture submit(Runnable task) {
        if (this.isCallingFromMinecraftThread()) {
            task.run();
            return Futures.immediateFuture(null);
        }
        return this.scheduleTask(task);
    }

    @Override
    public boolean isShutdown() {
        return !this.running;
    }

    public void runScheduledTasks() {
        ListenableFutureTask<?> task;
        while ((task = this.scheduledTasks.poll()) != null) {
            task.run();
        }
    }

    public void loadWorld(WorldClient2 world) {
        this.world = world;
        if (world == null) {
            this.player = null;
        }
    }

    /**
     * Does nothing, so launchWorld starts no world here. The host game starts its integrated
     * server for the named save.
     */
    public void loadWorld(String folderName, String worldName, SpawnConfig settings) {
    }

    public void launchWorld(String folderName, String worldName, SpawnConfig settings) {
        this.loadWorld(folderName, worldName, settings);
    }

    public void setDimension(int dimension) {
        if (this.player != null) {
            this.player.dimension = dimension;
        }
    }

    public Entity2 getRenderViewEntity() {
        return this.renderViewEntity;
    }

    public void setRenderViewEntity(Entity2 entity) {
        this.renderViewEntity = entity;
    }

    public ServerData2 getCurrentServer() {
        return this.currentServer;
    }

    public void setServerData(ServerData2 serverData) {
        this.currentServer = serverData;
    }

    public PackConfig getGameSettings() {
        return this.gameSettings;
    }

    public RenderTarget getFramebuffer() {
        return this.framebuffer;
    }

    public TextureAtlas getTextureManager() {
        return this.textureManager;
    }

    public UpdateKind getTextureMap() {
        return this.textureMap;
    }

    public UpdateKind getTextureMapBlocks() {
        return this.textureMap;
    }

    public UpdateKind getTextureAtlas() {
        return this.textureMap;
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return this.blockRenderer;
    }

    public BlockRenderDispatcher getBlockRendererDispatcher() {
        return this.blockRenderer;
    }

    public InventoryItemRenderer getItemRenderer() {
        return this.itemRenderer;
    }

    public InventoryItemRenderer getRenderItem() {
        return this.itemRenderer;
    }

    public EntityRenderDispatcher2 getRenderManager() {
        return this.renderManager;
    }

    public EntityRenderDispatcher2 getEntityRenderDispatcher() {
        return this.renderManager;
    }

    public ResourceCache getSoundHandler() {
        return this.soundHandler;
    }

    public ResourceCache getSoundManager() {
        return this.soundHandler;
    }

    public ResourceCache getEffectRenderer() {
        return this.soundHandler;
    }

    public ResourceCache getResourceCache() {
        return this.soundHandler;
    }

    public ListenerContext getListenerContext() {
        return this.listenerContext;
    }

    public ChatGui getChatOverlay() {
        return this.ingameGui == null ? null : this.ingameGui.getChatGui();
    }

    public ResourcePackRepository getResourcePackRepository() {
        return this.resourcePackRepository;
    }

    public HandlerRegistry getHandlerRegistry() {
        return this.saveLoader;
    }

    public HandlerRegistry getSaveLoader() {
        return this.saveLoader;
    }

    public ClientPlayHandler getNetHandler() {
        return this.netHandler;
    }

    public ClientPlayHandler getConnection() {
        return this.netHandler;
    }

    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    public InteractiveScreen getCurrentScreen() {
        return this.currentScreen;
    }

    public boolean shouldPauseGame() {
        return this.currentScreen != null && this.currentScreen.isModal() && this.integratedServer != null;
    }

    public boolean isCallingFromMinecraftThread() {
        return Thread.currentThread() == this.mainThread;
    }

    public boolean isOptionEnabled() {
        return false;
    }

    public DebugOverlay getDebugState() {
        return this.debugScreen;
    }

    public ListenableFuture<Object> scheduleResourceReload() {
        return this.scheduleTask(this::refreshResources);
    }

    public BroadcastApi getBroadcastApi() {
        return this.broadcastApi;
    }

    public BroadcastApi getStream() {
        return this.broadcastApi;
    }

    public BroadcastApi getTwitchChat() {
        return this.broadcastApi;
    }

    public PacketConnection getConnectionManager() {
        return this.netHandler == null ? null : this.netHandler.getNetworkManager();
    }

    public Map<String, String> getPlayerInfoMap() {
        return this.playerInfoMap;
    }

    public SessionProfile getSession() {
        return this.session;
    }

    public SkinManager getSkinManager() {
        return this.skinManager;
    }

    public LanguageMap getLanguageManager() {
        return this.languageManager;
    }

    public Telemetry getUsageTracker() {
        return this.usageTracker;
    }

    public Telemetry getStats() {
        return this.usageTracker;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public IntegratedServer getIntegratedServer() {
        return this.integratedServer;
    }

    public boolean isIntegratedServerRunning() {
        return this.integratedServer != null;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isDemo() {
        return this.demo;
    }

    public boolean isDemoMode() {
        return this.demo;
    }

    public boolean isHighEndSystem() {
        return Runtime.getRuntime().availableProcessors() >= 4;
    }

    /**
     * Fixed at true. The host game reads the JVM's system properties to decide.
     */
    public boolean isJava64bit() {
        return true;
    }

    public boolean isPauseOnLostFocus() {
        return this.pauseOnLostFocus;
    }

    public void togglePauseOnLostFocus() {
        this.pauseOnLostFocus = !this.pauseOnLostFocus;
    }

    public boolean isUnicode() {
        return this.gameSettings != null && this.gameSettings.forceUnicodeFont != 0;
    }
}
