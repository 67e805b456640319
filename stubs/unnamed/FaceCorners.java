// Stand-in for the host renderer's smooth-lighting table: for each block face, the four neighbour directions sampled and the weights of the face's bounds per vertex.
package unnamed;

public enum FaceCorners {
    DOWN(new EnumFacing2[] {EnumFacing2.WEST, EnumFacing2.EAST, EnumFacing2.NORTH, EnumFacing2.SOUTH}, 0.5F, false,
        new Corner[0], new Corner[0], new Corner[0], new Corner[0]),
    UP(new EnumFacing2[] {EnumFacing2.EAST, EnumFacing2.WEST, EnumFacing2.NORTH, EnumFacing2.SOUTH}, 1.0F, false,
        new Corner[0], new Corner[0], new Corner[0], new Corner[0]),
    NORTH(new EnumFacing2[] {EnumFacing2.UP, EnumFacing2.DOWN, EnumFacing2.EAST, EnumFacing2.WEST}, 0.8F, true,
        new Corner[] {Corner.UP, Corner.FLIP_WEST, Corner.UP, Corner.WEST, Corner.FLIP_UP, Corner.WEST, Corner.FLIP_UP, Corner.FLIP_WEST},
        new Corner[] {Corner.UP, Corner.FLIP_EAST, Corner.UP, Corner.EAST, Corner.FLIP_UP, Corner.EAST, Corner.FLIP_UP, Corner.FLIP_EAST},
        new Corner[] {Corner.DOWN, Corner.FLIP_EAST, Corner.DOWN, Corner.EAST, Corner.FLIP_DOWN, Corner.EAST, Corner.FLIP_DOWN, Corner.FLIP_EAST},
        new Corner[] {Corner.DOWN, Corner.FLIP_WEST, Corner.DOWN, Corner.WEST, Corner.FLIP_DOWN, Corner.WEST, Corner.FLIP_DOWN, Corner.FLIP_WEST}),
    SOUTH(new EnumFacing2[] {EnumFacing2.WEST, EnumFacing2.EAST, EnumFacing2.DOWN, EnumFacing2.UP}, 0.8F, true,
        new Corner[] {Corner.UP, Corner.FLIP_WEST, Corner.FLIP_UP, Corner.FLIP_WEST, Corner.FLIP_UP, Corner.WEST, Corner.UP, Corner.WEST},
        new Corner[] {Corner.DOWN, Corner.FLIP_WEST, Corner.FLIP_DOWN, Corner.FLIP_WEST, Corner.FLIP_DOWN, Corner.WEST, Corner.DOWN, Corner.WEST},
        new Corner[] {Corner.DOWN, Corner.FLIP_EAST, Corner.FLIP_DOWN, Corner.FLIP_EAST, Corner.FLIP_DOWN, Corner.EAST, Corner.DOWN, Corner.EAST},
        new Corner[] {Corner.UP, Corner.FLIP_EAST, Corner.FLIP_UP, Corner.FLIP_EAST, Corner.FLIP_UP, Corner.EAST, Corner.UP, Corner.EAST}),
    WEST(new EnumFacing2[] {EnumFacing2.UP, EnumFacing2.DOWN, EnumFacing2.NORTH, EnumFacing2.SOUTH}, 0.6F, true,
        new Corner[] {Corner.UP, Corner.SOUTH, Corner.UP, Corner.FLIP_SOUTH, Corner.FLIP_UP, Corner.FLIP_SOUTH, Corner.FLIP_UP, Corner.SOUTH},
        new Corner[] {Corner.UP, Corner.NORTH, Corner.UP, Corner.FLIP_NORTH, Corner.FLIP_UP, Corner.FLIP_NORTH, Corner.FLIP_UP, Corner.NORTH},
        new Corner[] {Corner.DOWN, Corner.NORTH, Corner.DOWN, Corner.FLIP_NORTH, Corner.FLIP_DOWN, Corner.FLIP_NORTH, Corner.FLIP_DOWN, Corner.NORTH},
        new Corner[] {Corner.DOWN, Corner.SOUTH, Corner.DOWN, Corner.FLIP_SOUTH, Corner.FLIP_DOWN, Corner.FLIP_SOUTH, Corner.FLIP_DOWN, Corner.SOUTH}),
    EAST(new EnumFacing2[] {EnumFacing2.DOWN, EnumFacing2.UP, EnumFacing2.NORTH, EnumFacing2.SOUTH}, 0.6F, true,
        new Corner[] {Corner.FLIP_DOWN, Corner.SOUTH, Corner.FLIP_DOWN, Corner.FLIP_SOUTH, Corner.DOWN, Corner.FLIP_SOUTH, Corner.DOWN, Corner.SOUTH},
        new Corner[] {Corner.FLIP_DOWN, Corner.NORTH, Corner.FLIP_DOWN, Corner.FLIP_NORTH, Corner.DOWN, Corner.FLIP_NORTH, Corner.DOWN, Corner.NORTH},
        new Corner[] {Corner.FLIP_UP, Corner.NORTH, Corner.FLIP_UP, Corner.FLIP_NORTH, Corner.UP, Corner.FLIP_NORTH, Corner.UP, Corner.NORTH},
        new Corner[] {Corner.FLIP_UP, Corner.SOUTH, Corner.FLIP_UP, Corner.FLIP_SOUTH, Corner.UP, Corner.FLIP_SOUTH, Corner.UP, Corner.SOUTH});

    public final EnumFacing2[] corners;
    public final float shade;
    public final boolean useWeights;
    public final Corner[] vert0Weights;
    public final Corner[] vert1Weights;
    public final Corner[] vert2Weights;
    public final Corner[] vert3Weights;

    FaceCorners(EnumFacing2[] corners, float shade, boolean useWeights, Corner[] vert0Weights, Corner[] vert1Weights, Corner[] vert2Weights, Corner[] vert3Weights) {
        this.corners = corners;
        this.shade = shade;
        this.useWeights = useWeights;
        this.vert0Weights = vert0Weights;
        this.vert1Weights = vert1Weights;
        this.vert2Weights = vert2Weights;
        this.vert3Weights = vert3Weights;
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
