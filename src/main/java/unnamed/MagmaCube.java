/*
 * A fire-immune slime that jumps higher the larger it is, takes no fall damage, waits four times
 * as long between jumps and gets 2 extra attack damage. Its drops are rolled per size and looting,
 * its armor scales with size, and it reports full brightness. createInstance returns another
 * MagmaCube in the same world.
 */
package unnamed;

import net.minecraft.client.resources.I18n;
import net.minecraft.optifine.HttpRequest;

public class MagmaCube extends Slime {
   public MagmaCube(World world) {
      super(world);
      this.isImmuneToFire = true;
   }

   @Override
   protected void restoreLeashFromNbt() {
      // Each call shrinks squishFactor by 10%.
      this.squishFactor *= 0.9F;
   }

   @Override
   protected void jump() {
      // E.g. size 4 gives 0.82, and the small jump gives 0.42.
      this.motionY = (double)(0.42F + (float)this.getSlimeSize() * 0.1F);
      this.isAirBorne = true;
   }

   @Override
   protected void jumpSmall() {
      this.motionY = (double)(0.22F + (float)this.getSlimeSize() * 0.05F);
      this.isAirBorne = true;
   }

   @Override
   public void fall(float distance, float damageMultiplier) {
   }

   @Override
   public boolean canDealDamage() {
      return false;
   }

   @Override
   protected int getJumpDelay() {
      return super.getJumpDelay() * 4;
   }

   @Override
   protected Slime createInstance() {
      return new MagmaCube(this.world);
   }

   @Override
   protected Block2 getDropItem() {
      return RegistryEntries.magmaCream;
   }

   @Override
   protected boolean canDamagePlayer() {
      return true;
   }

   @Override
   protected int getAttackDamage() {
      return super.getAttackDamage() + 2;
   }

   @Override
   protected String getSquishSound() {
      return this.getSlimeSize() > 1?I18n.e(FluidRenderer.decodeString("")):HttpRequest.H(SlotPair.xorDecodeEven(""));
   }

   @Override
   protected void dropFewItems(boolean recentlyHit, int lootingLevel) {
      Block2 drop = this.getDropItem();
      if(drop != null && this.getSlimeSize() > 1) {
         // The base roll is -2 to 1, so without looting there is one item a quarter of the time. A
         // negative total skips the loop, and sizes of 1 or less never drop.
         int count = this.rand.nextInt(4) - 2;
         if(lootingLevel > 0) {
            count += this.rand.nextInt(lootingLevel + 1);
         }

         for(int i = 0; i < count; ++i) {
            this.dropItem(drop, 1);
         }
      }

   }

   @Override
   public boolean canSpawnHere() {
      // Adds a no-liquid test to the usual entity and block collision checks.
      return this.world.checkNoEntityCollision(this.getEntityBoundingBox(), this) && this.world.getCollidingBoundingBoxes(this, this.getEntityBoundingBox()).isEmpty() && !this.world.isAnyLiquid(this.getEntityBoundingBox());
   }

   @Override
   public boolean canDespawn() {
      return this.world.getDifficulty() != GraphicsMode.PEACEFUL;
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.20000000298023224D);
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      return 15728880;
   }

   @Override
   public float getBrightness(float partialTicks) {
      return 1.0F;
   }

   @Override
   protected EnumParticleTypes getParticleType() {
      return EnumParticleTypes.FLAME;
   }

   @Override
   protected boolean isLargeSlime() {
      return true;
   }

   @Override
   public int getTotalArmorValue() {
      // E.g. size 4 gives 12 armor.
      return this.getSlimeSize() * 3;
   }
}
