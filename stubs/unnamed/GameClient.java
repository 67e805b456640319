// Stand-in for the host game's main client class: holds the client's screen, settings, player, world and renderers.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import org.lwjgl.LWJGLUtil;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;

public class GameClient {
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
    private HandlerRegistry saveLoader;
    private ClientPlayHandler netHandler;
    private BroadcastApi broadcastApi;
    private SessionProfile session;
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
        this.currentScreen = screen;
    }

    public void displayScreen(InteractiveScreen screen) {
        this.displayGuiScreen(screen);
    }

    public void setIngameFocus() {
        this.displayGuiScreen(null);
    }

    public void dispatchKeypresses() {
    }

    public void displayCrashReport(CrashReport report) {
        this.shutdown();
    }

    public CrashReport addGraphicsAndWorldToCrashReport(CrashReport report) {
        return report;
    }

    public void shutdown() {
        this.running = false;
    }

    public void runTick() {
    }

    public void updateDisplay() {
        if (Display.isCreated()) {
            Display.update();
        }
    }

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

    public void loadWorld(WorldClient2 world) {
        this.world = world;
        if (world == null) {
            this.player = null;
        }
    }

    public void loadWorld(String folderName, String worldName, Object settings) {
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

    public BroadcastApi getBroadcastApi() {
        return this.broadcastApi;
    }

    public BroadcastApi getStream() {
        return this.broadcastApi;
    }

    public BroadcastApi getTwitchChat() {
        return this.broadcastApi;
    }

    public BroadcastApi getConnectionManager() {
        return this.broadcastApi;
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
