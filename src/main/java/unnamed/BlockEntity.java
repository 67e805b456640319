/*
 * Serves as the base type for objects bound to a block: it holds the owning world, the position, a
 * removed flag, and a block and metadata read lazily from the world state. A static two-way
 * registry, filled by the static initializer, pairs each subclass with a string id. writeToNBT
 * stores that id and the position. create reads the id back, builds the registered class through
 * its no-arg constructor and calls readFromNBT on it. Subclasses extend both methods and call the
 * super versions so the id and position stay in the data.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.optifine.MatchBlock;
import net.minecraft.realms.RealmsScrolledSelectionList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class BlockEntity {
   private static final Logger logger = LogManager.getLogger();
   /**
    * Holds -1 while unknown. getBlockMetadata fills it and clearCache resets it.
    */
   private int cachedMetadata;
   /**
    * Left package-private so TileEntityNameDetail can read it. register always writes this map and
    * nameToClass together.
    */
   static Map classToName = Maps.newHashMap();
   private static Map nameToClass = Maps.newHashMap();
   protected World world;
   protected BlockPos2 pos;
   protected boolean removed;
   /**
    * Stays null until the first getBlockType call.
    */
   protected Block3 cachedBlock;

   /**
    * Gives the squared distance from the point to the block's center, which is offset 0.5 on each
    * axis; e.g. pos (0,0,0) and point (0.5,2.5,0.5) give 0+4+0 = 4.
    */
   public double getDistanceSqToCenter(double x, double y, double z) {
      x = (double)this.pos.getX() + 0.5D - x;
      y = (double)this.pos.getY() + 0.5D - y;
      z = (double)this.pos.getZ() + 0.5D - z;
      return x * x + y * y + z * z;
   }

   public void invalidate() {
      this.removed = true;
   }

   public World getWorld() {
      return this.world;
   }

   public Packet2 getUpdatePacket() {
      return null;
   }

   public void setWorld(World world) {
      this.world = world;
   }

   public boolean hasWorld() {
      return this.world != null;
   }

   public Block3 getBlockType() {
      // Needs a world set. Once cached, the block is not re-read after world changes until
      // clearCache runs.
      if(this.cachedBlock == null) {
         this.cachedBlock = this.world.getBlockState(this.pos).getBlock();
      }

      return this.cachedBlock;
   }

   public void readFromNBT(CompoundTag tag) {
      // Reads X, Y, Z in the same order writeToNBT stores them.
      this.pos = new BlockPos2(tag.getInt(""), tag.getInt(""), tag.getInt(""));
   }

   public void setPos(BlockPos2 pos) {
      this.pos = pos;
   }

   public BlockEntity() {
      // Starts at the origin, with -1 marking the metadata as not yet read.
      this.pos = BlockPos2.ORIGIN;
      this.cachedMetadata = -1;
   }

   public void addToWorld() {
      // Does nothing without a world. Otherwise it caches the metadata, registers this entity at
      // pos, then notifies comparators unless the block is air.
      if(this.world != null) {
         BlockState state = this.world.getBlockState(this.pos);
         this.cachedMetadata = state.getBlock().getMetaFromState(state);
         this.world.setTileEntity(this.pos, this);
         if(this.getBlockType() != Blocks2.air) {
            this.world.updateComparatorOutputLevel(this.pos, this.getBlockType());
         }
      }

   }

   private static void register(Class type, String name) {
      // A duplicate id throws IllegalArgumentException. A class registered again under a new id
      // overwrites its classToName entry.
      if(nameToClass.containsKey(name)) {
         throw new IllegalArgumentException(new StringBuilder().insert(0, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e(""))).append(name).toString());
      } else {
         nameToClass.put(name, type);
         classToName.put(type, name);
      }
   }

   public double getMaxRenderDistanceSquared() {
      // 4096 is 64 squared. TileEntityBeacon overrides it with 65536, which is 256 squared.
      return 4096.0D;
   }

   public void addInfoToCrashReport(CrashReport2 section) {
      // The type entry is always added. The block entries need the world, so they are skipped
      // without one.
      section.addLazyDetail(ItemModelCache.decodeStringReverse(TypedSet.unscramble("")), new TileEntityNameDetail(this));
      if(this.world == null) {
         return;
      }

      String stateLabel = RealmsScrolledSelectionList.e("");
      String idLabel = TypedSet.unscramble("");
      CrashReport2.addBlockDetails(section, this.pos, this.getBlockType(), this.getBlockMetadata());
      section.addLazyDetail(MatchBlock.H(idLabel), new BlockStateDetail(this));
      section.addLazyDetail(ItemModelCache.decodeStringReverse(stateLabel), new BlockStateReport(this));
   }

   public void writeToNBT(CompoundTag tag) {
      String name = (String)classToName.get(this.getClass());
      // Any subclass that gets saved must appear in the static registry, or saving throws here.
      if(name == null) {
         throw new RuntimeException(this.getClass() + MatchBlock.H(RealmsScrolledSelectionList.e("")));
      } else {
         tag.putString("", name);
         tag.putInt("", this.pos.getX());
         tag.putInt("", this.pos.getY());
         tag.putInt("", this.pos.getZ());
      }
   }

   public static BlockEntity create(CompoundTag tag) {
      // Returns null when the id is unregistered or construction fails. Exceptions are printed
      // rather than thrown, and a null result logs a warning with the id.
      BlockEntity entity = null;

      try {
         Class type = (Class)nameToClass.get(tag.getString(""));
         if(type != null) {
            // Requires an accessible no-arg constructor on the registered class.
            entity = (BlockEntity)type.newInstance();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(entity != null) {
         entity.readFromNBT(tag);
      } else {
         logger.warn(new StringBuilder().insert(0, MatchBlock.H(TypedSet.unscramble(""))).append(tag.getString("")).toString());
      }

      return entity;
   }

   public boolean isInvalid() {
      return this.removed;
   }

   public void validate() {
      this.removed = false;
   }

   public boolean receiveClientEvent(int id, int type) {
      // By default no event is handled, so this returns false.
      return false;
   }

   public void clearCache() {
      // Forces the next getBlockType and getBlockMetadata calls to read the world again.
      this.cachedBlock = null;
      this.cachedMetadata = -1;
   }

   public BlockPos2 getPos() {
      return this.pos;
   }

   public int getBlockMetadata() {
      // -1 is the unread sentinel. The first call needs a world.
      if(this.cachedMetadata == -1) {
         BlockState state = this.world.getBlockState(this.pos);
         this.cachedMetadata = state.getBlock().getMetaFromState(state);
      }

      return this.cachedMetadata;
   }

   static {
      // Runs at class load, so a duplicate id among these entries would fail the class
      // initialization.
      register(FurnaceBlockEntity.class, MatchBlock.H(TypedSet.unscramble("")));
      register(Chest.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(LidAnimatedTile.class, MatchBlock.H(TypedSet.unscramble("")));
      register(TrappedChestEntity.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(ChestEntity.class, MatchBlock.H(TypedSet.unscramble("")));
      register(DefaultNamedInventory.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(Sign.class, MatchBlock.H(TypedSet.unscramble("")));
      register(SyncedTile.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(StateTile.class, MatchBlock.H(TypedSet.unscramble("")));
      register(PistonTileEntity.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(BrewingStand.class, MatchBlock.H(TypedSet.unscramble("")));
      register(WanderingFloater.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(EndPortalTileEntity.class, MatchBlock.H(TypedSet.unscramble("")));
      register(CommandBlock.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(TileEntityBeacon.class, MatchBlock.H(TypedSet.unscramble("")));
      register(SkullTileEntity.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(TimedTile.class, MatchBlock.H(TypedSet.unscramble("")));
      register(Hopper.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(CounterTile.class, MatchBlock.H(TypedSet.unscramble("")));
      register(BlockStateTile.class, ItemModelCache.decodeStringReverse(RealmsScrolledSelectionList.e("")));
      register(TileEntityBanner.class, MatchBlock.H(TypedSet.unscramble("")));
   }
}
