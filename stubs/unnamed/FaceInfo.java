// Stand-in for the host renderer's table of which quad vertex each smooth-lighting corner of a block face lands on; plain, each corner on the vertex of its own index.
package unnamed;

public enum FaceInfo {
    DOWN(0, 1, 2, 3),
    UP(0, 1, 2, 3),
    NORTH(0, 1, 2, 3),
    SOUTH(0, 1, 2, 3),
    WEST(0, 1, 2, 3),
    EAST(0, 1, 2, 3);

    public final int vertex0;
    public final int vertex1;
    public final int vertex2;
    public final int vertex3;

    FaceInfo(int vertex0, int vertex1, int vertex2, int vertex3) {
        this.vertex0 = vertex0;
        this.vertex1 = vertex1;
        this.vertex2 = vertex2;
        this.vertex3 = vertex3;
    }

    public static FaceInfo forFacing(EnumFacing2 facing) {
        return values()[facing.getIndex()];
    }
}
