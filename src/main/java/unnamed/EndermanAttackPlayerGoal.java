/*
 * Target goal that first picks the nearest matching player as a pending target and waits five
 * ticks while that player keeps staring. It then switches to a normal chase with a scream and a
 * speed boost. While chasing, it teleports the mob away from a watching target within 4 blocks,
 * and toward a target over 16 blocks off after 30 such ticks. resetTask undoes the scream and the
 * boost.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.crafting.RecipesWeapons;
import net.minecraft.world.pathfinder.NodeProcessor;

class EndermanAttackPlayerGoal extends NearestEntityTargetGoal {

   private Enderman enderman;
   private int farTicks;
   private PlayerEntity targetPlayer;
   private int aggroTimer;


   @Override
   public void startExecuting() {
      this.aggroTimer = 5;
      this.farTicks = 0;
   }

   @Override
   public void updateTask() {
      if(this.targetPlayer != null) {
         // Countdown of five ticks set in startExecuting; continueExecuting ends the goal earlier
         // if the stare breaks.
         if(--this.aggroTimer <= 0) {
            this.target=this.targetPlayer;
            this.targetPlayer = null;
            super.startExecuting();
            this.enderman.playSound(NodeProcessor.H(RecipesWeapons.e("")), 1.0F, 1.0F);
            this.enderman.setScreaming(true);
            this.enderman.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).applyModifier(Enderman.speedModifier2);
         }
      } else {
         if(this.target!=null) {
            if(this.target instanceof PlayerEntity && this.enderman.hasClearLineTo((PlayerEntity)this.target)) {
               if(this.target.getDistanceSqToEntity(this.enderman) < 16.0D) {
                  this.enderman.teleportRandomly();
               }

               this.farTicks = 0;
            } else if(this.target.getDistanceSqToEntity(this.enderman) > 256.0D && this.farTicks++ >= 30 && this.enderman.teleportToEntity(this.target)) {
               this.farTicks = 0;
            }
         }

         super.updateTask();
      }

   }

   @Override
   public void resetTask() {
      this.targetPlayer = null;
      this.enderman.setScreaming(false);
      this.enderman.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).removeModifier(Enderman.speedModifier2);
      super.resetTask();
   }

   @Override
   public boolean continueExecuting() {
      if(this.targetPlayer != null) {
         if(!this.enderman.hasClearLineTo(this.targetPlayer)) {
            return false;
         } else {
            this.enderman.provoked = true;
            this.enderman.faceEntity(this.targetPlayer, 10.0F, 10.0F);
            return true;
         }
      } else {
         return super.continueExecuting();
      }
   }

   @Override
   public boolean shouldExecute() {
      double v1 = this.getFollowRange();
      // Players within follow range horizontally and 4 blocks vertically, filtered by
      // targetPredicate and sorted so index 0 is chosen.
      List list2 = this.mob.world.getEntitiesWithinAABB(PlayerEntity.class, this.mob.getBoundingBox().expand(v1, 4.0D, v1), this.targetPredicate);
      Collections.sort(list2, this.sorter);
      if(list2.isEmpty()) {
         return false;
      } else {
         this.targetPlayer = (PlayerEntity)list2.get(0);
         return true;
      }
   }

   public EndermanAttackPlayerGoal(Enderman entityEnderman) {
      super(entityEnderman, PlayerEntity.class, true);
      this.enderman = entityEnderman;
   }
}
