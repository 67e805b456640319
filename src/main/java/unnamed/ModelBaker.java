/*
 * Bakes one face of a box-shaped model element into a 28-int quad: four vertices of seven ints
 * each. Each vertex holds x, y and z as float bits at offsets 0 to 2, a packed color at 3, and u
 * and v at 4 and 5. bakeQuad converts the box bounds to block units and builds each corner through
 * writeVertex, which applies the optional part rotation, the tint transform, shading and UVs. It
 * then derives the facing from the resulting geometry and may recompute UVs from positions or snap
 * the vertices back onto the bounding box. The class has no instance fields, so one baker can
 * serve many calls.
 */
package unnamed;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class ModelBaker {

    /**
     * Derives a facing from the first three vertices. The normal is the cross product of (v3 - v2)
     * and (v1 - v2), normalized, and the facing whose unit normal gives the largest positive dot
     * product wins. For a quad whose normal comes out as (0, 1, 0), UP scores 1 and the other
     * facings score 0 or -1.
     */
    public static EnumFacing2 facingOf(int[] vertexData)
    {
        Vector3f v1 = new Vector3f(Float.intBitsToFloat(vertexData[0]), Float.intBitsToFloat(vertexData[1]), Float.intBitsToFloat(vertexData[2]));
        Vector3f v2 = new Vector3f(Float.intBitsToFloat(vertexData[7]), Float.intBitsToFloat(vertexData[8]), Float.intBitsToFloat(vertexData[9]));
        Vector3f v3 = new Vector3f(Float.intBitsToFloat(vertexData[14]), Float.intBitsToFloat(vertexData[15]), Float.intBitsToFloat(vertexData[16]));
        Vector3f edge = new Vector3f();
        Vector3f cross = new Vector3f();
        Vector3f normal = new Vector3f();
        edge.sub(v1, v2);
        cross.sub(v3, v2);
        normal.cross(cross, edge);
        normal.normalize();

        EnumFacing2 facing = null;
        float max = 0.0F;

        for (EnumFacing2 d : EnumFacing2.values())
        {
            Vector3i vec = d.getNormal();
            Vector3f vecNorm = new Vector3f(vec.getX(), vec.getY(), vec.getZ());

            float dn = normal.dot(vecNorm);
            // Strict greater-than keeps the first facing in enum order on a tie, and max starting
            // at 0 rules out facings the normal points away from.
            if ((dn >= 0.0F) && (dn > max))
            {
                max = dn;
                facing = d;
            }
        }

        // A zero-length normal from collinear or repeated points leaves no positive score, so UP
        // is returned.
        if (facing == null)
        {
            return EnumFacing2.UP;
        }

        return facing;
    }

    /**
     * Recomputes every vertex's UV from its position via setFaceUv; face selects the projection,
     * and uv decides which slot each result lands in.
     */
    public void rotateUvs(int[] vertexData, EnumFacing2 face, BlockFaceUv uv, AbstractAnimatedTexture uvTransform)
    {
        for (int i = 0; i < 4; i++)
        {
            setFaceUv(i, vertexData, face, uv, uvTransform);
        }
    }

    /**
     * 1 / cos(pi/8) - 1 is about 0.0824 and 1 / cos(pi/4) - 1 is about 0.4142. applyPartRotation
     * adds 1 to these to stretch the two axes perpendicular to a 22.5- or 45-degree rotation.
     */
    private static final double cos22Factor = 1.0D / Math.cos(0.39269908169872414D) - 1.0D;
    private static final double cos45Factor = 1.0D / Math.cos(0.7853981633974483D) - 1.0D;

    /**
     * Collapses the quad onto its axis-aligned bounding box. It measures the min and max of each
     * coordinate over the four vertices, then rewrites each vertex as the box corner that
     * FaceVertexTable assigns to this face and slot.
     */
    private void computeFaceUvs(final int[] vertexData, EnumFacing2 face)
    {
        // The untouched copy is needed because vertexData is overwritten below while original
        // positions and UVs are still being looked up.
        int[] data = new int[vertexData.length];
        System.arraycopy(vertexData, 0, data, 0, vertexData.length);

        // Slots follow the layout of boundsToArray: minimum x, y, z under PARTICLE_PASS,
        // TRANSLUCENT_PASS and SOLID_PASS, and maximum x, y, z under ENTITY_PASS, BLOCK_PASS and
        // SHADOW_PASS. They are seeded with 999 and -999 so real coordinates replace them.
        float[] src = new float[EnumFacing2.values().length];
        src[RenderPassIds.PARTICLE_PASS] = 999.0F;
        src[RenderPassIds.TRANSLUCENT_PASS] = 999.0F;
        src[RenderPassIds.SOLID_PASS] = 999.0F;
        src[RenderPassIds.ENTITY_PASS] = -999.0F;
        src[RenderPassIds.BLOCK_PASS] = -999.0F;
        src[RenderPassIds.SHADOW_PASS] = -999.0F;

        for (int i = 0; i < 4; i++)
        {
            int j = i * 7;
            float vx = Float.intBitsToFloat(data[j]);
            float vy = Float.intBitsToFloat(data[(j + 1)]);
            float vz = Float.intBitsToFloat(data[(j + 2)]);

            if (vx < src[RenderPassIds.PARTICLE_PASS]) src[RenderPassIds.PARTICLE_PASS] = vx;
            if (vy < src[RenderPassIds.TRANSLUCENT_PASS]) src[RenderPassIds.TRANSLUCENT_PASS] = vy;
            if (vz < src[RenderPassIds.SOLID_PASS]) src[RenderPassIds.SOLID_PASS] = vz;
            if (vx > src[RenderPassIds.ENTITY_PASS]) src[RenderPassIds.ENTITY_PASS] = vx;
            if (vy > src[RenderPassIds.BLOCK_PASS]) src[RenderPassIds.BLOCK_PASS] = vy;
            if (vz > src[RenderPassIds.SHADOW_PASS]) { src[RenderPassIds.SHADOW_PASS] = vz;
            }
        }

        // Snap each vertex to the bounding box corner of this face and take over the UV of the matching original vertex.
        FaceVertexTable faceVertexTable = FaceVertexTable.forFace(face);
        for (int i = 0; i < 4; i++)
        {
            int j = i * 7;
            RgbTriple colorTriple = faceVertexTable.get(i);

            float fx = src[colorTriple.red];
            float fy = src[colorTriple.green];
            float fz = src[colorTriple.blue];

            vertexData[j] = Float.floatToRawIntBits(fx);
            vertexData[(j + 1)] = Float.floatToRawIntBits(fy);
            vertexData[(j + 2)] = Float.floatToRawIntBits(fz);

            // Every original vertex whose position approximately equals the new corner hands over
            // its u and v, and the last match wins. With no match, the vertex keeps the UV already
            // in vertexData.
            for (int k = 0; k < 4; k++)
            {
                int l = k * 7;
                float ux = Float.intBitsToFloat(data[l]);
                float uy = Float.intBitsToFloat(data[(l + 1)]);
                float uz = Float.intBitsToFloat(data[(l + 2)]);

                if ((!MathHelper2.approxEqual(fx, ux)) || (!MathHelper2.approxEqual(fy, uy)) || (!MathHelper2.approxEqual(fz, uz)))
                {
                    continue;
                }
                vertexData[(j + 4)] = data[(l + 4)];
                vertexData[(j + 4 + 1)] = data[(l + 4 + 1)];
            }
        }
    }

    private Matrix4d rotationMatrix(AxisAngle4d rotation)
    {
        Matrix4d matrix = identityMatrix();
        matrix.setRotation(rotation);
        return matrix;
    }

    /**
     * Fixed brightness per facing: 1.0 on top, 0.8 on north and south, 0.6 on west and east, and
     * 0.5 underneath.
     */
    private float shadeFactor(EnumFacing2 dir)
    {
        switch (dir)
        {
            case DOWN:
                return 0.5F;
            case UP:
                return 1.0F;
            case NORTH:
            case SOUTH:
                return 0.8F;
            case WEST:
            case EAST:
                return 0.6F;
        }
        return 1.0F;
    }

    /**
     * With TintProvider.NONE the color comes back unchanged and point is left alone. Otherwise
     * point is transformed in place by the provider's matrix about the block center (0.5, 0.5,
     * 0.5) with unit scale, and the provider's tint for the face and color is returned. The block
     * argument is not read.
     */
    public int tintColor(Vector3d point, EnumFacing2 face, int color, TintProvider tintProvider, boolean block)
    {
        if (tintProvider == TintProvider.NONE) {
            return color;
        }
        Vector3d halfCube = new Vector3d(0.5D, 0.5D, 0.5D);
        Vector3d unitScale = new Vector3d(1.0D, 1.0D, 1.0D);

        transformPoint(point, halfCube, tintProvider.getTransform(), unitScale);

        return tintProvider.tint(face, color);
    }

    /**
     * Rotates point in place about the rotation's origin by its angle in degrees around one axis,
     * optionally stretching the other two axes. A null rotation leaves point unchanged.
     */
    private void applyPartRotation(Vector3d point, ElementRotation rotation)
    {
        if (rotation == null)
        {
            return;
        }

        Matrix4d matrix = identityMatrix();
        // The rotation axis gets 0 here so that, after rescaling and adding 1, it keeps a factor
        // of 1 while the other two axes grow.
        Vector3d scale = new Vector3d(0.0D, 0.0D, 0.0D);
        switch (rotation.axis)
        {
            case X:
                // 0.017453292519943295 is pi / 180, which converts degrees to radians; 45 becomes
                // about 0.785.
                matrix.mul(rotationMatrix(new AxisAngle4d(1.0D, 0.0D, 0.0D, rotation.angle * 0.017453292519943295D)));
                scale.set(0.0D, 1.0D, 1.0D);
                break;
            case Y:
                matrix.mul(rotationMatrix(new AxisAngle4d(0.0D, 1.0D, 0.0D, rotation.angle * 0.017453292519943295D)));
                scale.set(1.0D, 0.0D, 1.0D);
                break;
            case Z:
                matrix.mul(rotationMatrix(new AxisAngle4d(0.0D, 0.0D, 1.0D, rotation.angle * 0.017453292519943295D)));
                scale.set(1.0D, 1.0D, 0.0D);
        }

        if (rotation.rescale)
        {
            // Only an exact magnitude of 22.5 takes the smaller factor; every other angle takes
            // the 45-degree one. For a 45-degree Y rotation the scale becomes about (1.414, 1,
            // 1.414).
            if (Math.abs(rotation.angle) == 22.5F)
            {
                scale.scale(cos22Factor);
            } else {
                scale.scale(cos45Factor);
            }
            scale.add(new Vector3d(1.0D, 1.0D, 1.0D));
        } else {
            scale.set(new Vector3d(1.0D, 1.0D, 1.0D));
        }
        transformPoint(point, new Vector3d(rotation.origin), matrix, scale);
    }

    /**
     * Allocates four vertices of seven ints and fills each through writeVertex; the slot each
     * vertex lands in comes from the value tintColor returns.
     */
    private int[] buildVertexData(ModelBlockFace info, AbstractAnimatedTexture uvVec, EnumFacing2 stateFacing, float[] bounds, TintProvider tint, ElementRotation rotation, boolean block, boolean shade)
    {
        int[] vertexData = new int[28];
        for (int i = 0; i < 4; i++)
        {
            writeVertex(vertexData, i, stateFacing, info, bounds, uvVec, tint, rotation, block, shade);
        }
        return vertexData;
    }

    /**
     * Works in place: shifts point so origin sits at zero, applies transform, scales per
     * component, then shifts back. Scaling comes after the matrix, so it acts along the fixed
     * axes, not the rotated ones. With origin (0.5, 0.5, 0.5), an identity matrix and scale (2, 1,
     * 1), x = 1 becomes 1.5.
     */
    private void transformPoint(Vector3d point, Vector3d origin, Matrix4d transform, Vector3d scale)
    {
        point.sub(origin);
        transform.transform(point);
        point.x *= scale.x;
        point.y *= scale.y;
        point.z *= scale.z;
        point.add(origin);
    }

    /**
     * Derives a vertex's UV on a 0-16 grid from its position for the given face. The transformed u
     * and v go into the slot chosen by uv.unrotateIndex, which may differ from the vertex that was
     * read.
     */
    private void setFaceUv(int vertex, int[] vertexData, EnumFacing2 facing, BlockFaceUv uv, AbstractAnimatedTexture uvVec)
    {
        int offset = 7 * vertex;
        float vertexX = Float.intBitsToFloat(vertexData[offset]);
        float vertexY = Float.intBitsToFloat(vertexData[(offset + 1)]);
        float vertexZ = Float.intBitsToFloat(vertexData[(offset + 2)]);
        // Sanitize the vertex coordinates by wrapping them to within
        // the standardized 0-1 block boundaries.
        float epsilon = 0.1f;

        // Only coordinates outside the range -0.1 to 1.1 are shifted by their floorToInt value;
        // coordinates within that margin are used as they are.
        if (vertexX < -epsilon || vertexX >= 1 + epsilon) {
            vertexX -= MathHelper2.floorToInt(vertexX);
        }

        if (vertexY < -epsilon || vertexY >= 1 + epsilon) {
            vertexY -= MathHelper2.floorToInt(vertexY);
        }

        if (vertexZ < -epsilon || vertexZ >= 1 + epsilon) {
            vertexZ -= MathHelper2.floorToInt(vertexZ);
        }
        float unitU = 0.0F;
        float unitV = 0.0F;
        // Each face projects two coordinates onto 0-16, flipping where needed. On NORTH, a vertex
        // at x = 0.25, y = 1 gets u = 12 and v = 0.
        switch (facing)
        {
            case DOWN:
                unitU = vertexX * 16.0F;
                unitV = (1.0F - vertexZ) * 16.0F;
                break;
            case UP:
                unitU = vertexX * 16.0F;
                unitV = vertexZ * 16.0F;
                break;
            case NORTH:
                unitU = (1.0F - vertexX) * 16.0F;
                unitV = (1.0F - vertexY) * 16.0F;
                break;
            case SOUTH:
                unitU = vertexX * 16.0F;
                unitV = (1.0F - vertexY) * 16.0F;
                break;
            case WEST:
                unitU = vertexZ * 16.0F;
                unitV = (1.0F - vertexY) * 16.0F;
                break;
            case EAST:
                unitU = (1.0F - vertexZ) * 16.0F;
                unitV = (1.0F - vertexY) * 16.0F;
        }

        int dst = 7 * uv.unrotateIndex(vertex);

        vertexData[(dst + 4)] = Float.floatToRawIntBits(uvVec.transformU(unitU));
        vertexData[(dst + 4 + 1)] = Float.floatToRawIntBits(uvVec.transformV(unitV));
    }

    /**
     * Divides the from and to corners by 16, turning model units into block units; a to of (16, 8,
     * 16) gives maxima 1.0, 0.5 and 1.0. The six values sit in the index slots that computeFaceUvs
     * also uses, and FaceVertexTable entries pick from them by index.
     */
    private float[] boundsToArray(Vector3f start, Vector3f end)
    {
        float[] result = new float[EnumFacing2.values().length];
        result[RenderPassIds.PARTICLE_PASS] = (start.x / 16.0F);
        result[RenderPassIds.TRANSLUCENT_PASS] = (start.y / 16.0F);
        result[RenderPassIds.SOLID_PASS] = (start.z / 16.0F);
        result[RenderPassIds.ENTITY_PASS] = (end.x / 16.0F);
        result[RenderPassIds.BLOCK_PASS] = (end.y / 16.0F);
        result[RenderPassIds.SHADOW_PASS] = (end.z / 16.0F);
        return result;
    }

    private void writeVertex(int[] vertices, int index, EnumFacing2 face, ModelBlockFace info, float[] bounds, AbstractAnimatedTexture uvVec, TintProvider tintProvider, ElementRotation rotation, boolean rotateUvs, boolean uvShade)
    {
        boolean shade = uvShade;

        EnumFacing2 targetFt = tintProvider.rotatedFace(face);
        // Shaded vertices get the gray for the provider's rotated face. Unshaded ones get -1,
        // every bit set, which as a packed ARGB int is opaque white.
        int col = shade ? shadeColor(targetFt) : -1;

        FaceVertexTable abt = FaceVertexTable.forFace(face);
        RgbTriple triple = abt.get(index);
        // The triple's red, green and blue fields are indices into bounds, so each corner of the
        // face is chosen as a mix of minimum and maximum coordinates.
        Vector3d pos = new Vector3d(bounds[triple.red], bounds[triple.green], bounds[triple.blue]);

        applyPartRotation(pos, rotation);
        // The vertex index goes in as the color argument, and writeVertexData uses the result as
        // the slot to write; with TintProvider.NONE that slot is index itself. The position was
        // rotated first and is then moved by the tint transform, so the stored position has both
        // applied.
        int newCol = tintColor(pos, face, index, tintProvider, rotateUvs);
        writeVertexData(vertices, newCol, index, pos, col, uvVec, info.uv);
    }

    /**
     * Writes one vertex of seven ints at newCol * 7: the position as float bits, the packed color,
     * then u and v read from uv for storeIndex and passed through uvVec. Offset 6 is not written
     * and stays 0 from the freshly allocated array.
     */
    private void writeVertexData(int[] data, int newCol, int storeIndex, Vector3d pos, int col, AbstractAnimatedTexture uvVec, BlockFaceUv uv)
    {
        int offs = newCol * 7;
        data[offs] = Float.floatToRawIntBits((float)pos.x);
        data[(offs + 1)] = Float.floatToRawIntBits((float)pos.y);
        data[(offs + 2)] = Float.floatToRawIntBits((float)pos.z);
        data[(offs + 3)] = col;
        data[(offs + 4)] = Float.floatToRawIntBits(uvVec.transformU(uv.getU(storeIndex)));

        data[(offs + 4 + 1)] = Float.floatToRawIntBits(uvVec.transformV(uv.getV(storeIndex)));
    }

    public BakedQuad bakeQuad(Vector3f posFrom, Vector3f posTo, ModelBlockFace info, AbstractAnimatedTexture uvVec, EnumFacing2 stateFacing, TintProvider tint, ElementRotation rotation, boolean block, boolean shade)
    {
        float[] bounds = boundsToArray(posFrom, posTo);
        int[] vertices = buildVertexData(info, uvVec, stateFacing, bounds, tint, rotation, block, shade);
        // The facing comes from the finished geometry, so a rotated part can face a different way
        // than stateFacing.
        EnumFacing2 direction = facingOf(vertices);

        // With block set, UVs are recomputed from positions, replacing the ones read from the
        // face's UV data.
        if (block)
        {
            rotateUvs(vertices, direction, info.uv, uvVec);
        }
        // Only unrotated parts are snapped back onto their bounding box; rotated ones keep their
        // rotated corners.
        if (rotation == null)
        {
            computeFaceUvs(vertices, direction);
        }
        return new BakedQuad(vertices, info.tintIndex, direction);
    }

    private Matrix4d identityMatrix()
    {
        Matrix4d matrix = new Matrix4d();
        matrix.setIdentity();
        return matrix;
    }

    private int shadeColor(EnumFacing2 direction)
    {
        float factor = shadeFactor(direction);
        // Scales the brightness to 0-255 and copies it into red, green and blue with full alpha.
        // 0.8 gives 204, packed as 0xFFCCCCCC, and 0.5 gives 127 after truncation.
        int c = MathHelper2.clampInt((int)(factor * 255.0F), 0, 255);
        return 0xFF000000 | c << 16 | c << 8 | c;
    }
}
