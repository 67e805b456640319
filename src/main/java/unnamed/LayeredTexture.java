/*
 * Builds one texture from a base image plus tinted overlay layers read from the resource pack,
 * then uploads it. Each overlay's red channel becomes the alpha of a tinted copy of the base
 * pixel, and the rewritten overlay is drawn over the accumulated result. Overlay paths and dye
 * tints are paired by index.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LayeredTexture extends GlTexture {
    private final List overlayPaths;
    private final List overlayTints;
    private final ResourceLocation2 base;
    private static final Logger logger = LogManager.getLogger();

    @Override
    public void load(ResourceManager pack) {
        // The old texture is deleted first so that getGlId at the end generates a fresh id. On an
        // IOException the method returns before that point, leaving no texture.
        this.delete();
        Object result = null;

        try {
            BufferedImage baseImage = PackUtil.readImage(pack.getResource(this.base).openStream());
            int imageType = baseImage.getType();
            // getType returns 0 for images without a predefined type, which the BufferedImage
            // constructor rejects, so type 6 is used in that case.
            if (imageType == 0) {
                imageType = 6;
            }

            result = new BufferedImage(baseImage.getWidth(), baseImage.getHeight(), imageType);
            ((BufferedImage) result).getGraphics().drawImage(baseImage, 0, 0, null);

            // Stops at the shorter of the two lists, so extra paths or tints are ignored. Each
            // tint is read before the null-path check, so every entry up to that length must be a
            // non-null DyeColor.
            for (int layer = 0; layer < this.overlayPaths.size() && layer < this.overlayTints.size(); ++layer) {
                String path = (String) this.overlayPaths.get(layer);
                MapColor tint = ((DyeColor) this.overlayTints.get(layer)).getMapColor();
                if (path != null) {
                    BufferedImage overlay = PackUtil.readImage(pack.getResource(new ResourceLocation2(path)).openStream());
                    // An overlay whose size differs from the result, or whose type is not 6, is
                    // skipped without a warning.
                    if (overlay.getWidth() == ((BufferedImage) result).getWidth() && overlay.getHeight() == ((BufferedImage) result).getHeight() && overlay.getType() == 6) {
                        for (int y = 0; y < overlay.getHeight(); ++y) {
                            for (int x = 0; x < overlay.getWidth(); ++x) {
                                int overlayRgb = overlay.getRGB(x, y);
                                // Pixels with zero alpha are left untouched. For overlay pixel
                                // 0xFF800000, the masked red 0x800000 shifts to 0x80000000, so the
                                // written pixel gets alpha 0x80 and the tinted base RGB.
                                if ((overlayRgb & -16777216) != 0) {
                                    // the overlay's red channel becomes the alpha of the tinted base pixel
                                    int alpha = (overlayRgb & 16711680) << 8 & -16777216;
                                    int baseRgb = baseImage.getRGB(x, y);
                                    int tinted = MathHelper2.multiplyColors(baseRgb, tint.colorValue);
                                    overlay.setRGB(x, y, alpha | tinted & 16777215);
                                }
                            }
                        }

                        ((BufferedImage) result).getGraphics().drawImage(overlay, 0, 0, null);
                    }
                }
            }
        } catch (IOException e) {
            logger.error(CircularBuffer.decodeXorA(CompressionRecipes.decodeStringAlt("")), e);
            return;
        }

        PackUtil.uploadImage(this.getGlId(), (BufferedImage) result);
    }

    public LayeredTexture(ResourceLocation2 baseLocation, List paths, List tints) {
        base = baseLocation;
        overlayPaths = paths;
        overlayTints = tints;
    }
}
