/*
 * Steers the mob toward the move target while the navigator still has a path. Each call turns the
 * yaw by at most 30 degrees and eases movement speed an eighth of the way to speed times the
 * movement attribute. It adds a small sinusoidal wobble to motion, pushes vertically in proportion
 * to the vertical share of the direction, and eases the look point an eighth of the way toward a
 * point ahead. It sets the charging flag while moving and clears it, along with the speed, when
 * idle. Blaze2 reads that flag for its animation, thorns and sinking rules.
 */
package unnamed;

class BlazeMoveHelper extends MoveHelper2 {
   private Blaze2 blaze;

   public BlazeMoveHelper(Blaze2 blaze) {
      super(blaze);
      this.blaze = blaze;
   }

   @Override
   public void updateMovement() {
      if(this.hasTarget && !this.blaze.getNavigator().isPathDone()) {
         double dx = this.targetX - this.blaze.posX;
         double dy = this.targetY - this.blaze.posY;
         double dz = this.targetZ - this.blaze.posZ;
         double distanceSq = dx * dx + dy * dy + dz * dz;
         double distance = (double)MathHelper2.sqrtToFloat(distanceSq);
         dy /= distance;
         // Converts direction to yaw degrees, e.g. dx 0 and dz 1 give atan2 90 degrees, which
         // minus 90 is yaw 0.
         float targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.1415927410125732D) - 90.0F;
         this.blaze.rotationYaw = this.clampRotation(this.blaze.rotationYaw, targetYaw, 30.0F);
         this.blaze.headYaw = this.blaze.rotationYaw;
         float moveSpeed = (float)(this.speed * this.blaze.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).getAttributeValue());
         this.blaze.setMovementSpeed(this.blaze.getMovementSpeed() + (moveSpeed - this.blaze.getMovementSpeed()) * 0.125F);
         // The entity id offsets the phase so nearby mobs don't wobble in step. The amplitude is
         // 0.05 along the facing direction.
         double wobble = Math.sin((double)(this.blaze.ticksExisted + this.blaze.getEntityId()) * 0.5D) * 0.05D;
         double cos = Math.cos((double)(this.blaze.rotationYaw * 3.1415927F / 180.0F));
         double sin = Math.sin((double)(this.blaze.rotationYaw * 3.1415927F / 180.0F));
         this.blaze.motionX += wobble * cos;
         this.blaze.motionZ += wobble * sin;
         wobble = Math.sin((double)(this.blaze.ticksExisted + this.blaze.getEntityId()) * 0.75D) * 0.05D;
         this.blaze.motionY += wobble * (sin + cos) * 0.25D;
         // At this point dy is the vertical share of the unit direction, so the push scales with
         // how steeply the target lies above or below.
         this.blaze.motionY += (double)this.blaze.getMovementSpeed() * dy * 0.1D;
         LookHelper lookHelper = this.blaze.getLookHelper();
         double lookX = this.blaze.posX + dx / distance * 2.0D;
         double lookY = (double)this.blaze.getEyeHeight() + this.blaze.posY + dy / distance * 1.0D;
         double lookZ = this.blaze.posZ + dz / distance * 2.0D;
         double currentX = lookHelper.getLookPosX();
         double currentY = lookHelper.getLookPosY();
         double currentZ = lookHelper.getLookPosZ();
         // With no current look target, the new point is used directly instead of easing from a
         // stale one.
         if(!lookHelper.isLooking()) {
            currentX = lookX;
            currentY = lookY;
            currentZ = lookZ;
         }

         this.blaze.getLookHelper().setTargetPosition(currentX + (lookX - currentX) * 0.125D, currentY + (lookY - currentY) * 0.125D, currentZ + (lookZ - currentZ) * 0.125D, 10.0F, 40.0F);
         this.blaze.setShootingFire(true);
      } else {
         this.blaze.setMovementSpeed(0.0F);
         this.blaze.setShootingFire(false);
      }

   }
}
