// Stand-in for the host game's paintings: each with its title, size and offset in the paintings texture.
package unnamed;

public enum EnumArt {
    DEFAULT(16, 16);

    public static final int MAX_LENGTH = 32767;

    public final String title = name();
    public final int width;
    public final int height;
    public final int textureU = 0;
    public final int textureV = 0;

    EnumArt(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
