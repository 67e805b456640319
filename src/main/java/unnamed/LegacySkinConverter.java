package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class LegacySkinConverter implements ImageTransform {
    private int[] pixels;
    private int width;
    private int height;

    @Override
    public BufferedImage transformImage(BufferedImage src) {
        if (src == null)
            return null;

        width = 64;
        height = 64;

        BufferedImage dst;
        Graphics g;

        dst = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = dst.getGraphics();

        g.drawImage(src, 0, 0, null);

        if (src.getHeight() == 32) {
            // Mirror the legacy region at (0, 16) into (16, 48)
            g.drawImage(dst, 24, 48, 20, 52, 4, 16, 8, 20, null);
            g.drawImage(dst, 28, 48, 24, 52, 8, 16, 12, 20, null);
            g.drawImage(dst, 20, 52, 16, 64, 8, 20, 12, 32, null);
            g.drawImage(dst, 24, 52, 20, 64, 4, 20, 8, 32, null);
            g.drawImage(dst, 28, 52, 24, 64, 0, 20, 4, 32, null);
            g.drawImage(dst, 32, 52, 28, 64, 12, 20, 16, 32, null);
            // Mirror the legacy region at (40, 16) into (32, 48)
            g.drawImage(dst, 40, 48, 36, 52, 44, 16, 48, 20, null);
            g.drawImage(dst, 44, 48, 40, 52, 48, 16, 52, 20, null);
            g.drawImage(dst, 36, 52, 32, 64, 48, 20, 52, 32, null);
            g.drawImage(dst, 40, 52, 36, 64, 44, 20, 48, 32, null);
            g.drawImage(dst, 44, 52, 40, 64, 40, 20, 44, 32, null);
            g.drawImage(dst, 48, 52, 44, 64, 52, 20, 56, 32, null);
        }

        g.dispose();

        pixels = ((DataBufferInt) dst.getRaster().getDataBuffer()).getData();

        // Force base areas opaque; overlay areas without any transparent pixel get their alpha cleared
        makeOpaque(0, 0, 32, 16);
        makeTransparent(32, 0, 64, 32);
        makeOpaque(0, 16, 64, 32);

        makeTransparent(0, 32, 16, 48);
        makeTransparent(16, 32, 40, 48);
        makeTransparent(40, 32, 56, 48);
        makeTransparent(0, 48, 16, 64);
        makeOpaque(16, 48, 48, 64);
        makeTransparent(48, 48, 64, 64);

        return dst;
    }

    @Override
    public void flush() {
    }

    /**
     * Set alpha component of all pixels in given area to 255
     * @param x1 top-left X
     * @param y1 top-left Y
     * @param x2 bottom-right X
     * @param y2 bottom-right Y
     */
    private void makeOpaque(int x1, int y1, int x2, int y2) {
        for (int x = x1; x < x2; x++)
            for (int y = y1; y < y2; y++)
                pixels[x + y * width] |= (0xFF << 24);
    }

    /**
     * Reset alpha component of all pixels in given area to 0
     * If any transparent pixel exists in the given area, do nothing
     * @param x1 top-left X
     * @param y1 top-left Y
     * @param x2 bottom-right X
     * @param y2 bottom-right Y
     */
    private void makeTransparent(int x1, int y1, int x2, int y2) {
        if (hasTransparentPixel(x1, y1, x2, y2))
            return;

        for (int x = x1; x < x2; x++)
            for (int y = y1; y < y2; y++)
                pixels[x + y * width] &= ((0 << 24) | 0xFFFFFF);  // Mask out just the alpha component
    }

    /**
     * Check if there are any transparent pixels inside given area
     *
     * @param x1 top-left X
     * @param y1 top-left Y
     * @param x2 bottom-right X
     * @param y2 bottom-right Y
     * @return true if there is, otherwise false
     */
    private boolean hasTransparentPixel(int x1, int y1, int x2, int y2) {
        for (int x = x1; x < x2; x++)
            for (int y = y1; y < y2; y++)
                if ((pixels[x + y * width] >> 24 & 0xFF) < 128)
                    return true;

        return false;
    }
}
