// Stand-in for the host game's server (the integrated server's base): its worlds, players, settings and queued tasks as state; it runs no game loop and opens no network.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.net.Proxy;
import java.security.KeyPair;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import unnamed.BlockPos2;
import unnamed.ChatComponent;
import unnamed.CommandRegistry2;
import unnamed.CommandSender;
import unnamed.Component;
import unnamed.CrashReport;
import unnamed.Entity2;
import unnamed.GraphicsMode;
import unnamed.HandlerRegistry;
import unnamed.PlayerEntity;
import unnamed.PlayerList;
import unnamed.Profiler;
import unnamed.ServerNetwork;
import unnamed.ServerStatus;
import unnamed.ServerWorld;
import unnamed.SpawnCategory;
import unnamed.StorageHandler;
import unnamed.Telemetry;
import unnamed.UserCache;
import unnamed.World;

public abstract class MinecraftServer implements CommandSender {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final File a = new File(M(""));
    private static MinecraftServer instance;

    public ServerWorld[] c;
    public long[][] h;
    public final Queue<FutureTask<?>> i = new ArrayDeque<FutureTask<?>>();
    public final Profiler b = new Profiler();
    private final File anvilFile;
    private final Proxy proxy;
    private final CommandRegistry2 commandManager;
    private final ServerNetwork network;
    private final ServerStatus statusResponse = new ServerStatus();
    private UserCache userCache;
    private PlayerList playerList;
    private KeyPair keyPair;
    private String serverOwner;
    private String folderName;
    private String worldName;
    private String motd;
    private String resourcePackUrl = M("");
    private String resourcePackHash = M("");
    private boolean demo;
    private boolean bonusChest;
    private boolean onlineMode;
    private boolean canSpawnAnimals;
    private boolean canSpawnNPCs;
    private boolean pvpEnabled;
    private boolean allowFlight;
    public boolean running = true;
    private boolean stopped;
    private int buildLimit;
    private int tickCounter;

    public MinecraftServer(File anvilFile, Proxy proxy, File profileCacheDir) {
        instance = this;
        this.anvilFile = anvilFile;
        this.proxy = proxy;
        this.commandManager = this.createCommandManager();
        this.network = anvilFile == null ? null : new ServerNetwork(this);
        this.userCache = new UserCache(this, profileCacheDir);
    }

    public MinecraftServer(Proxy proxy, File profileCacheDir) {
        this(null, proxy, profileCacheDir);
    }

    // decoder: hands text back unchanged
    public static String M(String s) {
        return s;
    }

    public static MinecraftServer M() {
        return instance;
    }

    public static MinecraftServer getServer() {
        return instance;
    }

    public static long ax() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return ax();
    }

    public static Logger aL() {
        return LOGGER;
    }

    public static PlayerList a(MinecraftServer server) {
        return server.playerList;
    }

    protected CommandRegistry2 createCommandManager() {
        return new CommandRegistry2();
    }

    protected boolean init() {
        return false;
    }

    protected void loadWorld(String folderName, String worldName, long seed, SpawnCategory type, String options) {
    }

    protected void tick() {
    }

    protected void sendMessage(CrashReport report) {
    }

    public void startServer() {
    }

    public void stopServer() {
    }

    public void initiateShutdown() {
        this.running = false;
    }

    public File getDataDirectory() {
        return new File(".");
    }

    public boolean isDedicated() {
        return false;
    }

    public boolean isDedicatedServer() {
        return this.isDedicated();
    }

    public boolean shouldAutoSave() {
        return false;
    }

    public boolean isSinglePlayer() {
        return this.serverOwner != null;
    }

    public boolean isHardcore() {
        return false;
    }

    public int getOpPermissionLevel() {
        return 4;
    }

    public ChatComponent getGameMode() {
        return ChatComponent.SURVIVAL;
    }

    public ChatComponent getGameType() {
        return this.getGameMode();
    }

    public void setGameMode(ChatComponent gameType) {
    }

    public boolean getForceGamemode() {
        return false;
    }

    public GraphicsMode getWorldType() {
        return null;
    }

    public void setWorldType(GraphicsMode difficulty) {
        this.a(difficulty);
    }

    public String publishLan(ChatComponent gameMode, boolean commandsAllowed) {
        return null;
    }

    protected Telemetry telemetry;

    public Telemetry getLevelInfo() {
        return this.telemetry;
    }

    public void addServerInfo(Telemetry telemetry) {
        this.a(telemetry);
    }

    public CrashReport addServerInfoToCrashReport(CrashReport report) {
        return this.b(report);
    }

    public boolean isPVPEnabled() {
        return this.pvpEnabled;
    }

    public String getMotd() {
        return this.motd;
    }

    public String getAddress() {
        return null;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public ServerWorld worldServerForDimension(int dimension) {
        return this.a(dimension);
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    // the worlds: 0 the main one, -1 and 1 the others
    public ServerWorld a(int dimension) {
        if (this.c == null) {
            return null;
        }
        if (dimension == -1 && this.c.length > 1) {
            return this.c[1];
        }
        if (dimension == 1 && this.c.length > 2) {
            return this.c[2];
        }
        return this.c[0];
    }

    /**
     * Always gives null in this stub, unlike the host server, which looks the entity up by UUID in
     * each of its worlds.
     */
    public Entity2 a(UUID uuid) {
        return null;
    }

    public void a(Component message) {
    }

    public void a(ChatComponent gameType) {
        this.setGameMode(gameType);
    }

    public void a(GraphicsMode difficulty) {
    }

    public void a(Telemetry telemetry) {
    }

    public void a(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public void a(PlayerList playerList) {
        this.playerList = playerList;
    }

    public void a(String folderName) {
    }

    public void a(String worldName, StorageHandler storage) {
    }

    public void a(boolean silent) {
    }

    public boolean a(World world, BlockPos2 pos, PlayerEntity player) {
        return false;
    }

    /**
     * Always gives an empty list in this stub, unlike the host server, which offers completions
     * from its command manager and online player names.
     */
    public List<String> a(CommandSender sender, String input, BlockPos2 pos) {
        return Collections.emptyList();
    }

    /**
     * This stub always adds the task to the queue and hands back a future that is not yet done,
     * unlike the host server, which runs the task at once and returns a finished future when
     * called on its own thread or after it has stopped.
     */
    public <V> ListenableFuture<V> a(Callable<V> task) {
        ListenableFutureTask<V> future = ListenableFutureTask.create(task);
        synchronized (this.i) {
            this.i.add(future);
        }
        return future;
    }

    public ListenableFuture<Object> a(Runnable task) {
        return this.a(java.util.concurrent.Executors.callable(task));
    }

    public CrashReport b(CrashReport report) {
        return report;
    }

    public void b(boolean demo) {
        this.demo = demo;
    }

    public void c(boolean bonusChest) {
        this.bonusChest = bonusChest;
    }

    public void c(int buildLimit) {
        this.buildLimit = buildLimit;
    }

    public void D(String worldName) {
        this.worldName = worldName;
    }

    public void D(boolean onlineMode) {
        this.onlineMode = onlineMode;
    }

    public void e(boolean canSpawnAnimals) {
        this.canSpawnAnimals = canSpawnAnimals;
    }

    public void f(boolean canSpawnNPCs) {
        this.canSpawnNPCs = canSpawnNPCs;
    }

    public void f(String warning) {
        LOGGER.warn(warning);
    }

    public void i(boolean pvpEnabled) {
        this.pvpEnabled = pvpEnabled;
    }

    public void H(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public void k(String folderName) {
        this.folderName = folderName;
    }

    public void L(String owner) {
        this.serverOwner = owner;
    }

    public void m(String motd) {
        this.motd = motd;
    }

    public int i() {
        return this.playerList == null ? 0 : this.playerList.getPlayerCount();
    }

    public int H_29() {
        return this.playerList == null ? 0 : this.playerList.getMaxPlayers();
    }

    public String E_4() {
        return M("");
    }

    public String i_4() {
        return M("");
    }

    public String ak() {
        return this.motd;
    }

    public boolean N() {
        return this.anvilFile != null;
    }

    public CommandRegistry2 O() {
        return this.commandManager;
    }

    public KeyPair P() {
        return this.keyPair;
    }

    public String R() {
        return this.serverOwner;
    }

    public boolean S() {
        return this.isSinglePlayer();
    }

    public String T() {
        return this.folderName;
    }

    public String U() {
        return this.worldName;
    }

    public boolean W() {
        return this.demo;
    }

    public HandlerRegistry X() {
        return null;
    }

    public void Z() {
    }

    public String aa() {
        return this.resourcePackUrl;
    }

    public String ab() {
        return this.resourcePackHash;
    }

    public boolean ae() {
        return this.onlineMode;
    }

    public boolean af() {
        return this.canSpawnAnimals;
    }

    public boolean ag() {
        return this.canSpawnNPCs;
    }

    public boolean ai() {
        return this.allowFlight;
    }

    public boolean aj() {
        return false;
    }

    public int al() {
        return this.buildLimit;
    }

    public PlayerList an() {
        return this.playerList;
    }

    public ServerNetwork ao() {
        return this.network;
    }

    public int ar() {
        return this.tickCounter;
    }

    public boolean av() {
        return false;
    }

    public int ay() {
        return 0;
    }

    public boolean az() {
        return false;
    }

    /**
     * Always gives null in this stub, unlike the host server, which keeps a session service made
     * from its authentication service when it is built.
     */
    public MinecraftSessionService aB() {
        return null;
    }

    /**
     * Gives null in this stub, unlike the host server, which hands back a profile repository made
     * from the same authentication service.
     */
    public GameProfileRepository aC() {
        return null;
    }

    public UserCache aD() {
        return this.userCache;
    }

    public ServerStatus aE() {
        return this.statusResponse;
    }

    public void aF() {
    }

    public int aG() {
        return 29999984;
    }

    public boolean aH() {
        return this.stopped;
    }

    public int aI() {
        return -1;
    }

    public void r() {
        this.initiateShutdown();
    }

    public void u() {
        this.stopped = true;
    }

    public void v() {
    }

    public void y() {
        ++this.tickCounter;
    }

    public String[] I() {
        return this.playerList == null ? new String[0] : this.playerList.getOnlinePlayerNames();
    }

    public boolean ad() {
        return this.isDedicated();
    }

    public void as() {
    }

    public Proxy aw() {
        return this.proxy;
    }

    public File d(String name) {
        return new File(this.getDataDirectory(), name);
    }

    public void d(int difficulty) {
    }

    public int getSpawnRadius() {
        return 16;
    }

    public int p() {
        return this.getOpPermissionLevel();
    }

    public String getOwnerName() {
        return this.R();
    }

    public String getServerInfo() {
        return this.i_4();
    }

    public void stop() {
        this.initiateShutdown();
    }

    public void run() {
    }

    @Override
    public String getName() {
        return M("");
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        return true;
    }

    @Override
    public World getWorld() {
        return this.c == null ? null : this.c[0];
    }
}
