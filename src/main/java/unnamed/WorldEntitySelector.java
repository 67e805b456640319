/*
 * Accepts only non-null living entities that are alive and whose block position can see the sky in
 * the given server world.
 */
package unnamed;

import com.google.common.base.Predicate;

class WorldEntitySelector implements Predicate {
    final ServerWorld world;

    WorldEntitySelector(ServerWorld serverWorld) {
        world = serverWorld;
    }

    public boolean matches(EntityLivingBase2 entityLiving) {
        return entityLiving != null && entityLiving.isAlive() && world.canSeeSky(entityLiving.getBlockAt());
    }

    @Override
    public boolean apply(Object object) {
        return matches((EntityLivingBase2) object);
    }
}
