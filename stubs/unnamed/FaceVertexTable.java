// Stand-in for the host game's table of the four box corners of each face: for each corner, which bound (by facing index) gives x, y and z.
package unnamed;

/**
 * Builds, on each call, four corners per face, each a triple of facing indices naming which box
 * bound gives x, y and z; DOWN's first corner is WEST, DOWN, SOUTH, that is 4, 0, 3.
 */
public class FaceVertexTable {
    private final RgbTriple[] corners;

    private FaceVertexTable(RgbTriple[] corners) {
        this.corners = corners;
    }

    public static FaceVertexTable forFace(EnumFacing2 face) {
        int minX = EnumFacing2.WEST.getIndex();
        int maxX = EnumFacing2.EAST.getIndex();
        int minY = EnumFacing2.DOWN.getIndex();
        int maxY = EnumFacing2.UP.getIndex();
        int minZ = EnumFacing2.NORTH.getIndex();
        int maxZ = EnumFacing2.SOUTH.getIndex();
        switch (face) {
            case DOWN:
                return new FaceVertexTable(new RgbTriple[] {new RgbTriple(minX, minY, maxZ), new RgbTriple(minX, minY, minZ), new RgbTriple(maxX, minY, minZ), new RgbTriple(maxX, minY, maxZ)});
            case UP:
                return new FaceVertexTable(new RgbTriple[] {new RgbTriple(minX, maxY, minZ), new RgbTriple(minX, maxY, maxZ), new RgbTriple(maxX, maxY, maxZ), new RgbTriple(maxX, maxY, minZ)});
            case NORTH:
                return new FaceVertexTable(new RgbTriple[] {new RgbTriple(maxX, maxY, minZ), new RgbTriple(maxX, minY, minZ), new RgbTriple(minX, minY, minZ), new RgbTriple(minX, maxY, minZ)});
            case SOUTH:
                return new FaceVertexTable(new RgbTriple[] {new RgbTriple(minX, maxY, maxZ), new RgbTriple(minX, minY, maxZ), new RgbTriple(maxX, minY, maxZ), new RgbTriple(maxX, maxY, maxZ)});
            case WEST:
                return new FaceVertexTable(new RgbTriple[] {new RgbTriple(minX, maxY, minZ), new RgbTriple(minX, minY, minZ), new RgbTriple(minX, minY, maxZ), new RgbTriple(minX, maxY, maxZ)});
            default:
                return new FaceVertexTable(new RgbTriple[] {new RgbTriple(maxX, maxY, maxZ), new RgbTriple(maxX, minY, maxZ), new RgbTriple(maxX, minY, minZ), new RgbTriple(maxX, maxY, minZ)});
        }
    }

    public RgbTriple get(int index) {
        return this.corners[index];
    }
}
