/*
 * Base for water mobs that cannot breathe air. Outside water, air drops by one per tick, and when
 * it reaches -20 it is reset to 0 and the mob takes 2 starvation damage. In water, or when the mob
 * is dead, air refills to 300.
 */
package unnamed;

public abstract class WaterMob extends EntityLivingBase3 implements Animal
{
    public WaterMob(final World world) {
        super(world);
    }
    
    @Override
    public boolean canBreatheAir() {
        return false;
    }
    
    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }
    
    @Override
    public boolean canDespawn() {
        return true;
    }
    
    @Override
    protected int getExperienceAmount(final PlayerEntity player) {
        // Gives 1 to 3 experience.
        return 1 + this.world.rand.nextInt(3);
    }
    
    @Override
    public void onEntityUpdate() {
        // Air is read before the superclass update and written back minus one, so this count
        // replaces any change the superclass made to air.
        int air = this.getAir();
        super.onEntityUpdate();
        if (this.isEntityAlive() && !this.isInWater()) {
            --air;
            this.setAir(air);
            if (this.getAir() == -20) {
                this.setAir(0);
                this.attackEntityFrom(DamageSource.starvation, 2.0f);
            }
        }
        else {
            this.setAir(300);
        }
    }
    
    @Override
    public boolean canSpawnHere() {
        // Spawning only requires that no entity collides with the bounding box.
        return this.world.checkNoEntityCollision(this.getBoundingBox(), this);
    }
    
    @Override
    protected boolean isLeashable() {
        return true;
    }
    
    @Override
    public boolean canBePushed() {
        return true;
    }
}
