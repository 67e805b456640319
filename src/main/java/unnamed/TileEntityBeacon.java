/*
 * Runs a beacon. Every 80 world ticks updateBeacon rescans the column above into colored beam
 * segments and the pyramid below into a level of 0–4, then gives potion effects to nearby players.
 * updateLevels writes levels, active and beamSegments, and applyEffects reads them, so the two run
 * in that order. There is one payment slot, slot 0, which accepts emeralds, diamonds, gold ingots
 * or iron ingots. Levels and the two chosen effects are shown to the container as properties 0, 1
 * and 2, and are saved to and loaded from tags.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.stream.IngestServerTester;
import net.minecraft.realms.RealmsSimpleScrolledSelectionList;

public class TileEntityBeacon extends LootableTile implements Tickable2, ItemContainer {
   /**
    * Has one row per pyramid tier, listing the effects offered at that tier.
    */
   public static final Potion2[][] EFFECTS_BY_TIER;
   /**
    * Holds the world time of the last getBeamProgress call while active.
    */
   private long lastTick;
   private final List beamSegments = Lists.newArrayList();
   private ItemStack2 paymentStack;
   private boolean active;
   private float beamProgress;
   private int secondaryEffect;
   private String customName;
   /**
    * Starts at -1 in the constructor, so a first scan that reaches 4 counts as a rise for the
    * achievement check.
    */
   private int levels;
   private int primaryEffect;

   @Override
   public ItemStack2 getItem(int slot) {
      return slot == 0?this.paymentStack:null;
   }

   @Override
   public boolean canStore(PlayerEntity player) {
      // Refuses access when another entity has replaced this one at pos, or when the player is
      // more than 8 blocks (64 squared) from the center.
      if(this.world.getTileEntity(this.pos) != this) {
         return false;
      } else if(player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) > 64.0D) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public double getMaxRenderDistanceSquared() {
      return 65536.0D;
   }

   public List getBeamSegments() {
      return this.beamSegments;
   }

   @Override
   public Packet2 getUpdatePacket() {
      CompoundTag tag = new CompoundTag();
      this.writeToNBT(tag);
      return new S35PacketUpdateTileEntity(this.pos, 3, tag);
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      String secondaryKey = IngestServerTester.e("");
      tag.putInt(RealmsSimpleScrolledSelectionList.e(ConnectionTarget.xorDecode("")), this.primaryEffect);
      tag.putInt(Feature.decodeText(secondaryKey), this.secondaryEffect);
      tag.putInt(RealmsSimpleScrolledSelectionList.e(IngestServerTester.e("")), this.levels);
   }

   @Override
   public boolean isEmpty() {
      // Returns true only when a non-empty custom name is set; getName uses it to choose between
      // that name and a fixed label.
      return this.customName != null && this.customName.length() > 0;
   }

   @Override
   public String getName() {
      return this.isEmpty()?this.customName:Feature.decodeText(ConnectionTarget.xorDecode(""));
   }

   private void applyEffects() {
      // Runs only on the server, and only while active with a pyramid and a primary effect chosen.
      if (this.active && this.levels > 0 && !this.world.isRemote && this.primaryEffect > 0) {
         // The range grows with the level; e.g. 3 levels give 40. The box is the block cube grown
         // by the range on every side, then stretched upward by the world's beacon range.
         double range = (double)(this.levels * 10 + 10);
         int amplifier = 0;
         // Amplifier 1 requires the full pyramid with the same effect picked twice; that case
         // skips the separate secondary pass below.
         if (this.levels >= 4 && this.primaryEffect == this.secondaryEffect) {
            amplifier = 1;
         }

         int x = this.pos.getX();
         int y = this.pos.getY();
         int z = this.pos.getZ();
         AxisAlignedBB2 area = (new AxisAlignedBB2(x, y, z, x + 1, y + 1, z + 1)).expand(range, range, range).stretch(0.0D, (double)this.world.getBeaconRange(), 0.0D);
         List players = this.world.getEntitiesWithinAABB(PlayerEntity.class, area);
         Iterator iterator = players.iterator();

         while(iterator.hasNext()) {
            PlayerEntity player = (PlayerEntity)iterator.next();
            player.addPotionEffect(new PotionEffectState(this.primaryEffect, 180, amplifier, true, true));
         }

         // The secondary applies at amplifier 0 only at level 4, when it is set and differs from
         // the primary.
         if (this.levels >= 4 && this.primaryEffect != this.secondaryEffect && this.secondaryEffect > 0) {
            Iterator secondIterator = players.iterator();

            while(secondIterator.hasNext()) {
               PlayerEntity player = (PlayerEntity)secondIterator.next();
               player.addPotionEffect(new PotionEffectState(this.secondaryEffect, 180, 0, true, true));
            }
         }
      }

   }

   @Override
   public int getFirstSlot() {
      return 3;
   }

   public TileEntityBeacon() {
      this.levels = -1;
   }

   @Override
   public int getLimitFor(int id) {
      // These ids match those used by setProperty.
      switch (id) {
         case 0:
            return this.levels;
         case 1:
            return this.primaryEffect;
         case 2:
            return this.secondaryEffect;
         default:
            return 0;
      }
   }

   @Override
   public void insertAt(int slot, ItemStack2 stack) {
      if(slot == 0) {
         this.paymentStack = stack;
      }

   }

   @Override
   public ItemStack2 peekItem(int slot) {
      // Removes and returns the whole payment stack.
      if(slot == 0 && this.paymentStack != null) {
         ItemStack2 stack = this.paymentStack;
         this.paymentStack = null;
         return stack;
      } else {
         return null;
      }
   }

   @Override
   public Menu createContainer(PlayerInventory inventory, PlayerEntity player) {
      return new BeaconContainer(inventory, this);
   }

   @Override
   public int getLimit() {
      return 1;
   }

   @Override
   public boolean receiveClientEvent(int id, int type) {
      if(id == 1) {
         this.updateBeacon();
         return true;
      } else {
         return super.receiveClientEvent(id, type);
      }
   }

   private void updateLevels() {
      int previousLevels = this.levels;
      int x = this.pos.getX();
      int y = this.pos.getY();
      int z = this.pos.getZ();
      // Scan state is reset first, and the beam starts as one white segment.
      this.levels = 0;
      this.beamSegments.clear();
      this.active = true;
      NbtKeyLookup segment = new NbtKeyLookup(ColoredSheep.getColorComponents(DyeColor.WHITE));
      this.beamSegments.add(segment);
      boolean first = true;

      // Climbs from just above the beacon to the world height. Glass and panes set a color, other
      // blocks with opacity below 15 extend the current segment, and a fully opaque block
      // deactivates the beacon and drops all segments.
      for(int beamY = y + 1; beamY < this.world.getActualHeight(); ++beamY) {
         BlockPos2 blockPos = new BlockPos2(x, beamY, z);
         BlockState state = this.world.getBlockState(blockPos);
         float[] color;
         if(state.getBlock() == Blocks2.stainedGlass) {
            color = ColoredSheep.getColorComponents((DyeColor)state.getValue(VariantBlock.variant));
         } else {
            if(state.getBlock() != Blocks2.stainedGlassPane) {
               if(state.getBlock().getLightOpacity() < 15) {
                  segment.incrementHeight();
               } else {
                  this.active = false;
                  this.beamSegments.clear();
                  break;
               }
               continue;
            }

            color = ColoredSheep.getColorComponents((DyeColor)state.getValue(BlockLeaves2.color));
         }

         if(!first) {
            // After the first colored block, each new color is averaged with the segment color;
            // e.g. (1,0,0) then (0,0,1) gives (0.5,0,0.5). The same color twice averages to itself
            // and just adds height.
            color = new float[]{(segment.getColor()[0] + color[0]) / 2.0F, (segment.getColor()[1] + color[1]) / 2.0F, (segment.getColor()[2] + color[2]) / 2.0F};
         }

         // Compares exact floats, so only an identical average extends the segment.
         if(Arrays.equals(color, segment.getColor())) {
            segment.incrementHeight();
         } else {
            segment = new NbtKeyLookup(color);
            this.beamSegments.add(segment);
         }

         first = false;
      }

      if(this.active) {
         // Layer k lies k blocks below and spans 2k+1 blocks square (3x3 up to 9x9). The update
         // expression sets levels to k after each complete layer, so a missing layer 2 leaves
         // levels at 1. The scan stops below y 0.
         for(int level = 1; level <= 4; this.levels = level++) {
            int layerY = y - level;
            if(layerY < 0) {
               break;
            }

            boolean complete = true;

            // The inner break plus the complete test in this condition leave both loops on the
            // first block that does not belong.
            for(int layerX = x - level; layerX <= x + level && complete; ++layerX) {
               for(int layerZ = z - level; layerZ <= z + level; ++layerZ) {
                  Block3 block = this.world.getBlockState(new BlockPos2(layerX, layerY, layerZ)).getBlock();
                  if(block != Blocks2.emeraldBlock && block != Blocks2.goldBlock && block != Blocks2.diamondBlock && block != Blocks2.ironBlock) {
                     complete = false;
                     break;
                  }
               }
            }

            if(!complete) {
               break;
            }
         }

         // Without even one complete layer the beam is off.
         if(this.levels == 0) {
            this.active = false;
         }
      }

      // Only a server-side rise to level 4 grants the achievement, to players in a box that
      // reaches from the beacon down 4 blocks, grown by 10, 5 and 10.
      if(!this.world.isRemote && this.levels == 4 && previousLevels < this.levels) {
         Iterator iterator = this.world.getEntitiesWithinAABB(PlayerEntity.class, (new AxisAlignedBB2((double)x, (double)y, (double)z, (double)x, (double)(y - 4), (double)z)).expand(10.0D, 5.0D, 10.0D)).iterator();

         while(iterator.hasNext()) {
            PlayerEntity player = (PlayerEntity)iterator.next();
            player.addStat(AchievementList.fullBeacon);
         }
      }

   }

   @Override
   public ItemStack2 takeItem(int slot, int count) {
      if(slot == 0 && this.paymentStack != null) {
         // Asking for at least the whole stack removes it. Otherwise the stack is split; e.g.
         // taking 2 from 5 leaves 3 and returns a new stack of 2.
         if(count >= this.paymentStack.stackSize) {
            ItemStack2 stack = this.paymentStack;
            this.paymentStack = null;
            return stack;
         } else {
            this.paymentStack.stackSize -= count;
            return new ItemStack2(this.paymentStack.getItem(), count, this.paymentStack.getItemDamage());
         }
      } else {
         return null;
      }
   }

   public void updateBeacon() {
      this.updateLevels();
      this.applyEffects();
   }

   @Override
   public void addViewer(PlayerEntity player) {
   }

   @Override
   public void tick() {
      if(this.world.getWorldTime() % 80L == 0L) {
         this.updateBeacon();
      }

   }

   @Override
   public void markDirty() {
      // Marking dirty empties the payment slot.
      this.paymentStack = null;
   }

   @Override
   public void setProperty(int id, int value) {
      switch (id) {
         case 0:
            this.levels = value;
            break;
         case 1:
            this.primaryEffect = value;
            break;
         case 2:
            this.secondaryEffect = value;
            break;
         default:
            break;
      }

   }

   @Override
   public void removeViewer(PlayerEntity player) {
   }

   @Override
   public int size2() {
      return 1;
   }

   @Override
   public boolean canAccept(int slot, ItemStack2 stack) {
      return stack.getItem() == RegistryEntries.emerald || stack.getItem() == RegistryEntries.diamond || stack.getItem() == RegistryEntries.goldIngot || stack.getItem() == RegistryEntries.ironIngot;
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   public float getBeamProgress() {
      // Each call adds 0.025, capped at 1, so 40 calls fill it from 0. A gap of more than one tick
      // first subtracts elapsed/40, clamped at 0; e.g. from 1 after 20 ticks it goes 0.5, then
      // 0.525. While inactive it returns 0 and leaves lastTick unchanged.
      if (this.active) {
         int elapsed = (int)(this.world.getWorldTime() - this.lastTick);
         this.lastTick = this.world.getWorldTime();
         if (elapsed > 1) {
            this.beamProgress -= (float)elapsed / 40.0F;
            if (this.beamProgress < 0.0F) {
               this.beamProgress = 0.0F;
            }
         }

         this.beamProgress += 0.025F;
         if (this.beamProgress > 1.0F) {
            this.beamProgress = 1.0F;
         }

         return this.beamProgress;
      } else {
         return 0.0F;
      }
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      String levelsKey = IngestServerTester.e("");
      String secondaryKey = ConnectionTarget.xorDecode("");
      String primaryKey = IngestServerTester.e("");
      super.readFromNBT(tag);
      this.primaryEffect = tag.getInt(RealmsSimpleScrolledSelectionList.e(primaryKey));
      this.secondaryEffect = tag.getInt(Feature.decodeText(secondaryKey));
      this.levels = tag.getInt(RealmsSimpleScrolledSelectionList.e(levelsKey));
   }

   @Override
   public String getTitle() {
      return Feature.decodeText(ConnectionTarget.xorDecode(""));
   }

   static {
      EFFECTS_BY_TIER = new Potion2[][]{{Potion2.fireResistance, Potion2.digSpeed}, {Potion2.resistance, Potion2.blindness}, {Potion2.damageBoost}, {Potion2.regenerationBoost}};
   }
}
