package unnamed;

/**
 * Invisible particle that sprays bursts of one particle type from inside an entity's bounds on
 * three ticks, counting the constructor's. It starts at the entity's horizontal position and
 * mid-height but keeps the entity, so later bursts follow it. renderParticle draws nothing; the
 * spawned particles are the only visible output.
 */
public class ParticleEmitter extends BaseParticle {
    private int maxAge4;
    private EnumParticleTypes particleType;
    private int age5;
    private Entity2 entity;

    public ParticleEmitter(World world, Entity2 livingEntity, EnumParticleTypes particleTypes) {
        super(world, livingEntity.posX, livingEntity.getBoundingBox().minY + (double)(livingEntity.height / 2.0F), livingEntity.posZ, livingEntity.motionX, livingEntity.motionY, livingEntity.motionZ);
        entity = livingEntity;
        maxAge4 = 3;
        particleType = particleTypes;
        // The first burst happens at once, so age5 goes 1, 2, 3 over creation and two ticks, and
        // the emitter dies at 3.
        tick();
    }

    @Override
    public void tick() {
        for (int i = 0; i < 16; ++i) {
            double d0 = (double)(rand.nextFloat() * 2.0F - 1.0F);
            double d1 = (double)(rand.nextFloat() * 2.0F - 1.0F);
            double d2 = (double)(rand.nextFloat() * 2.0F - 1.0F);

            // Rejection sampling keeps only points inside the unit sphere, about 52% of tries, so
            // roughly 8 of 16 spawn per tick.
            if (d0 * d0 + d1 * d1 + d2 * d2 <= 1.0D) {
                double d3 = entity.posX + d0 * (double)entity.width / 4.0D;
                double d4 = entity.getBoundingBox().minY + (double)(entity.height / 2.0F) + d1 * (double)entity.height / 4.0D;
                double d5 = entity.posZ + d2 * (double)entity.width / 4.0D;
                // Offsets reach a quarter of the entity's width and height around mid-body; the
                // same offset becomes the particle's motion, lifted by 0.2.
                world.spawnParticle(particleType, false, d3, d4, d5, d0, d1 + 0.2D, d2);
            }
        }

        ++age5;

        if (age5 >= maxAge4) {
            markDead();
        }
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {

    }
}
