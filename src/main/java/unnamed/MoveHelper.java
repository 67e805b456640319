/*
 * Move helper that halts a moving ChargingMob with moveTo(0) whenever no charge is under way, then
 * runs the base movement.
 */
package unnamed;

class MoveHelper extends MoveHelper2 {
   private ChargingMob owner;

   public MoveHelper(ChargingMob owner) {
      super(owner);
      this.owner = owner;
   }

   @Override
   public void updateMovement() {
      if(((ChargingMob)this.owner).isMoving && !this.owner.isCharged()) {
         this.owner.moveTo(0.0D);
      }

      super.updateMovement();
   }
}
