/*
 * Keeps an int pixel array of width times height for a GL texture that is allocated when the
 * object is built. upload pushes the array to the texture each time it is called. The image
 * constructor copies the image's RGB values row by row into the array and uploads them at once.
 * load does nothing, so the contents come only from the array.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class DynamicTexture extends GlTexture {
    private final int width;
    private final int[] pixels;
    private final int height;

    public DynamicTexture(int textureWidth, int textureHeight) {
        width = textureWidth;
        height = textureHeight;
        pixels = new int[textureWidth * textureHeight];
        PackUtil.allocateTexture(getGlId(), textureWidth, textureHeight);
    }

    public int[] getPixels() {
        return pixels;
    }

    public void upload() {
        PackUtil.uploadTextureData(getGlId(), pixels, width, height);
    }

    @Override
    public void load(ResourceManager pack) {
    }

    public DynamicTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight());
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
        upload();
    }
}
