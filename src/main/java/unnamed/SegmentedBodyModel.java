/*
 * Builds four boxes laid out one after another along Z, each resting on Y 24. On each render it
 * twists them about Y and sways them sideways on a shared wave, with a phase step for each
 * segment.
 */
package unnamed;

public class SegmentedBodyModel extends ModelBase2 {
    private final ModelPart[] segments;

    private static final int[][] TEXTURE_OFFSETS = new int[][]{{0, 0}, {0, 5}, {0, 14}, {0, 18}};
    private static final int[][] SEGMENT_SIZES = new int[][]{{4, 3, 2}, {6, 4, 5}, {3, 3, 1}, {1, 2, 1}};
    private static final int SEGMENT_COUNT = SEGMENT_SIZES.length;

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        for (int i = 0; i < segments.length; i++) {
            segments[i].render(scale);
        }
    }

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        for (int i = 0; i < segments.length; i++) {
            // The third segment (i = 2) is the still point: its twist amplitude is the smallest at
            // 0.01 pi and its X sway is zero, and both grow with distance from it.
            segments[i].rotateY = MathHelper2.sinTable(ageInTicks * 0.9F + i * 0.15F * (float) Math.PI) * (float) Math.PI * 0.01F * (1 + Math.abs(i - 2));
            segments[i].posX = MathHelper2.cosTable(ageInTicks * 0.9F + i * 0.15F * (float) Math.PI) * (float) Math.PI * 0.1F * Math.abs(i - 2);
        }
	}

    public SegmentedBodyModel() {
        this.segments = new ModelPart[SEGMENT_COUNT];
        float zOffset = -3.5F;
        for (int i = 0; i < segments.length; ++i) {
            this.segments[i] = new ModelPart(this, TEXTURE_OFFSETS[i][0], TEXTURE_OFFSETS[i][1]);
            this.segments[i].addBox(SEGMENT_SIZES[i][0] * -0.5F, 0F, SEGMENT_SIZES[i][2] * -0.5F, SEGMENT_SIZES[i][0], SEGMENT_SIZES[i][1], SEGMENT_SIZES[i][2]);
            // Pivot Y is 24 minus the height, so every box's bottom rests at 24. zOffset advances
            // by half of each pair of depths so that neighbours touch: depths 2, 5, 1 and 1 give Z
            // positions of -3.5, 0, 3 and 4.
            this.segments[i].setPosition(0F, 24 - SEGMENT_SIZES[i][1], zOffset);
            if (i < this.segments.length - 1) {
                zOffset += (SEGMENT_SIZES[i][2] + SEGMENT_SIZES[i + 1][2]) * 0.5F;
            }
        }
    }
}
