// Stand-in for the host game's vertex element data types: the byte size and the GL type of each.
package unnamed;

import org.lwjgl.opengl.GL11;

public enum ElementType {
    FLOAT(4, GL11.GL_FLOAT),
    UBYTE(1, GL11.GL_UNSIGNED_BYTE),
    UNSIGNED_BYTE(1, GL11.GL_UNSIGNED_BYTE),
    BYTE(1, GL11.GL_BYTE),
    SHORT(2, GL11.GL_SHORT);

    private final int size;
    private final int glType;

    ElementType(int size, int glType) {
        this.size = size;
        this.glType = glType;
    }

    public int getSize() {
        return this.size;
    }

    public int getGlType() {
        return this.glType;
    }

    public String getName() {
        return this.name().toLowerCase();
    }
}
