/*
 * Draws a chain of seven segments laid end to end along Z, plus three fins, reading each segment's
 * texture offset and box size from the two static tables. setRotationAngles swings every segment
 * with a wave driven by the third animation argument. It then copies onto each fin the yaw, and
 * for two fins also the X shift, of the segment that fin rides on. segmentAngles keeps each
 * segment's Z position from construction so the fins can be placed on segments 2, 4 and 1.
 */
package unnamed;

public class SegmentedTailModel2 extends ModelBase2 {

    private ModelPart[] segments;
    private ModelPart[] fins;

    private static final int[][] segmentSizes = new int[][] {
    };
    private static final int[][] segmentOffsets = new int[][] {
    };
    /**
     * Each entry holds the Z position at which segment i was placed.
     */
    private float[] segmentAngles = new float[7];

    @Override
    public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity2 par7Entity) {
        for (int i = 0; i < segments.length; i++) {
            // Segment i's phase is advanced by 0.15π·i, so the wave travels along the chain; the
            // swing grows with distance from segment 2 by a factor of 1 + |i − 2|, which is 1 at
            // segment 2 and 5 at segment 6.
            segments[i].rotateY = (MathHelper2.sinTable((par3 * 0.9F) + (i * 0.15F * (float) Math.PI)) *
                    (float) Math.PI * 0.05F) * (1 + Math.abs(i - 2));
            // The sideways shift uses the same phase but a factor of |i − 2|, so segment 2 never
            // moves in X.
            segments[i].posX = (MathHelper2.cosTable((par3 * 0.9F) + (i * 0.15F * (float) Math.PI)) *
                    (float) Math.PI * 0.2F) * Math.abs(i - 2);
        }
        // fins[0] copies only the yaw, which matches segment 2 having zero X shift.
        fins[0].rotateY = segments[2].rotateY;
        fins[1].rotateY = segments[4].rotateY;
        fins[1].posX = segments[4].posX;
        fins[2].rotateY = segments[1].rotateY;
        fins[2].posX = segments[1].posX;
    }

    public SegmentedTailModel2() {
        segments = new ModelPart[7];
        float f = -3.5F;
        for (int i = 0; i < segments.length; i++) {
            // Row i of segmentSizes gives the texture offset, and row i of segmentOffsets gives
            // the box width, height and depth; the box is centred on the pivot in X and Z.
            segments[i] = new ModelPart(this, segmentSizes[i][0], segmentSizes[i][1]);
            segments[i].addBox(segmentOffsets[i][0] * -0.5F, 0.0F, segmentOffsets[i][2] * -0.5F,
                    segmentOffsets[i][0], segmentOffsets[i][1], segmentOffsets[i][2]);
            // The pivot Y is 24 minus the segment height, so every segment's bottom sits at y 24.
            segments[i].setPosition(0.0F, 24 - segmentOffsets[i][1], f);
            segmentAngles[i] = f;
            if (i < segments.length - 1) {
                // The next Z is the current one plus half this depth plus half the next depth, so
                // consecutive segments touch: with depths 2 and 4 the step is 3.
                f += (segmentOffsets[i][2] + segmentOffsets[i + 1][2]) * 0.5F;
            }
        }

        fins = new ModelPart[3];
        fins[0] = new ModelPart(this, 20, 0);
        // Each fin takes the recorded Z of the segment it belongs to.
        fins[0].addBox(-5.0F, 0.0F, segmentOffsets[2][2] * -0.5F, 10, 8, segmentOffsets[2][2]);
        fins[0].setPosition(0.0F, 16.0F, segmentAngles[2]);
        fins[1] = new ModelPart(this, 20, 11);
        fins[1].addBox(-3.0F, 0.0F, segmentOffsets[4][2] * -0.5F, 6, 4, segmentOffsets[4][2]);
        fins[1].setPosition(0.0F, 20.0F, segmentAngles[4]);
        fins[2] = new ModelPart(this, 20, 18);
        fins[2].addBox(-3.0F, 0.0F, segmentOffsets[4][2] * -0.5F, 6, 5, segmentOffsets[1][2]);
        fins[2].setPosition(0.0F, 19.0F, segmentAngles[1]);
    }

    @Override
    public void render(Entity2 par1Entity, float par2, float par3, float par4,
                       float par5, float par6, float par7) {
        // Rotations are refreshed before any part is drawn; segments are drawn first, then fins.
        setRotationAngles(par2, par3, par4, par5, par6, par7, par1Entity);
        for (int i = 0; i < segments.length; i++) {
            segments[i].render(par7);
        }
        for (int i = 0; i < fins.length; i++) {
            fins[i].render(par7);
        }
    }
}
