/*
 * Declares an image-to-image transform on BufferedImage plus a flush method for implementers.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageTransform
{
    BufferedImage transformImage(BufferedImage image);

    void flush();
}
