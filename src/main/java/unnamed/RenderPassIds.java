package unnamed;

public final class RenderPassIds
{
    public static final int BLOCK_PASS;
    public static final int SHADOW_PASS;
    public static final int ENTITY_PASS;
    public static final int TRANSLUCENT_PASS;
    public static final int SOLID_PASS;
    public static final int PARTICLE_PASS;
    
    static {
        BLOCK_PASS = EnumFacing2.BLOCK.getIndex();
        SHADOW_PASS = EnumFacing2.SHADOW.getIndex();
        ENTITY_PASS = EnumFacing2.ENTITY.getIndex();
        SOLID_PASS = EnumFacing2.SOLID.getIndex();
        TRANSLUCENT_PASS = EnumFacing2.TRANSLUCENT.getIndex();
        PARTICLE_PASS = EnumFacing2.PARTICLE.getIndex();
    }
}
