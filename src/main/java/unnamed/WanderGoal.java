/*
 * Random stroll that reapplies its speed through ChargingMob.moveTo after each base update,
 * keeping the navigator and move helper in step.
 */
package unnamed;

class WanderGoal extends RandomStrollGoal {
   private ChargingMob owner;

   public WanderGoal(ChargingMob owner, double speed) {
      super(owner, speed);
      this.owner = owner;
   }

   @Override
   public void updateTask() {
      super.updateTask();
      this.owner.moveTo(super.speed);
   }
}
