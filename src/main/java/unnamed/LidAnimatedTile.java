/*
 * Tracks how many viewers have a lid-style block open and moves openProgress between 0 and 1 each
 * tick. Changes to openCount are sent as block event 1, which receiveClientEvent applies on the
 * receiving side. tick also resends the count every 20 ticks. Sounds play when opening starts and
 * when the lid passes the halfway point while closing.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;

public class LidAnimatedTile extends BlockEntity implements Tickable2 {
   /**
    * The number of current viewers, changed by incrementOpenCount and decrementOpenCount and set
    * directly by event 1.
    */
   public int openCount;
   public float prevOpenProgress;
   private int ticks;
   public float openProgress;

   public LidAnimatedTile() {
   }

   @Override
   public boolean receiveClientEvent(int id, int value) {
      // Only event id 1 is handled here; any other id goes to the superclass.
      if (id == 1) {
         this.openCount = value;
         return true;
      } else {
         return super.receiveClientEvent(id, value);
      }
   }

   public void incrementOpenCount() {
      ++this.openCount;
      this.world.addBlockEvent(this.pos, Blocks2.enderChest, 1, this.openCount);
   }

   public boolean isUsableByPlayer(PlayerEntity player) {
      if (this.world.getTileEntity(this.pos) != this) {
         return false;
      } else if (player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) > 64.0D) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public void invalidate() {
      this.clearCache();
      super.invalidate();
   }

   @Override
   public void tick() {
      // This parses as (ticks % 20) * 4, so the resend fires whenever ticks is a multiple of 20.
      if (++this.ticks % 20 * 4 == 0) {
         this.world.addBlockEvent(this.pos, Blocks2.enderChest, 1, this.openCount);
      }

      // Saved before the update so both the old and the new value are available after the tick.
      this.prevOpenProgress = this.openProgress;
      int x = this.pos.getX();
      int y = this.pos.getY();
      int z = this.pos.getZ();
      float step = 0.1F;
      double soundX;
      // The open sound fires only on a tick where there are viewers and the lid is still fully
      // shut.
      if (this.openCount > 0 && this.openProgress == 0.0F) {
         soundX = (double)x + 0.5D;
         double soundZ = (double)z + 0.5D;
         this.world.playSound(soundX, (double)y + 0.5D, soundZ, ChunkPos.decryptA(ResourceLocation.e("")), 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
      }

      // Progress moves 0.1 per tick toward 1 while viewed and toward 0 otherwise, so a full swing
      // takes about ten ticks.
      if (this.openCount == 0 && this.openProgress > 0.0F || this.openCount > 0 && this.openProgress < 1.0F) {
         float previousProgress = this.openProgress;
         if (this.openCount > 0) {
            this.openProgress += step;
         } else {
            this.openProgress -= step;
         }

         if (this.openProgress > 1.0F) {
            this.openProgress = 1.0F;
         }

         float closeThreshold = 0.5F;
         // The close sound fires once, on the tick when progress falls from at least 0.5 to below
         // it. Clamping to 0 happens after this check.
         if (this.openProgress < closeThreshold && previousProgress >= closeThreshold) {
            soundX = (double)x + 0.5D;
            double soundZ = (double)z + 0.5D;
            this.world.playSound(soundX, (double)y + 0.5D, soundZ, QuadModel.decodeXor(StringDecoderD.decodeString("")), 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
         }

         if (this.openProgress < 0.0F) {
            this.openProgress = 0.0F;
         }
      }

   }

   public void decrementOpenCount() {
      --this.openCount;
      this.world.addBlockEvent(this.pos, Blocks2.enderChest, 1, this.openCount);
   }
}
