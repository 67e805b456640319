// Stand-in for the host renderer's smooth-lighting table: for each block face, the four neighbour directions sampled; plain, with no corner weights.
package unnamed;

public enum FaceCorners {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public final EnumFacing2[] corners;
    public final float shade;
    public final boolean useWeights;
    public final Corner[] vert0Weights;
    public final Corner[] vert1Weights;
    public final Corner[] vert2Weights;
    public final Corner[] vert3Weights;

    // Plain: the four faces across this one, a full shade, no weighted corners.
    FaceCorners() {
        EnumFacing2 face = EnumFacing2.values()[ordinal()];
        java.util.List<EnumFacing2> across = new java.util.ArrayList<EnumFacing2>();
        for (EnumFacing2 facing : EnumFacing2.values()) {
            if (facing.getAxis() != face.getAxis()) {
                across.add(facing);
            }
        }
        this.corners = across.toArray(new EnumFacing2[0]);
        this.shade = 1.0F;
        this.useWeights = false;
        this.vert0Weights = this.vert1Weights = this.vert2Weights = this.vert3Weights = new Corner[0];
    }

    public static FaceCorners forFacing(EnumFacing2 facing) {
        return values()[facing.getIndex()];
    }

    // An entry of the face-bounds array: a facing, or its flipped (1 - bound) value stored six places further on.
    public enum Corner {
        DOWN(EnumFacing2.DOWN, false),
        UP(EnumFacing2.UP, false),
        NORTH(EnumFacing2.NORTH, false),
        SOUTH(EnumFacing2.SOUTH, false),
        WEST(EnumFacing2.WEST, false),
        EAST(EnumFacing2.EAST, false),
        FLIP_DOWN(EnumFacing2.DOWN, true),
        FLIP_UP(EnumFacing2.UP, true),
        FLIP_NORTH(EnumFacing2.NORTH, true),
        FLIP_SOUTH(EnumFacing2.SOUTH, true),
        FLIP_WEST(EnumFacing2.WEST, true),
        FLIP_EAST(EnumFacing2.EAST, true);

        public final int index;

        Corner(EnumFacing2 facing, boolean flip) {
            this.index = facing.getIndex() + (flip ? EnumFacing2.values().length : 0);
        }
    }
}
