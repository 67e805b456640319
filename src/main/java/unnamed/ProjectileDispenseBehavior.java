/*
 * Template for projectile dispensing. applyEffect asks the subclass for a Shootable at the item
 * spawn position, aims it along the facing with a slight upward bias, spawns it and removes one
 * item. Subclasses must supply createProjectile and may scale getProjectilePower (base 1.1) or
 * getProjectileSpread (base 6.0).
 */
package unnamed;

public abstract class ProjectileDispenseBehavior extends ProjectileSpawner
{
    protected float getProjectileSpread() {
        return 6.0F;
    }

    protected abstract Shootable createProjectile(World worldIn, Vec3d position);

    @Override
    public ItemStack2 applyEffect(BlockContext source, ItemStack2 stack) {
        World world = source.getWorld();
        Vec3d vec3d = BlockHopper.getItemSpawnPosition(source);
        EnumFacing2 dispenseBehavior$enumdispenseorientation = BlockHopper.getFacingFromMeta(source.getMeta());
        // Whatever createProjectile returns must also be an Entity2, because it is cast for
        // spawnEntity below.
        Shootable ientityprojectilebehaviour = this.createProjectile(world, vec3d);
        // 0.1 is added to the Y component, so a facing offset of (1, 0, 0) aims along (1, 0.1, 0),
        // using the current power and spread.
        ientityprojectilebehaviour.shoot((double)dispenseBehavior$enumdispenseorientation.getFrontOffsetX(), (double)((float)dispenseBehavior$enumdispenseorientation.getFrontOffsetY() + 0.1F), (double)dispenseBehavior$enumdispenseorientation.getFrontOffsetZ(), this.getProjectilePower(), this.getProjectileSpread());
        world.spawnEntity((Entity2)ientityprojectilebehaviour);
        stack.splitStack(1);
        return stack;
    }

    @Override
    protected void playSound(BlockContext source) {
        source.getWorld().playEvent(1002, source.getPos(), 0);
    }

    protected float getProjectilePower() {
        return 1.1F;
    }
}
