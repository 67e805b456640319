package unnamed;

/**
 * Particle textured with a block state's particle sprite and tinted by that block's colors. The
 * constructor stores the state, looks up its sprite, copies the block's particle gravity, starts
 * the color at a 0.6 gray and halves the scale. applyBlockMapColor or applyBiomeColor then
 * multiply that gray by a packed RGB int, and renderParticle draws one camera-facing quad cut from
 * a 4-of-16 patch of the sprite.
 */
public class BlockDustParticle extends BaseParticle {
    private BlockState state;

    public BlockDustParticle applyBlockMapColor() {
        Block3 block;
        // Blocks equal to Registry.untintedBlock keep the plain gray; any other block scales each
        // channel by its byte of getRenderColor.
        if ((block = state.getBlock()) == Registry.untintedBlock) {
            return this;
        } else {
            int i = block.getRenderColor(state);
            // Each channel is one byte of the packed RRGGBB int mapped to 0..1; e.g. i = 0x80FF00
            // gives 128/255≈0.50, 1.0 and 0, so the 0.6 gray becomes 0.30, 0.6, 0.
            red *= (float)(i >> 16 & 255) / 255.0F;
            green *= (float)(i >> 8 & 255) / 255.0F;
            blue *= (float)(i & 255) / 255.0F;
            return this;
        }
    }

    public BlockDustParticle applyBiomeColor(BlockPos2 pos) {
        if (state.getBlock() == Registry.untintedBlock) {
            return this;
        } else {
            // Same tint as applyBlockMapColor but from colorMultiplier at pos; world is cast to
            // SpawnQuery, so a world not of that type throws ClassCastException.
            int i = state.getBlock().colorMultiplier((SpawnQuery) world, pos);
            red *= (float)(i >> 16 & 255) / 255.0F;
            green *= (float)(i >> 8 & 255) / 255.0F;
            blue *= (float)(i & 255) / 255.0F;
            return this;
        }
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Fallback UVs when there is no sprite: cell spriteX, spriteY of a 16-by-16 grid plus a
        // random quarter-cell offset, with a fixed small span.
        float f = (spriteX + randomU / 4.0F) / 16.0F;
        float f1 = f + 0.015609375F;
        float f2 = (spriteY + randomV / 4.0F) / 16.0F;
        float f3 = f2 + 0.015609375F;
        // Half the quad's edge length, scaled with particleScale.
        float f4 = 0.1F * particleScale;

        // With a sprite, U and V cover a quarter of its 16-unit range starting at randomU/4 and
        // randomV/4; e.g. randomU = 2 gives 8 to 12.
        if (sprite != null) {
            f = sprite.getInterpolatedU(randomU / 4.0F * 16.0F);
            f1 = sprite.getInterpolatedU((randomU + 1.0F) / 4.0F * 16.0F);
            f2 = sprite.getInterpolatedV(randomV / 4.0F * 16.0F);
            f3 = sprite.getInterpolatedV((randomV + 1.0F) / 4.0F * 16.0F);
        }

        // Position interpolated between the previous and current tick by partialTicks, then made
        // relative to the camera.
        float f5 = (float)(prevPosX + (posX - prevPosX) * (double)partialTicks - cameraX);
        float f6 = (float)(prevPosY + (posY - prevPosY) * (double)partialTicks - cameraY);
        float f7 = (float)(prevPosZ + (posZ - prevPosZ) * (double)partialTicks - cameraZ);
        buffer.setColorFloat(red, green, blue);
        // Corners are the center pushed along the rotation vectors by f4, paired with UV corners
        // (f,f3), (f,f2), (f1,f2), (f1,f3).
        buffer.addVertexWithUv(f5 - rotX * f4 - rotXY * f4, f6 - rotZ * f4, f7 - rotYZ * f4 - rotXZ * f4, f, f3);
        buffer.addVertexWithUv(f5 - rotX * f4 + rotXY * f4, f6 + rotZ * f4, f7 - rotYZ * f4 + rotXZ * f4, f, f2);
        buffer.addVertexWithUv(f5 + rotX * f4 + rotXY * f4, f6 + rotZ * f4, f7 + rotYZ * f4 + rotXZ * f4, f1, f2);
        buffer.addVertexWithUv(f5 + rotX * f4 - rotXY * f4, f6 - rotZ * f4, f7 + rotYZ * f4 - rotXZ * f4, f1, f3);
    }

    protected BlockDustParticle(World world, double x, double y, double z, double mx, double my, double mz, BlockState state) {
        super(world, x, y, z, mx, my, mz);
        this.state = state;
        // Sprite lookup goes through GameClient.getInstance(), so construction needs the client's
        // block renderer in place.
        setSprite(GameClient.getInstance().getBlockRenderer().getModelShapes().getParticleSprite(state));
        gravity = state.getBlock().particleGravity;
        blue = red = green = 0.6F;
        particleScale /= 2.0F;
    }

    @Override
    public int getRenderType() {
        return 1;
    }
}
