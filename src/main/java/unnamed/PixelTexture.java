package unnamed;

import java.awt.image.BufferedImage;

public class PixelTexture extends GlTexture {
    private final int width;
    private final int[] pixels;
    private final int height;

    public PixelTexture(int textureWidth, int textureHeight) {
        width = textureWidth;
        height = textureHeight;
        pixels = new int[textureWidth * textureHeight];
        TextureUtil.allocateTexture(getGlId(), textureWidth, textureHeight);
    }

    public int[] getPixels() {
        return pixels;
    }

    public void upload() {
        TextureUtil.uploadTextureData(getGlId(), pixels, width, height);
    }

    @Override
    public void load(ResourceManager pack) {
    }

    public PixelTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight());
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
        upload();
    }
}
