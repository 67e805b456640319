/*
 * Draws a camera-facing quad that lives four ticks. Its size comes from a cosine of age and its
 * alpha falls with age. Position is interpolated between ticks by the partial tick.
 */
package unnamed;

public class QuadParticle extends BaseParticle {

protected QuadParticle(World world, double d, double d1, double d2)
{
    super(world, d, d1, d2);
    maxAge = 4;
}

@Override
public void renderParticle(BufferBuilder vertexBuffer, Entity2 entity, float f, float f1, float f2, float f3, float f4, float f5)
{
    float f6 = 0.25F;
    float f7 = f6 + 0.25F;
    float f8 = 0.125F;
    float f9 = f8 + 0.25F;
    // Half-size of the quad: at age+f = 1 the argument is 0, and each further tick adds π/4 to it.
    float f10 = 7.1F * MathHelper2.cosTable(((age + f) - 1.0F) * 0.25F * 3.141593F);
    // Alpha drops 0.125 per tick from 0.6 at age+f = 1, e.g. to 0.35 at age+f = 3.
    alpha = 0.6F - (((float)(age + f) - 1.0F) * 0.25F * 0.5F);
    // Position is blended between the previous and current tick by f and made relative to the
    // camera.
    float f11 = (float)((prevPosX + (posX - prevPosX) * (double)f) - cameraX);
    float f12 = (float)((prevPosY + (posY - prevPosY) * (double)f) - cameraY);
    float f13 = (float)((prevPosZ + (posZ - prevPosZ) * (double)f) - cameraZ);
    vertexBuffer.setColor4f(colorR, colorG, colorB, alpha);
    // Texture coordinates always cover the fixed cell u 0.25 to 0.5, v 0.125 to 0.375.
    vertexBuffer.addVertexWithUv(f11 - f1 * f10 - f4 * f10, f12 - f2 * f10, (f13 - f3 * f10) - f5 * f10, f7, f9);
    vertexBuffer.addVertexWithUv(f11 - f1 * f10 + f4 * f10, f12 + f2 * f10, (f13 - f3 * f10) + f5 * f10, f7, f8);
    vertexBuffer.addVertexWithUv(f11 + f1 * f10 + f4 * f10, f12 + f2 * f10, (f13 + f3 * f10) + f5 * f10, f6, f8);
    vertexBuffer.addVertexWithUv(f11 + f1 * f10 - f4 * f10, f12 - f2 * f10, (f13 + f3 * f10) - f5 * f10, f6, f9);
}
}
