/*
 * Builds one textured cuboid for a model part. The constructor turns a position, an integer size
 * and an inflation amount into eight corner vertices, then groups them into six quads whose
 * texture rectangles are laid out from the (u, v) origin. The public min/max fields keep the
 * uninflated bounds, while the vertices are inflated by sizeAdd. render passes every quad to the
 * buffer in array order. Two static helpers XOR-decode strings and have no link to the geometry.
 */
package unnamed;

public class ModelBox2 {
    private Waypoint[] vertices;
    private QuadModel[] quads;
    /**
     * The min/max bounds are taken before sizeAdd is applied. For example, posX -2 with sizeX 4
     * gives minX -2 and maxX 2, even when sizeAdd is 0.5 and the drawn corners run from -2.5 to
     * 2.5.
     */
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public String boxName;

    /**
     * Returns this so the call can be chained onto a freshly built box.
     */
    public ModelBox2 setBoxName(String name){
        this.boxName = name;
        return this;
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating between two keys.
     */
    public static String decodeText(String encoded) {
        int spareKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int length = encoded.length();
        char[] cs = new char[length];
        int innerKey = 5 << 3 ^ 1;
        int index = length - 1;
        int outerKey = 5 << 3 ^ 4;
        // Walks backward from the last character, which gets outerKey; the character before it
        // gets innerKey, and so on. The key a character receives therefore depends on its distance
        // from the end, not on its index. For length 3, indices 2 and 0 use outerKey and index 1
        // uses innerKey. An empty string skips the loop and returns an empty string.
        while (index >= 0)
        {
            cs[index] = (char)(encoded.charAt(index) ^ outerKey);
            // With odd-length input the first character is reached on the outerKey step, so the
            // loop must stop here before reading index -1.
            if (--index < 0)
            {
                break;
            }
            cs[index] = (char)(encoded.charAt(index) ^ innerKey);
            --index;
        }
        return new String(cs);
    }

    public ModelBox2(ModelPart geometry, int u, int v, float posX, float posY, float posZ, int sizeX, int sizeY, int sizeZ, float sizeAdd) {
        // Takes mirror from the part's current flag, so a caller that toggles geometry.mirror
        // between box additions controls mirroring box by box.
        this(geometry, u, v, posX, posY, posZ, sizeX, sizeY, sizeZ, sizeAdd, geometry.mirror);
    }

    public ModelBox2(ModelPart geometry, int u, int v, float posX, float posY, float posZ, int sizeX, int sizeY, int sizeZ, float sizeAdd, boolean mirror) {
        this.minX = posX;
        this.minY = posY;
        this.minZ = posZ;
        this.maxX = posX + (float)sizeX;
        this.maxY = posY + (float)sizeY;
        this.maxZ = posZ + (float)sizeZ;
        this.vertices = new Waypoint[8];
        this.quads = new QuadModel[6];
        // Far corners are computed from the unshifted position. Each side then moves outward by
        // sizeAdd, so every axis grows by 2*sizeAdd; size 8 with sizeAdd 0.5 spans 9 units.
        float x2 = posX + (float)sizeX;
        float y2 = posY + (float)sizeY;
        float z2 = posZ + (float)sizeZ;
        posX = posX - sizeAdd;
        posY = posY - sizeAdd;
        posZ = posZ - sizeAdd;
        x2 = x2 + sizeAdd;
        y2 = y2 + sizeAdd;
        z2 = z2 + sizeAdd;

        // Swapping the X extremes moves every low-X vertex to high X, which reverses the winding
        // of every face; the loop at the end of the constructor compensates.
        if (mirror) {
            float swap = x2;
            x2 = posX;
            posX = swap;
        }

        // Vertices 0-3 lie on the posZ plane and 4-7 repeat the same x/y pattern on the z2 plane.
        Waypoint PositionTextureVertex2 = new Waypoint(posX, posY, posZ, 0.0F, 0.0F);
        Waypoint PositionTextureVertex3 = new Waypoint(x2, posY, posZ, 0.0F, 8.0F);
        Waypoint PositionTextureVertex4 = new Waypoint(x2, y2, posZ, 8.0F, 8.0F);
        Waypoint PositionTextureVertex5 = new Waypoint(posX, y2, posZ, 8.0F, 0.0F);
        Waypoint PositionTextureVertex6 = new Waypoint(posX, posY, z2, 0.0F, 0.0F);
        Waypoint PositionTextureVertex7 = new Waypoint(x2, posY, z2, 0.0F, 8.0F);
        Waypoint PositionTextureVertex8 = new Waypoint(x2, y2, z2, 8.0F, 8.0F);
        Waypoint PositionTextureVertex9 = new Waypoint(posX, y2, z2, 8.0F, 0.0F);
        this.vertices[0] = PositionTextureVertex2;
        this.vertices[1] = PositionTextureVertex3;
        this.vertices[2] = PositionTextureVertex4;
        this.vertices[3] = PositionTextureVertex5;
        this.vertices[4] = PositionTextureVertex6;
        this.vertices[5] = PositionTextureVertex7;
        this.vertices[6] = PositionTextureVertex8;
        this.vertices[7] = PositionTextureVertex9;
        // Texture rectangles follow a box unwrap from (u, v): the side faces share the row
        // v+sizeZ..v+sizeZ+sizeY, and the top/bottom faces use the row v..v+sizeZ. For u=0, v=0
        // and an 8x8x8 box, quads[1] takes x 0..8, quads[4] 8..16, quads[0] 16..24 and quads[5]
        // 24..32, all at y 8..16; quads[2] takes 8..16 by 0..8, and quads[3] takes 16..24 with y
        // running from 8 down to 0.
        this.quads[0] = new QuadModel(new Waypoint[]{PositionTextureVertex7, PositionTextureVertex3, PositionTextureVertex4, PositionTextureVertex8}, u + sizeZ + sizeX, v + sizeZ, u + sizeZ + sizeX + sizeZ, v + sizeZ + sizeY, geometry.textureWidth, geometry.textureHeight);
        this.quads[1] = new QuadModel(new Waypoint[]{PositionTextureVertex2, PositionTextureVertex6, PositionTextureVertex9, PositionTextureVertex5}, u, v + sizeZ, u + sizeZ, v + sizeZ + sizeY, geometry.textureWidth, geometry.textureHeight);
        this.quads[2] = new QuadModel(new Waypoint[]{PositionTextureVertex7, PositionTextureVertex6, PositionTextureVertex2, PositionTextureVertex3}, u + sizeZ, v, u + sizeZ + sizeX, v + sizeZ, geometry.textureWidth, geometry.textureHeight);
        this.quads[3] = new QuadModel(new Waypoint[]{PositionTextureVertex4, PositionTextureVertex5, PositionTextureVertex9, PositionTextureVertex8}, u + sizeZ + sizeX, v + sizeZ, u + sizeZ + sizeX + sizeX, v, geometry.textureWidth, geometry.textureHeight);
        this.quads[4] = new QuadModel(new Waypoint[]{PositionTextureVertex3, PositionTextureVertex2, PositionTextureVertex5, PositionTextureVertex4}, u + sizeZ, v + sizeZ, u + sizeZ + sizeX, v + sizeZ + sizeY, geometry.textureWidth, geometry.textureHeight);
        this.quads[5] = new QuadModel(new Waypoint[]{PositionTextureVertex6, PositionTextureVertex7, PositionTextureVertex8, PositionTextureVertex9}, u + sizeZ + sizeX + sizeZ, v + sizeZ, u + sizeZ + sizeX + sizeZ + sizeX, v + sizeZ + sizeY, geometry.textureWidth, geometry.textureHeight);

        // Reverses each quad's vertex order to undo the winding flip caused by the X swap above.
        if (mirror) {
            for (int i = 0; i < this.quads.length; ++i) {
                this.quads[i].reverseVertices();
            }
        }
    }

    public void render(BufferBuilder buffer, float scale) {
        // Quads are drawn in array order, with the same scale passed to each.
        for (QuadModel TexturedQuad : this.quads) {
            TexturedQuad.renderQuads(buffer, scale);
        }
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating between two keys.
     */
    public static String decodeTextAlt(String encoded) {
        int spareKey = (3 ^ 5) << 4 ^ 1;
        int length = encoded.length();
        char[] cs = new char[length];
        int innerKey = 5 << 4 ^ 1;
        int index = length - 1;
        int outerKey = 4 << 4 ^ 4 << 1;
        // Same backward loop as decodeText; only the key constants differ, so the same input
        // decodes to different output.
        while (index >= 0)
        {
            cs[index] = (char)(encoded.charAt(index) ^ outerKey);
            if (--index < 0)
            {
                break;
            }
            cs[index] = (char)(encoded.charAt(index) ^ innerKey);
            --index;
        }
        return new String(cs);
    }
}
