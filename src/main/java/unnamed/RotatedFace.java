/*
 * Builds a baked quad from an existing one, with UVs recomputed from the vertex positions. The
 * constructor works on a copy of the source vertex data and keeps the source's tint index. It
 * derives the facing from the geometry with ModelBaker.facingOf. It then overwrites u and v of all
 * four vertices by projecting each position onto the face's 0-16 grid and passing the result
 * through the given texture transform.
 */
package unnamed;

import java.util.Arrays;

public class RotatedFace extends BakedQuad {

    private final AbstractAnimatedTexture uvTransform;

    /**
     * Uses the same per-face projection as ModelBaker.setFaceUv, but without wrapping coordinates,
     * and writes back into the same vertex slot. For UP, a vertex at x = 0.5, z = 0.25 gets u = 8
     * and v = 4.
     */
    private void rotateFace(int index) {
        index = index * 7;
        float vx = Float.intBitsToFloat(this.vertexData[index]);
        float vy = Float.intBitsToFloat(this.vertexData[(index + 1)]);
        float vz = Float.intBitsToFloat(this.vertexData[(index + 2)]);

        float uv = 0.0F;
        float uv1 = 0.0F;
        switch (this.face)
        {
            case DOWN:
                uv = vx * 16.0F;
                uv1 = (1.0F - vz) * 16.0F;
                break;
            case UP:
                uv = vx * 16.0F;
                uv1 = vz * 16.0F;
                break;
            case NORTH:
                uv = (1.0F - vx) * 16.0F;
                uv1 = (1.0F - vy) * 16.0F;
                break;
            case SOUTH:
                uv = vx * 16.0F;
                uv1 = (1.0F - vy) * 16.0F;
                break;
            case WEST:
                uv = vz * 16.0F;
                uv1 = (1.0F - vy) * 16.0F;
                break;
            case EAST:
                uv = (1.0F - vz) * 16.0F;
                uv1 = (1.0F - vy) * 16.0F;
        }

        this.vertexData[(index + 4)] = Float.floatToRawIntBits(this.uvTransform.transformU(uv));
        this.vertexData[(index + 4 + 1)] = Float.floatToRawIntBits(this.uvTransform.transformV(uv1));
    }

    private void rotateAllFaces() {
        for (int i = 0; i < 4; i++)
        {
            rotateFace(i);
        }
    }

    public RotatedFace(BakedQuad quad, AbstractAnimatedTexture uvTransform) {
        super(Arrays.copyOf(quad.getVertexData(), quad.getVertexData().length), quad.tintIndex, ModelBaker.facingOf(quad.getVertexData()));
        this.uvTransform = uvTransform;

        // This call must follow the uvTransform assignment, since rotateFace reads that field.
        rotateAllFaces();
    }
}
