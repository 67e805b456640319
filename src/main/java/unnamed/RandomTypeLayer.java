/*
 * Replaces every non-zero parent cell with a random type of 1, 3 or 4 and keeps zero cells as 0.
 * Only the centre of the padded parent area is read.
 */
package unnamed;

public class RandomTypeLayer extends Layer {

    @Override
    public int[] getIntArea(int xPosition, int zPosition, int width, int length) {
        int startX = xPosition - 1;
        int startZ = zPosition - 1;
        int paddedWidth = width + 2;
        int paddedLength = length + 2;
        int[] parentArea = this.parent.getIntArea(startX, startZ, paddedWidth, paddedLength);
        int[] result = IntArrayCache.allocateIntArray(width * length);
        for (int z = 0; z < length; ++z) {
            for (int x = 0; x < width; ++x) {
                int center = parentArea[x + 1 + (z + 1) * paddedWidth];
                this.seedPosition((x + xPosition), (z + zPosition));
                // Zero cells draw no random number.
                if (center == 0) {
                    result[x + z * width] = 0;
                } else {
                    // 1 in 6 becomes 4, 1 in 6 becomes 3, the rest 1
                    int roll = this.nextInt(6);
                    // A roll of 0 gives 4, a roll of 1 gives 3, and rolls 2 to 5 give 1, so 1
                    // appears four times in six.
                    int type = roll == 0 ? 4 : (roll <= 1 ? 3 : 1);
                    result[x + z * width] = type;
                }
            }
        }

        return result;
    }

    public RandomTypeLayer(long baseSeed, Layer parentLayer) {
        super(baseSeed);
        this.parent = parentLayer;
    }
}
