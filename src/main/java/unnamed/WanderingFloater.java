/*
 * Keeps per-tick animation state for a block that turns toward the nearest player within 3 blocks
 * and drifts toward a random target. It also holds an optional custom name that is saved and used
 * as its menu name. tick first saves the previous values, then steers headingAngle and targetYaw
 * by player nearness. It then eases rotationYaw toward headingAngle along the shortest arc and
 * drives tilt toward wanderTarget through a damped velocity. createContainer opens an
 * EnchantingContainer at this position.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.Element;

import java.util.Random;

public class WanderingFloater extends BlockEntity implements Tickable2, MenuProvider {
   public int ticksAlive;
   private String customName;
   public float wanderTarget;
   public float prevTilt;
   private static Random random = new Random();
   public float tilt;
   public float bobPhase;
   public float prevTargetYaw;
   public float headingAngle;
   public float prevRotationYaw;
   public float rotationYaw;
   public float targetYaw;

   public WanderingFloater() {
   }

   @Override
   public String getName() {
      // isEmpty is true only when the name is non-null and non-empty.
      if (this.isEmpty()) {
         return this.customName;
      } else {
         return ConfigStore.decryptD(Element.decryptStringAlt(""));
      }
   }

   @Override
   public Component createNbt() {
      // A named instance gets a ConstantTextValue and an unnamed one a FormattedComponent, each
      // built from getName.
      return this.isEmpty() ? new ConstantTextValue(this.getName()) : new FormattedComponent(this.getName());
   }

   @Override
   public Menu createContainer(PlayerInventory playerInventory, PlayerEntity player) {
      return new EnchantingContainer(playerInventory, this.world, this.pos);
   }

   @Override
   public void tick() {
      this.prevTargetYaw = this.targetYaw;
      this.prevRotationYaw = this.rotationYaw;
      // The search is centred on the block centre with a radius of 3.
      PlayerEntity player = this.world.getClosestPlayer((double)((float)this.pos.getX() + 0.5F), (double)((float)this.pos.getY() + 0.5F), (double)((float)this.pos.getZ() + 0.5F), 3.0D);
      if (player != null) {
         double dx = player.posX - (double)((float)this.pos.getX() + 0.5F);
         double dz = player.posZ - (double)((float)this.pos.getZ() + 0.5F);
         // atan2(dz, dx) gives the player's direction in radians, between -π and π.
         this.headingAngle = (float)Math.atan2(dz, dx);
         // targetYaw climbs 0.1 per tick near a player and falls 0.1 otherwise, and is clamped to
         // 0 to 1 later in the tick.
         this.targetYaw += 0.1F;
         // While targetYaw is under 0.5, or by chance on 1 tick in 40, wanderTarget shifts by an
         // offset from -3 to 3. The loop redraws until the offset is non-zero.
         if (this.targetYaw < 0.5F || random.nextInt(40) == 0) {
            float previousTarget = this.wanderTarget;

            do {
               this.wanderTarget += (float)(random.nextInt(4) - random.nextInt(4));
            } while(previousTarget == this.wanderTarget);
         }
      } else {
         // With no player nearby the heading drifts by 0.02 rad per tick.
         this.headingAngle += 0.02F;
         this.targetYaw -= 0.1F;
      }

      // Both angles are wrapped into [-π, π) before their difference is taken.
      while(this.rotationYaw >= 3.1415927F) {
         this.rotationYaw -= 6.2831855F;
      }

      while(this.rotationYaw < -3.1415927F) {
         this.rotationYaw += 6.2831855F;
      }

      while(this.headingAngle >= 3.1415927F) {
         this.headingAngle -= 6.2831855F;
      }

      while(this.headingAngle < -3.1415927F) {
         this.headingAngle += 6.2831855F;
      }

      float delta;
      // delta becomes the shortest signed turn from rotationYaw to headingAngle, and the rotation
      // then covers 40% of it. For example, heading 3.0 and rotation -3.0 give 6.0, which wraps to
      // about -0.28. The rotation then moves about -0.11 across the -π boundary instead of turning
      // +2.4.
      for(delta = this.headingAngle - this.rotationYaw; delta >= 3.1415927F; delta -= 6.2831855F) {
      }

      while(delta < -3.1415927F) {
         delta += 6.2831855F;
      }

      this.rotationYaw += delta * 0.4F;
      this.targetYaw = MathHelper2.clampFloat(this.targetYaw, 0.0F, 1.0F);
      ++this.ticksAlive;
      this.prevTilt = this.tilt;
      // Tilt follows wanderTarget with a step of 40% of the gap, capped at ±0.2, and bobPhase
      // eases 90% toward that step before it is added. From tilt 0 and target 2, the step of 0.8
      // clamps to 0.2, bobPhase goes from 0 to 0.18 and tilt becomes 0.18.
      float tiltStep = (this.wanderTarget - this.tilt) * 0.4F;
      float maxStep = 0.2F;
      tiltStep = MathHelper2.clampFloat(tiltStep, -maxStep, maxStep);
      this.bobPhase += (tiltStep - this.bobPhase) * 0.9F;
      this.tilt += this.bobPhase;
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   @Override
   public void readFromNBT(CompoundTag compound) {
      String nameKey = ResourceLocation2.unscrambleReversed("");
      super.readFromNBT(compound);
      // The name is read only when a string tag (type 8) is present; otherwise the current name is
      // kept.
      if (compound.hasTagOfType(ConfigStore.decryptD(nameKey), 8)) {
         this.customName = compound.getString(NbtKeyDecoder.decode(Element.decryptStringAlt("")));
      }

   }

   @Override
   public void writeToNBT(CompoundTag compound) {
      super.writeToNBT(compound);
      // A null or empty name is not written.
      if (this.isEmpty()) {
         compound.putString(NbtKeyDecoder.decode(ResourceLocation2.unscrambleReversed("")), this.customName);
      }

   }

   @Override
   public boolean isEmpty() {
      if (this.customName != null && this.customName.length() > 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public String getTitle() {
      return NbtKeyDecoder.decode(Element.decryptStringAlt(""));
   }
}
