/*
 * Holds one session's settings as mutable fields and converts them to and from a CompoundTag tree.
 * Every constructor first assigns the same defaults. Values then come from a SpawnConfig, from
 * another instance, or from a stored tag, and writeNbt writes them back. copyNbt and toNbt differ
 * only in which extra compound is attached. addDetails registers nine Callable details, each built
 * with this object, so their text reflects the fields at the time the report is rendered. Many
 * accessors further down are extra names over the same few fields, so writing through one name
 * changes what the others return.
 */
package unnamed;

import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.structure.StructureComponent;

public class SessionSettings
{
    /**
     * Set from SpawnConfig.getId() or read from the tag without a presence check; exposed through
     * getCreatedAt().
     */
    private long createdAt;
    /**
     * Fields without private are read directly by the supplier classes in this package. mode
     * starts as SpawnCategory.DEFAULT, and the tag constructor restores that default whenever the
     * name lookup fails. Both mode and kind must be non-null before writeNbt, since it calls
     * methods on them.
     */
    SpawnCategory mode;
    String name;
    ChatComponent kind;
    boolean active;
    /**
     * width, height and experience hold one position: readDimensions fills them from x, y and z,
     * and getDimensions rebuilds a BlockPos2 in the same order.
     */
    int width;
    int height;
    int experience;
    long creationTime;
    /**
     * When the stored tag has no numeric entry for it, the tag constructor copies creationTime
     * into lastModified.
     */
    long lastModified;
    private long endTime;
    private long lastSeen;
    private CompoundTag extraData;
    /**
     * Stays 0 unless the tag constructor finds the extra compound and reads this count from inside
     * it.
     */
    int tagCount;
    private String label;
    /**
     * PortSupplier reads this value to pick its label.
     */
    int version;
    private int slotIndex;
    int retries;
    boolean visible;
    int level;
    boolean enabled;
    /**
     * saved is also returned by isHardcore and isHardcoreModeEnabled, and played by
     * areCommandsAllowed.
     */
    boolean saved;
    boolean played;
    private boolean locked;
    /**
     * Every constructor creates a fresh store. The copy constructor then replaces it with the
     * other instance's reference, so the two objects share one ConfigStore.
     */
    private ConfigStore inventory;
    /**
     * The protected constructor leaves this null, and so does the tag constructor when its key is
     * absent. writeNbt skips the category byte in that case.
     */
    private GraphicsMode category;
    /**
     * Assigned once in the static block below. Only the SpawnConfig constructor uses it as a
     * starting category.
     */
    public static final GraphicsMode DEFAULT_CATEGORY;
    private boolean paused;
    /**
     * These values are assigned in every constructor with the defaults 0, 0, 60000000, 0, 0, 5,
     * 0.2, 5 and 15, in declaration order. The tag constructor keeps each default whose key is
     * missing.
     */
    private double damage;
    private double health;
    private double timeout;
    private long totalTime;
    private double velocity;
    private double interval;
    private double friction;
    private int depth;
    private int limit;
    
    static {
        DEFAULT_CATEGORY = GraphicsMode.DEFAULT;
    }
    
    /**
     * Assigns defaults only, so kind, label and category stay null. kind must be set before
     * writeNbt, because that method calls kind.getId().
     */
    protected SessionSettings() {
        this.mode = SpawnCategory.DEFAULT;
        this.name = "";
        this.damage = 0.0;
        this.health = 0.0;
        this.timeout = 60000000.0;
        this.totalTime = 0L;
        this.velocity = 0.0;
        this.interval = 5.0;
        this.friction = 0.2;
        this.depth = 5;
        this.limit = 15;
        this.inventory = new ConfigStore();
    }
    
    /**
     * Defaults come first, then readWorldInfo overwrites seven of them from the SpawnConfig. label
     * is taken from the argument, category starts at DEFAULT_CATEGORY and locked starts at false.
     */
    public SessionSettings(final SpawnConfig entry, final String label) {
        this.mode = SpawnCategory.DEFAULT;
        this.name = "";
        this.damage = 0.0;
        this.health = 0.0;
        this.timeout = 60000000.0;
        this.totalTime = 0L;
        this.velocity = 0.0;
        this.interval = 5.0;
        this.friction = 0.2;
        this.depth = 5;
        this.limit = 15;
        this.inventory = new ConfigStore();
        this.readWorldInfo(entry);
        this.label = label;
        this.category = SessionSettings.DEFAULT_CATEGORY;
        this.locked = false;
    }
    
    /**
     * Defaults are assigned and then overwritten one field at a time. extraData, inventory and
     * kind are shared references with other, not duplicates.
     */
    public SessionSettings(final SessionSettings other) {
        this.mode = SpawnCategory.DEFAULT;
        this.name = "";
        this.damage = 0.0;
        this.health = 0.0;
        this.timeout = 60000000.0;
        this.totalTime = 0L;
        this.velocity = 0.0;
        this.interval = 5.0;
        this.friction = 0.2;
        this.depth = 5;
        this.limit = 15;
        this.inventory = new ConfigStore();
        this.createdAt = other.createdAt;
        this.mode = other.mode;
        this.name = other.name;
        this.kind = other.kind;
        this.active = other.active;
        this.width = other.width;
        this.height = other.height;
        this.experience = other.experience;
        this.creationTime = other.creationTime;
        this.lastModified = other.lastModified;
        this.endTime = other.endTime;
        this.lastSeen = other.lastSeen;
        this.extraData = other.extraData;
        this.tagCount = other.tagCount;
        this.label = other.label;
        this.version = other.version;
        this.retries = other.retries;
        this.visible = other.visible;
        this.level = other.level;
        this.enabled = other.enabled;
        this.saved = other.saved;
        this.played = other.played;
        this.locked = other.locked;
        this.inventory = other.inventory;
        this.category = other.category;
        this.paused = other.paused;
        this.damage = other.damage;
        this.health = other.health;
        this.timeout = other.timeout;
        this.totalTime = other.totalTime;
        this.velocity = other.velocity;
        this.interval = other.interval;
        this.friction = other.friction;
        this.limit = other.limit;
        this.depth = other.depth;
    }
    
    /**
     * Rebuilds the settings from a stored tag. Reads guarded by hasTagOfType leave the defaults
     * above in place when the check fails, and unguarded reads use whatever the CompoundTag
     * getters return.
     */
    public SessionSettings(final CompoundTag root) {
        this.mode = SpawnCategory.DEFAULT;
        this.name = "";
        this.damage = 0.0;
        this.health = 0.0;
        this.timeout = 60000000.0;
        this.totalTime = 0L;
        this.velocity = 0.0;
        this.interval = 5.0;
        this.friction = 0.2;
        this.depth = 5;
        this.limit = 15;
        this.inventory = new ConfigStore();
        this.createdAt = root.getLong(ModelBase2.decodeXorSwapped(Container.H("")));
        // mode and name are read only when this check passes for type 8. Otherwise both keep their
        // defaults.
        if (root.hasTagOfType(WorldBorder2.decodeStringB(StructureComponent.e("")), 8)) {
            this.mode = SpawnCategory.byName(root.getString(ModelBase2.decodeXorSwapped(StructureComponent.e(""))));
            // A null from byName means the stored name is unknown, so the default mode is put
            // back.
            if (this.mode == null) {
                this.mode = SpawnCategory.DEFAULT;
            }
            else {
                // For a tagged mode, an integer from the tag picks the variant, and it stays 0
                // when the check fails. For example, a stored 2 leads to mode.resolve(2).
                if (this.mode.isTagged()) {
                    int category = 0;
                    if (root.hasTagOfType(WorldBorder2.decodeStringB(Container.H("")), 99)) {
                        category = root.getInt(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
                    }
                    this.mode = this.mode.resolve(category);
                }
            }
            // name is read inside the mode check, so a tag that fails that check keeps name as the
            // empty string.
            if (root.hasTagOfType(WorldBorder2.decodeStringB(Container.H("")), 8)) {
                this.name = root.getString(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
            }
        }
        this.kind = ChatComponent.byId(root.getInt(WorldBorder2.decodeStringB(Container.H(""))));
        // active is true when hasTagOfType fails for its key. Otherwise the stored boolean
        // decides.
        this.active = (!root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99) || root.getBoolean(WorldBorder2.decodeStringB(Container.H("")))) ;
        this.width = root.getInt(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
        this.height = root.getInt(WorldBorder2.decodeStringB(StructureComponent.e("")));
        this.experience = root.getInt(ModelBase2.decodeXorSwapped(Container.H("")));
        this.creationTime = root.getLong(WorldBorder2.decodeStringB(StructureComponent.e("")));
        // Falls back to creationTime, which is read on the line above, so those two reads must
        // stay in this order.
        this.lastModified = (root.hasTagOfType(ModelBase2.decodeXorSwapped(Container.H("")), 99) ? root.getLong(WorldBorder2.decodeStringB(Container.H(""))) : this.creationTime);
        this.endTime = root.getLong(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
        this.lastSeen = root.getLong(WorldBorder2.decodeStringB(Container.H("")));
        this.label = root.getString(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
        this.version = root.getInt(WorldBorder2.decodeStringB(Container.H("")));
        this.slotIndex = root.getInt(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
        this.retries = root.getInt(WorldBorder2.decodeStringB(Container.H("")));
        this.visible = root.getBoolean(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
        this.level = root.getInt(WorldBorder2.decodeStringB(Container.H("")));
        this.enabled = root.getBoolean(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
        this.saved = root.getBoolean("");
        // locked uses the same rule as active and is true when the presence check fails.
        this.locked = (!root.hasTagOfType(WorldBorder2.decodeStringB(Container.H("")), 99) || root.getBoolean(ModelBase2.decodeXorSwapped(StructureComponent.e(""))));
        // Without its own entry, played becomes true only when kind equals ChatComponent.MARKED.
        // kind is read earlier in this constructor, so that step must come first.
        this.played = (root.hasTagOfType(WorldBorder2.decodeStringB(Container.H("")), 99) ? root.getBoolean(ModelBase2.decodeXorSwapped(StructureComponent.e(""))) : (this.kind == ChatComponent.MARKED));
        // extraData is kept only when a compound is present. tagCount is then read from inside
        // that compound, and otherwise it stays 0.
        if (root.hasTagOfType(WorldBorder2.decodeStringB(Container.H("")), 10)) {
            this.extraData = root.getCompound(ModelBase2.decodeXorSwapped(StructureComponent.e("")));
            this.tagCount = this.extraData.getInt(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 10)) {
            // The stored compound is handed to the ConfigStore created above instead of replacing
            // that store.
            this.inventory.importSettings(root.getCompound(WorldBorder2.decodeStringB(Container.H(""))));
        }
        // When this check fails, category stays null, because this constructor never assigns
        // DEFAULT_CATEGORY.
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.category = GraphicsMode.byId(root.getByte(WorldBorder2.decodeStringB(Container.H(""))));
        }
        // paused is read only for type 1 and otherwise keeps its default of false.
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 1)) {
            this.paused = root.getBoolean(WorldBorder2.decodeStringB(Container.H("")));
        }
        // Each remaining numeric value is read only when present, so a partial tag keeps the
        // constructor defaults. For example, a tag without the limit entry leaves limit at 15, and
        // one without the timeout entry leaves timeout at 60000000.0.
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.damage = root.getDouble(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.health = root.getDouble(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.timeout = root.getDouble(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.totalTime = root.getLong(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.velocity = root.getDouble(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.interval = root.getDouble(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.friction = root.getDouble(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.depth = root.getInt(WorldBorder2.decodeStringB(Container.H("")));
        }
        if (root.hasTagOfType(ModelBase2.decodeXorSwapped(StructureComponent.e("")), 99)) {
            this.limit = root.getInt(WorldBorder2.decodeStringB(Container.H("")));
        }
    }
    
    /**
     * Writes into a new tag but attaches the given compound instead of extraData. Passing null
     * leaves that entry out entirely.
     */
    public CompoundTag copyNbt(final CompoundTag extra) {
        final CompoundTag root = new CompoundTag();
        this.writeNbt(root, extra);
        return root;
    }
    
    /**
     * Attaches this object's own extraData, which is null unless the tag constructor found one,
     * and in that case no extra entry is written.
     */
    public CompoundTag toNbt() {
        final CompoundTag root = new CompoundTag();
        this.writeNbt(root, this.extraData);
        return root;
    }
    
    /**
     * Writes the values in a fixed order. mode is written as both its name and its integer value.
     * The category byte is written only when category is non-null, and the extra compound only
     * when extra is non-null.
     */
    private void writeNbt(final CompoundTag root, final CompoundTag extra) {
        root.putLong(ModelBase2.decodeXorSwapped(Container.H("")), this.createdAt);
        root.putString(WorldBorder2.decodeStringB(StructureComponent.e("")), this.mode.getName());
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.mode.getValue());
        root.putString(WorldBorder2.decodeStringB(StructureComponent.e("")), this.name);
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.kind.getId());
        root.putBoolean(WorldBorder2.decodeStringB(StructureComponent.e("")), this.active);
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.width);
        root.putInt(WorldBorder2.decodeStringB(StructureComponent.e("")), this.height);
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.experience);
        root.putLong(WorldBorder2.decodeStringB(StructureComponent.e("")), this.creationTime);
        root.putLong(ModelBase2.decodeXorSwapped(Container.H("")), this.lastModified);
        root.putLong(WorldBorder2.decodeStringB(StructureComponent.e("")), this.lastSeen);
        root.putLong(ModelBase2.decodeXorSwapped(Container.H("")), MinecraftServer.ax());
        root.putString(WorldBorder2.decodeStringB(StructureComponent.e("")), this.label);
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.version);
        root.putInt(WorldBorder2.decodeStringB(StructureComponent.e("")), this.slotIndex);
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.retries);
        root.putBoolean(WorldBorder2.decodeStringB(StructureComponent.e("")), this.visible);
        root.putInt(ModelBase2.decodeXorSwapped(Container.H("")), this.level);
        root.putBoolean(WorldBorder2.decodeStringB(StructureComponent.e("")), this.enabled);
        root.putBoolean("", this.saved);
        root.putBoolean(ModelBase2.decodeXorSwapped(Container.H("")), this.played);
        root.putBoolean(WorldBorder2.decodeStringB(StructureComponent.e("")), this.locked);
        root.putDouble(ModelBase2.decodeXorSwapped(Container.H("")), this.damage);
        root.putDouble(WorldBorder2.decodeStringB(StructureComponent.e("")), this.health);
        root.putDouble(ModelBase2.decodeXorSwapped(Container.H("")), this.timeout);
        root.putLong(WorldBorder2.decodeStringB(StructureComponent.e("")), this.totalTime);
        root.putDouble(ModelBase2.decodeXorSwapped(Container.H("")), this.interval);
        root.putDouble(WorldBorder2.decodeStringB(StructureComponent.e("")), this.friction);
        root.putDouble(ModelBase2.decodeXorSwapped(Container.H("")), this.velocity);
        root.putDouble(WorldBorder2.decodeStringB(StructureComponent.e("")), this.depth);
        root.putDouble(ModelBase2.decodeXorSwapped(Container.H("")), this.limit);
        if (this.category != null) {
            root.putByte(WorldBorder2.decodeStringB(StructureComponent.e("")), (byte)this.category.getId());
        }
        root.putBoolean(ModelBase2.decodeXorSwapped(StructureComponent.e("")), this.paused);
        // The inventory export is written on every call, whatever the store holds.
        root.put(WorldBorder2.decodeStringB(Container.H("")), this.inventory.exportSettings());
        if (extra != null) {
            root.put(ModelBase2.decodeXorSwapped(Container.H("")), extra);
        }
    }
    
    /**
     * Registers nine lazy details, each constructed with this object, so the report shows the
     * values current when it is rendered, not when this method ran.
     */
    public void addDetails(final CrashReport2 report) {
        report.addLazyDetail(WorldBorder2.decodeStringB(StructureComponent.e("")), new CreatedAtSupplier(this));
        report.addLazyDetail(ModelBase2.decodeXorSwapped(Container.H("")), new ModeDescriptionSupplier(this));
        report.addLazyDetail(WorldBorder2.decodeStringB(StructureComponent.e("")), new NameSupplier2(this));
        report.addLazyDetail(ModelBase2.decodeXorSwapped(Container.H("")), new PositionSupplier(this));
        report.addLazyDetail(WorldBorder2.decodeStringB(StructureComponent.e("")), new TimeSupplier(this));
        report.addLazyDetail(ModelBase2.decodeXorSwapped(Container.H("")), new CountSupplier(this));
        report.addLazyDetail(WorldBorder2.decodeStringB(StructureComponent.e("")), new PortSupplier(this));
        report.addLazyDetail(ModelBase2.decodeXorSwapped(Container.H("")), new StatusCallable(this));
        report.addLazyDetail(WorldBorder2.decodeStringB(StructureComponent.e("")), new ConnectionCallable(this));
    }
    
    /**
     * Overwrites seven fields from the entry and leaves all the others untouched. The SpawnConfig
     * constructor calls this after assigning defaults.
     */
    public void readWorldInfo(final SpawnConfig entry) {
        this.createdAt = entry.getId();
        this.kind = entry.getType();
        this.active = entry.isFlagged();
        this.saved = entry.isPersistent();
        this.mode = entry.getCategory();
        this.name = entry.getLabel();
        this.played = entry.isMarked();
    }
    
    /**
     * Maps x, y and z onto width, height and experience. setSpawn delegates here.
     */
    public void readDimensions(final BlockPos2 pos) {
        this.width = pos.getX();
        this.height = pos.getY();
        this.experience = pos.getZ();
    }
    
    public long getCreatedAt() {
        return this.createdAt;
    }
    
    public long getCreationTime() {
        return this.creationTime;
    }
    
    public void setCreationTime(final long creationTime) {
        this.creationTime = creationTime;
    }
    
    public long getLastSeen() {
        return this.lastSeen;
    }
    
    public ChatComponent getKind() {
        return this.kind;
    }
    
    public boolean isActive() {
        return this.active;
    }
    
    public void setActive(final boolean active) {
        this.active = active;
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    public int getSlotIndex() {
        return this.slotIndex;
    }
    
    public void setKind(final ChatComponent kind) {
        this.kind = kind;
    }
    
    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
    
    public void setLabel(final String label) {
        this.label = label;
    }
    
    public void setRetries(final int retries) {
        this.retries = retries;
    }
    
    public void setLevel(final int level) {
        this.level = level;
    }
    
    public void setSlotIndex(final int slotIndex) {
        this.slotIndex = slotIndex;
    }
    
    public SpawnCategory getMode() {
        return this.mode;
    }
    
    public void setMode(final SpawnCategory mode) {
        this.mode = mode;
    }
    
    public String getName() {
        return this.name;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    /**
     * Returns experience, the z component stored by readDimensions and also read by getSpawnZ.
     */
    public int getPing() {
        return this.experience;
    }
    
    public void setWidth(final int width) {
        this.width = width;
    }
    
    public void setHeight(final int height) {
        this.height = height;
    }
    
    /**
     * Writes experience, the same field that getPing and getSpawnZ return.
     */
    public void setExperience(final int ping) {
        this.experience = ping;
    }
    
    public long getLastModified() {
        return this.lastModified;
    }
    
    public void setLastModified(final long lastModified) {
        this.lastModified = lastModified;
    }
    
    public long getEndTime() {
        return this.endTime;
    }
    
    public CompoundTag getExtraData() {
        return this.extraData;
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isSaved() {
        return this.saved;
    }
    
    public void setSaved(final boolean saved) {
        this.saved = saved;
    }
    
    public boolean isPlayed() {
        return this.played;
    }
    
    public void setPlayed(final boolean played) {
        this.played = played;
    }
    
    public int getVersion() {
        return this.version;
    }
    
    public void setVersion(final int version) {
        this.version = version;
    }
    
    public int getRetries() {
        return this.retries;
    }
    
    public int getLevel() {
        return this.level;
    }
    
    public ConfigStore getInventory() {
        return this.inventory;
    }
    
    public GraphicsMode getCategory() {
        return this.category;
    }
    
    public void setCategory(final GraphicsMode category) {
        this.category = category;
    }
    
    public boolean isPaused() {
        return this.paused;
    }
    
    public void setPaused(final boolean paused) {
        this.paused = paused;
    }
    
    public double getDamage() {
        return this.damage;
    }
    
    public void setDamage(final double damage) {
        this.damage = damage;
    }
    
    public double getHealth() {
        return this.health;
    }
    
    public void setHealth(final double health) {
        this.health = health;
    }
    
    public double getTimeout() {
        return this.timeout;
    }
    
    public void setTimeout(final double timeout) {
        this.timeout = timeout;
    }
    
    public long getTotalTime() {
        return this.totalTime;
    }
    
    public void setTotalTime(final long totalTime) {
        this.totalTime = totalTime;
    }
    
    public double getVelocity() {
        return this.velocity;
    }
    
    public void setVelocity(final double velocity) {
        this.velocity = velocity;
    }
    
    public double getInterval() {
        return this.interval;
    }
    
    public void setInterval(final double interval) {
        this.interval = interval;
    }
    
    public double getFriction() {
        return this.friction;
    }
    
    public void setFriction(final double friction) {
        this.friction = friction;
    }
    
    public int getDepth() {
        return this.depth;
    }
    
    public void setDepth(final int depth) {
        this.depth = depth;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    public void setLimit(final int limit) {
        this.limit = limit;
    }

    /**
     * This accessor and the ones that follow are more names over fields declared above: mode,
     * active, name, saved, kind, category, locked, width, experience, totalTime, velocity, damage
     * and health.
     */
    public SpawnCategory getTerrainType() {
        return this.mode;
    }

    public boolean isMapFeaturesEnabled() {
        return this.active;
    }

    public String getGeneratorOptions() {
        return this.name;
    }

    public boolean isHardcore() {
        return this.saved;
    }

    public boolean isHardcoreModeEnabled() {
        return this.saved;
    }

    public ChatComponent getGameType() {
        return this.kind;
    }

    public GraphicsMode getDifficulty() {
        return this.category;
    }

    public void setDifficulty(final GraphicsMode difficulty) {
        this.category = difficulty;
    }

    public boolean isCategoryLocked() {
        return this.locked;
    }

    public int getSpawnX() {
        return this.width;
    }

    public int getSpawnZ() {
        return this.experience;
    }

    /**
     * Builds a new BlockPos2 from the three ints on each call, so changing the result does not
     * change this object.
     */
    public BlockPos2 getDimensions() {
        return new BlockPos2(this.width, this.height, this.experience);
    }

    /**
     * Writes damage, which getDamage returns. The matching Z setter below writes health.
     */
    public void setBorderCenterX(final double x) {
        this.damage = x;
    }

    public void setBorderCenterZ(final double z) {
        this.health = z;
    }

    /**
     * Returns totalTime, the same field that getWorldTime and getTotalTime return.
     */
    public long getTransitionTime() {
        return this.totalTime;
    }

    public double getTransitionTarget() {
        return this.velocity;
    }

    /**
     * Plain in-memory weather state that starts at false and 0. Only the accessors below read or
     * write these fields.
     */
    private boolean raining;
    private boolean thundering;
    private int rainTime;
    private int thunderTime;
    private int cleanWeatherTime;
    private boolean initialized;

    public boolean isRaining() {
        return this.raining;
    }

    public void setRaining(final boolean raining) {
        this.raining = raining;
    }

    public boolean isThundering() {
        return this.thundering;
    }

    public void setThundering(final boolean thundering) {
        this.thundering = thundering;
    }

    public int getRainTime() {
        return this.rainTime;
    }

    public void setRainTime(final int rainTime) {
        this.rainTime = rainTime;
    }

    public int getThunderTime() {
        return this.thunderTime;
    }

    public void setThunderTime(final int thunderTime) {
        this.thunderTime = thunderTime;
    }

    public int getWeatherTime() {
        return this.cleanWeatherTime;
    }

    public void setWeatherTime(final int cleanWeatherTime) {
        this.cleanWeatherTime = cleanWeatherTime;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }

    public void setSpawn(final BlockPos2 pos) {
        this.readDimensions(pos);
    }

    /**
     * Reads height, the y component of the position.
     */
    public int getLightLevel() {
        return this.height;
    }

    public void setLightLevel(final int y) {
        this.height = y;
    }

    /**
     * Shares totalTime with getTransitionTime and setBorderTransitionTime, so calling setDayTime
     * also changes what those return.
     */
    public long getWorldTime() {
        return this.totalTime;
    }

    public void setDayTime(final long time) {
        this.totalTime = time;
    }

    /**
     * True only when category is exactly GraphicsMode.PEACEFUL. A null category gives false.
     */
    public boolean isPeaceful() {
        return this.category == GraphicsMode.PEACEFUL;
    }

    /**
     * Writes active, which isActive and isMapFeaturesEnabled also return.
     */
    public void setAllowPvp(final boolean mapFeaturesEnabled) {
        this.active = mapFeaturesEnabled;
    }

    /**
     * Writes played, which isPlayed and areCommandsAllowed read back.
     */
    public void setLightning(final boolean commandsAllowed) {
        this.played = commandsAllowed;
    }

    // the names other classes use for the members above
    public void setBorderSize(final double size) {
        // Stores into timeout, whose default is 60000000.0.
        this.setTimeout(size);
    }

    public void setBorderTransitionTime(final long time) {
        this.setTotalTime(time);
    }

    /**
     * Stores into velocity, which getTransitionTarget returns.
     */
    public void setBorderTransitionTarget(final double target) {
        this.setVelocity(target);
    }

    /**
     * Stores into friction, whose default is 0.2.
     */
    public void setBorderDamageAmount(final double amount) {
        this.setFriction(amount);
    }

    /**
     * Stores into interval, whose default is 5.0.
     */
    public void setBorderDamage(final double buffer) {
        this.setInterval(buffer);
    }

    /**
     * Stores into depth, which getWarningDistance reads back. The default is 5.
     */
    public void setBorderWarningDistance(final int distance) {
        this.setDepth(distance);
    }

    /**
     * Stores into limit, whose default is 15.
     */
    public void setBorderRadius(final int warningTime) {
        this.setLimit(warningTime);
    }

    public int getWarningDistance() {
        return this.getDepth();
    }

    /**
     * This method and setCategoryLocked both write the single locked field.
     */
    public void setDifficultyLocked(final boolean locked) {
        this.setLocked(locked);
    }

    public void setCategoryLocked(final boolean locked) {
        this.setLocked(locked);
    }

    /**
     * Returns extraData, which may be null when no extra compound was read.
     */
    public CompoundTag getPlayerData() {
        return this.getExtraData();
    }

    public boolean areCommandsAllowed() {
        return this.isPlayed();
    }
}
