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
        // Each pass id is the index of an EnumFacing2 constant, so the values and whether they
        // differ depend entirely on getIndex.
        BLOCK_PASS = EnumFacing2.UP.getIndex();
        SHADOW_PASS = EnumFacing2.SOUTH.getIndex();
        ENTITY_PASS = EnumFacing2.EAST.getIndex();
        SOLID_PASS = EnumFacing2.NORTH.getIndex();
        TRANSLUCENT_PASS = EnumFacing2.DOWN.getIndex();
        PARTICLE_PASS = EnumFacing2.WEST.getIndex();
    }
}
