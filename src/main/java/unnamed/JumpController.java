/*
 * Toggle that tracks whether a ChargingMob is mid-charge (active) and whether it is marked ready
 * to jump. Deactivating an active controller starts a STEP charge on the mob. ChargingMob passes
 * itself as both constructor arguments.
 */
package unnamed;

public class JumpController extends ToggleState {
   private boolean readyToJump = false;
   final ChargingMob owner;
   private ChargingMob mob;

   public boolean isReadyToJump() {
      return this.readyToJump;
   }

   public boolean isJumping() {
      return this.active;
   }

   @Override
   public void deactivate() {
      if(this.active) {
         this.mob.changeState(ChargeState.STEP);
         this.active = false;
      }

   }

   public JumpController(ChargingMob owner, ChargingMob mob) {
      super(mob);
      this.owner = owner;
      this.mob = mob;
   }

   public void setReadyToJump(boolean ready) {
      this.readyToJump = ready;
   }
}
