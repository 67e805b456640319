/*
 * Holds one active potion effect: an id into Potion2.potionTypes, a remaining duration, an
 * amplifier and display flags. tickEffect lets the potion type decide through isReady whether to
 * act, then shortens the duration and reports whether any is left. combine merges a second
 * application of an effect, and readFromNBT and writeToNBT save the same five fields. readFromNBT
 * rejects ids that do not index a registered potion, but the constructors do not check the id, and
 * methods that index potionTypes assume it is valid.
 */
package unnamed;

import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.storage.ChunkLoader;
import net.minecraft.world.gen.FlatGeneratorInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PotionEffectState {
   /**
    * Alias for getPotionId.
    */
   public int getPotionID() { return this.getPotionId(); }
   private boolean ambient;
   private int duration;
   private static final Logger logger = LogManager.getLogger();
   private int amplifier;
   private boolean showParticles;
   /**
    * Counts in equals and toString but is not saved and is not carried over by the copy
    * constructor.
    */
   private boolean hidden;
   /**
    * Only setDirty and isDirty use this field here.
    */
   private boolean dirty;
   private int potionId;

   // Returns null when the stored potion id has no registered potion
   public static PotionEffectState readFromNBT(CompoundTag compound) {
      // The id is read as a signed byte, so only 0 to 127 can pass the range check below.
      byte id = compound.getByte(StructurePieceLimit.decode(ChunkPrimer.e("")));
      if (id >= 0 && id < Potion2.potionTypes.length && Potion2.potionTypes[id] != null) {
         byte storedAmplifier = compound.getByte(ChunkLoader.e(FlatGeneratorInfo.e("")));
         int storedDuration = compound.getInt(StructurePieceLimit.decode(ChunkPrimer.e("")));
         boolean storedAmbient = compound.getBoolean(ChunkLoader.e(FlatGeneratorInfo.e("")));
         boolean storedShowParticles = true;
         // Tag type 1 is the NBT byte tag, so particles stay shown unless a stored boolean says
         // otherwise.
         if (compound.hasTagOfType(StructurePieceLimit.decode(ChunkPrimer.e("")), 1)) {
            storedShowParticles = compound.getBoolean(ChunkLoader.e(FlatGeneratorInfo.e("")));
         }

         return new PotionEffectState(id, storedDuration, storedAmplifier, storedAmbient, storedShowParticles);
      } else {
         return null;
      }
   }

   public void performEffect(EntityLivingBase2 entity) {
      // Nothing happens once the duration reaches zero.
      if (this.duration > 0) {
         Potion2.potionTypes[this.potionId].performEffect(entity, this.amplifier);
      }

   }

   // A stronger or longer effect replaces the current amplifier and duration
   public void combine(PotionEffectState other) {
      // A different potion id only logs a warning, and the merge still goes ahead.
      if (this.potionId != other.potionId) {
         logger.warn(StructurePieceLimit.decode(ChunkPrimer.e("")));
      }

      // Example: this at amplifier 1 for 100 and other at amplifier 0 for 600 match neither of the
      // first two branches, so only the ambient and particle flags can change.
      if (other.amplifier > this.amplifier) {
         this.amplifier = other.amplifier;
         this.duration = other.duration;
      } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
         this.duration = other.duration;
      } else if (!other.ambient && this.ambient) {
         this.ambient = other.ambient;
      }

      // The particle setting is always taken from the other effect.
      this.showParticles = other.showParticles;
   }

   public int getAmplifier() {
      return this.amplifier;
   }

   public boolean tickEffect(EntityLivingBase2 entity) {
      if (this.duration > 0) {
         // The potion type uses the remaining duration and amplifier to decide which ticks apply
         // the effect.
         if (Potion2.potionTypes[this.potionId].isReady(this.duration, this.amplifier)) {
            this.performEffect(entity);
         }

         this.decrementDuration();
      }

      // Returning false tells the caller the effect has ended. An effect that starts at zero
      // returns false without acting.
      return this.duration > 0;
   }

   private int decrementDuration() {
      this.duration = this.duration - 1;
      return this.duration;
   }

   public boolean isShowParticles() {
      return this.showParticles;
   }

   @Override
   public String toString() {
      String text = "";
      if (this.getAmplifier() > 0) {
         // The amplifier is shown plus one, so amplifier 1 displays as 2. Amplifier 0 displays no
         // number.
         text = this.getName() + ChunkLoader.e(FlatGeneratorInfo.e("")) + (this.getAmplifier() + 1) + StructurePieceLimit.decode(ChunkPrimer.e("")) + this.getDuration();
      } else {
         text = this.getName() + ChunkLoader.e(FlatGeneratorInfo.e("")) + this.getDuration();
      }

      if (this.hidden) {
         text = text + StructurePieceLimit.decode(ChunkPrimer.e(""));
      }

      if (!this.showParticles) {
         text = text + ChunkLoader.e(FlatGeneratorInfo.e(""));
      }

      // Instant potions have extra text added before and after.
      return Potion2.potionTypes[this.potionId].isInstant() ? StructurePieceLimit.decode(ChunkPrimer.e("")) + text + ChunkLoader.e("") : text;
   }

   public String getName() {
      return Potion2.potionTypes[this.potionId].getName();
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   @Override
   public int hashCode() {
      // Hashes on the id alone. This matches equals, because equal effects always share an id.
      return this.potionId;
   }

   /**
    * hidden, dirty and potionDurationMax are not copied, so they start false in the copy.
    */
   public PotionEffectState(PotionEffectState other) {
      this.potionId = other.potionId;
      this.duration = other.duration;
      this.amplifier = other.amplifier;
      this.ambient = other.ambient;
      this.showParticles = other.showParticles;
   }

   @Override
   public boolean equals(Object object) {
      if (!(object instanceof PotionEffectState)) {
         return false;
      } else {
         PotionEffectState other = (PotionEffectState)object;
         // showParticles is not compared, so two effects that differ only in particles are equal.
         return this.potionId == other.potionId && this.amplifier == other.amplifier && this.duration == other.duration && this.hidden == other.hidden && this.ambient == other.ambient;
      }
   }

   public boolean isAmbient() {
      return this.ambient;
   }

   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   public PotionEffectState(int potionId, int duration, int amplifier, boolean ambient, boolean showParticles) {
      this.potionId = potionId;
      this.duration = duration;
      this.amplifier = amplifier;
      this.ambient = ambient;
      this.showParticles = showParticles;
   }

   public int getDuration() {
      return this.duration;
   }

   public PotionEffectState(int potionId, int duration) {
      // Uses amplifier 0, then the three-argument constructor adds not ambient and particles
      // shown.
      this(potionId, duration, 0);
   }

   public int getPotionId() {
      return this.potionId;
   }

   public PotionEffectState(int potionId, int duration, int amplifier) {
      this(potionId, duration, amplifier, false, true);
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public CompoundTag writeToNBT(CompoundTag compound) {
      String showParticlesKey = FlatGeneratorInfo.e("");
      String ambientKey = ChunkPrimer.e("");
      String durationKey = FlatGeneratorInfo.e("");
      String amplifierKey = ChunkPrimer.e("");
      // The id and amplifier are cast to byte, so values above 127 come back negative in
      // readFromNBT.
      compound.putByte(StructurePieceLimit.decode(FlatGeneratorInfo.e("")), (byte)this.getPotionId());
      compound.putByte(ChunkLoader.e(amplifierKey), (byte)this.getAmplifier());
      compound.putInt(StructurePieceLimit.decode(durationKey), this.getDuration());
      compound.putBoolean(ChunkLoader.e(ambientKey), this.isAmbient());
      compound.putBoolean(StructurePieceLimit.decode(showParticlesKey), this.isShowParticles());
      return compound;
   }

   // whether the duration shows as at its most (set by the client handler)
   private boolean potionDurationMax;

   public void setPotionDurationMax(boolean potionDurationMax) {
      this.potionDurationMax = potionDurationMax;
   }
}
