// Stand-in for the host game's model rotations: the unrotated one, which keeps faces, vertices and points as they are.
package unnamed;

import javax.vecmath.Matrix4d;

public enum TintProvider {
    NONE;

    public static final TintProvider IDENTITY = NONE;

    public Matrix4d getTransform() {
        Matrix4d matrix = new Matrix4d();
        matrix.setIdentity();
        return matrix;
    }

    public EnumFacing2 rotatedFace(EnumFacing2 face) {
        return face;
    }

    public EnumFacing2 getFaceByName(EnumFacing2 face) {
        return this.rotatedFace(face);
    }

    public int tint(EnumFacing2 face, int vertexIndex) {
        return vertexIndex;
    }
}
