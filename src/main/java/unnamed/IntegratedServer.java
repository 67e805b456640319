/*
 * Runs a game server inside the client process, reading client state on each tick and opening it
 * to the network on request. The four-argument constructor records names and settings. init() then
 * creates a key pair and calls loadWorld, which builds three worlds and ends by running one tick.
 * tick() either drains queued tasks while the client is paused, or runs the superclass step and
 * then copies view distance and world category from the client into the server. publishLan binds a
 * TCP port and starts a LanServerPinger, and both stopServer and initiateShutdown interrupt that
 * pinger and drop it.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import java.io.File;
import java.io.IOException;

import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ClassInheratanceMultiMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IntegratedServer extends MinecraftServer
{
    /**
     * Set by publishLan once bindTcp has succeeded; no method in this class clears it.
     */
    private boolean lanOpen;
    private static final Logger logger = LogManager.getLogger();
    /**
     * Source of the pause state, view distance, world settings and game directory read by tick,
     * loadWorld and getDataDirectory.
     */
    private final GameClient client;
    /**
     * Null when built with the one-argument constructor; init, getGameMode and isHardcore
     * dereference it, so they need the four-argument constructor.
     */
    private final SpawnConfig spawnConfig;
    /**
     * Pause state from the previous tick, kept so tick can detect the change from running to
     * paused.
     */
    private boolean paused;
    /**
     * Non-null only between the publishLan call that created it and the next stopServer or
     * initiateShutdown.
     */
    private LanServerPinger lanPinger;
    
    public boolean isClientOptionEnabled() {
        return GameClient.getInstance().isOptionEnabled();
    }
    
    public boolean isLanOpen() {
        return this.lanOpen;
    }
    
    protected void tick() {
        final boolean wasPaused = this.paused;
        // The server pauses only when a screen is open and the client says the game should pause;
        // if either is false it runs.
        this.paused = (GameClient.getInstance().getCurrentScreen() != null && GameClient.getInstance().shouldPauseGame());
        // Only the change from running to paused enters this block, so it runs once per pause
        // rather than on every paused tick.
        if (!wasPaused && this.paused) {
            IntegratedServer.logger.info(TextDecoder.decode(TextCipher.decode("")));
            this.an().e();
            this.a(false);
        }
        if (this.paused) {
            // While paused only the queued tasks are run
            synchronized (this.i) {
                // The loop runs until the queue is empty, so a task queued by a running task on
                // this thread is also run in the same tick.
                while (!this.i.isEmpty()) {
                    try {
                        this.i.poll().run();
                    }
                    catch (Throwable t) {
                        // A failing task is logged and the drain moves on to the next one instead
                        // of ending the tick.
                        IntegratedServer.logger.fatal((Object)t);
                    }
                }
            }
            // Returning here skips the superclass step and all client-to-server syncing on every
            // paused tick.
            return;
        }
        super.y();
        // Example: if the client has 12 and the server reports 10, both numbers are logged and 12
        // is passed to H, so the server follows the client and never the reverse.
        if (this.client.gameSettings.viewDistance != this.an().B()) {
            IntegratedServer.logger.info(Container.e(ClassInheratanceMultiMap.e("")), new Object[] { Integer.valueOf(this.client.gameSettings.viewDistance), Integer.valueOf(this.an().B()) });
            this.an().H(this.client.gameSettings.viewDistance);
        }
        if (this.client.world != null) {
            // Only the first server world's settings are compared; the other worlds are reached
            // only through the lock loop below.
            final SessionSettings serverSettings = this.c[0].getSessionSettings();
            final SessionSettings clientSettings = this.client.world.getSessionSettings();
            // An unlocked server takes the client's category, and the return leaves the lock check
            // for a later tick.
            if (!serverSettings.isCategoryLocked() && clientSettings.getCategory() != serverSettings.getCategory()) {
                IntegratedServer.logger.info(TextDecoder.decode(TextCipher.decode("")), new Object[] { clientSettings.getCategory(), serverSettings.getCategory() });
                this.setWorldType(clientSettings.getCategory());
                return;
            }
            // Locking spreads only from client to server and is applied to every non-null world,
            // not just the first.
            if (clientSettings.isCategoryLocked() && !serverSettings.isCategoryLocked()) {
                IntegratedServer.logger.info(Container.e(ClassInheratanceMultiMap.e("")), new Object[] { clientSettings.getCategory() });
                final ServerWorld[] worlds = this.c;
                final int length = worlds.length;
                for (int index = 0; index < length; ++index) {
                    final ServerWorld serverWorld = worlds[index];
                    if (serverWorld != null) {
                        serverWorld.getSessionSettings().setCategoryLocked(true);
                    }
                }
            }
        }
    }
    
    public void stopServer() {
        // getUnchecked blocks until the PlayerDisconnectTask submitted through a(...) has run, so
        // every player is handled before super.u(); a failure inside the task is rethrown
        // unchecked.
        Futures.getUnchecked(this.a(new PlayerDisconnectTask(this)));
        super.u();
        // The pinger is interrupted after the superclass step and the field is cleared, so a later
        // stop call skips it.
        if (this.lanPinger != null) {
            this.lanPinger.interrupt();
            this.lanPinger = null;
        }
    }
    
    /**
     * Server files live under the client's game directory, and W() decides whether the supplied
     * settings are replaced by DefaultWorld.DEFAULT_SETTINGS.
     */
    public IntegratedServer(final GameClient gameClient, final String folderName, final String worldName, final SpawnConfig settings) {
        super(new File(gameClient.gameDir, TextDecoder.decode(TextCipher.decode(""))), gameClient.getProxy(), new File(gameClient.gameDir, IntegratedServer.a.getName()));
        this.L(gameClient.getSession().getPlayerName());
        this.k(folderName);
        this.D(worldName);
        this.b(gameClient.isDemoMode());
        this.c(settings.isEnabled());
        this.c(256);
        this.a(new HostPlayerList(this));
        this.client = gameClient;
        this.spawnConfig = (this.W() ? DefaultWorld.DEFAULT_SETTINGS : settings);
    }
    
    public void startServer() {
        this.v();
    }
    
    public File getDataDirectory() {
        return this.client.gameDir;
    }
    
    /**
     * One storage handler is shared by all three worlds; saved session settings are reused when
     * storage has them and are only relabelled with worldName, otherwise new ones are built from
     * spawnConfig.
     */
    protected void loadWorld(final String folderName, final String worldName, final long worldSeed, final SpawnCategory category, final String options) {
        this.a(folderName);
        this.c = new ServerWorld[3];
        // One row of 100 longs per world, so the row count follows c.length.
        this.h = new long[this.c.length][100];
        final StorageHandler storage = this.X().getOrCreate(folderName, true);
        this.a(this.T(), storage);
        SessionSettings sessionSettings;
        if ((sessionSettings = storage.getPlayerData()) == null) {
            sessionSettings = new SessionSettings(this.spawnConfig, worldName);
        }
        else {
            sessionSettings.setLabel(worldName);
        }
        for (int j = 0; j < this.c.length; ++j) {
            // Index 0 is the main world, 1 and 2 get dimensions -1 and 1
            int n = 0;
            if (j == 1) {
                n = -1;
            }
            if (j == 2) {
                n = 1;
            }
            // Only the main world is built from the session settings and initialized with
            // spawnConfig; the others are ChildWorld instances tied to c[0].
            if (j == 0) {
                if (this.W()) {
                    this.c[j] = (ServerWorld)new DefaultWorld(this, storage, sessionSettings, n, this.b).initWorld();
                }
                else {
                    this.c[j] = (ServerWorld)new ServerWorld(this, storage, sessionSettings, n, this.b).initWorld();
                }
                this.c[j].initialize(this.spawnConfig);
            }
            else {
                this.c[j] = (ServerWorld)new ChildWorld(this, storage, n, this.c[0], this.b).initWorld();
            }
            // Every world, main or child, gets its own PlayerTrackingListener.
            this.c[j].addListener(new PlayerTrackingListener(this, this.c[j]));
        }
        this.an().H(this.c);
        // A world with no category yet takes the client's graphicsMode through setWorldType, which
        // also updates the client's world if one is loaded.
        if (this.c[0].getSessionSettings().getCategory() == null) {
            this.setWorldType(this.client.gameSettings.graphicsMode);
        }
        // The closing tick syncs pause state, view distance and category right after loading
        // instead of waiting for the next scheduled tick.
        this.tick();
    }
    
    protected void sendMessage(final CrashReport crashReport) {
        this.client.displayCrashReport(crashReport);
    }
    
    public boolean isDedicated() {
        return false;
    }
    
    /**
     * Skips the player name, folder, world name, player list and settings setup done by the other
     * constructor.
     */
    public IntegratedServer(final GameClient gameClient) {
        super(gameClient.getProxy(), new File(gameClient.gameDir, IntegratedServer.a.getName()));
        this.client = gameClient;
        this.spawnConfig = null;
    }
    
    public boolean shouldAutoSave() {
        return false;
    }
    
    protected CommandRegistry2 createCommandManager() {
        return new IntegratedCommandRegistry();
    }
    
    /**
     * The superclass entries are added first, then the client's session id under a fixed key.
     */
    public void addServerInfo(final Telemetry telemetry) {
        final String key = ClassInheratanceMultiMap.e("");
        super.a(telemetry);
        telemetry.putDynamic(TextDecoder.decode(key), this.client.getUsageTracker().getSessionId());
    }
    
    /**
     * Five flags are switched on and a key pair is created before loadWorld, which reads seed,
     * category and label from spawnConfig.
     */
    protected boolean init() {
        IntegratedServer.logger.info(Container.e(TextCipher.decode("")));
        this.D(true);
        this.e(true);
        this.f(true);
        this.i(true);
        this.H(true);
        IntegratedServer.logger.info(TextDecoder.decode(ClassInheratanceMultiMap.e("")));
        this.a(CryptoUtil.generateKeyPair());
        this.loadWorld(this.T(), this.U(), this.spawnConfig.getSeed(), this.spawnConfig.getSpawnCategory(), this.spawnConfig.getLabel());
        // Must follow loadWorld because it reads the label of c[0], which exists only once the
        // worlds are built.
        this.m(this.R() + Container.e(TextCipher.decode("")) + this.c[0].getSessionSettings().getLabel());
        return true;
    }
    
    /**
     * Returns the bound port as text, or null when an IOException is thrown, which includes a
     * SocketException from the LanServerPinger constructor.
     */
    public String publishLan(final ChatComponent gameMode, final boolean commandsAllowed) {
        try {
            int port = -1;
            try {
                // An IOException here is swallowed and port stays -1, which the check below treats
                // the same as no result.
                port = HttpUtil.findFreePort();
            }
            catch (IOException e) {
            }
            // Fall back to a fixed port when no free one was found
            if (port <= 0) {
                port = 25564;
            }
            // A bind failure throws before lanOpen is set, so the flag stays false and null is
            // returned.
            this.ao().bindTcp(null, port);
            IntegratedServer.logger.info(Container.e(ClassInheratanceMultiMap.e("")) + port);
            // lanOpen is set before the pinger is created, so a failure creating it returns null
            // with the flag already true.
            this.lanOpen = true;
            (this.lanPinger = new LanServerPinger(this.ak(), port + "")).start();
            // Game mode and the commands flag are applied only after the port is bound and the
            // pinger has started.
            this.an().H(gameMode);
            this.an().e(commandsAllowed);
            return port + "";
        }
        catch (IOException e) {
            return null;
        }
    }
    
    public ChatComponent getGameMode() {
        return this.spawnConfig.getGameMode();
    }
    
    public int getOpPermissionLevel() {
        return 4;
    }
    
    public boolean isHardcore() {
        return this.spawnConfig.isHardcore();
    }
    
    public boolean isSinglePlayer() {
        return true;
    }
    
    /**
     * Same pinger cleanup as stopServer, but after the superclass r() step and without
     * disconnecting players.
     */
    public void initiateShutdown() {
        super.r();
        if (this.lanPinger != null) {
            this.lanPinger.interrupt();
            this.lanPinger = null;
        }
    }
    
    public void setGameMode(final ChatComponent gameType) {
        this.an().H(gameType);
    }
    
    /**
     * Reads client.world without a null check, so callers need a loaded client world; setWorldType
     * below does check.
     */
    public GraphicsMode getWorldType() {
        return this.client.world.getSessionSettings().getCategory();
    }
    
    public void setWorldType(final GraphicsMode worldType) {
        // The superclass always receives the type; the client's world settings are updated only
        // when a world is loaded.
        super.a(worldType);
        if (this.client.world != null) {
            this.client.world.getSessionSettings().setCategory(worldType);
        }
    }
    
    /**
     * Both details are passed as callables, ServerBrandCallable and BrandStringCallable, so their
     * text is produced when the report invokes them rather than now.
     */
    public CrashReport addServerInfoToCrashReport(CrashReport crashReport) {
        final CrashReport report = super.b(crashReport);
        crashReport = report;
        report.getSystemDetails().addLazyDetail(TextDecoder.decode(TextCipher.decode("")), new ServerBrandCallable(this));
        report.getSystemDetails().addLazyDetail(Container.e(ClassInheratanceMultiMap.e("")), new BrandStringCallable(this));
        return report;
    }
    
    protected boolean isReady() {
        throw new AbstractMethodError();
    }
}
