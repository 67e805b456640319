// Stand-in for the host game's paintings: each with its title and size.
package unnamed;

public enum EnumArt {
    DEFAULT(16, 16);

    public static final int MAX_LENGTH = 32767;

    public final String title = name();
    public final int width;
    public final int height;

    EnumArt(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
