/*
 * For players that pass four checks, builds a tilt transform inside a pushed matrix and applies
 * the main model head's postRender. The tilt comes from how far an interpolated renderPos trails
 * the interpolated position, plus head yaw, walking bob and sneaking. The matrix is popped at the
 * end, so no transform outlives the call.
 */
package unnamed;

public class HeadItemLayer implements LayerRenderer {
    private final PlayerRenderer renderer;

    public HeadItemLayer(PlayerRenderer rendererIn) {
        this.renderer = rendererIn;
    }

    public void renderHeadItem(AbstractClientPlayer playerIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Requires isOnBed(), not isOnLadder(), the HAT skin flag and a non-null skin location;
        // any failed check draws nothing.
        if ((playerIn.isOnBed()) && (!playerIn.isOnLadder()) && (playerIn.hasFlag(SkinPart.HAT)) && (playerIn.getSkinLocation() != null)) {
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderer.bindTexture(playerIn.getSkinLocation());
            GlStateManager2.pushMatrix();
            GlStateManager2.translate(0.0F, 0.0F, 0.125F);
            // Each delta is the interpolated renderPos minus the interpolated position on one
            // axis, both lerped with partialTicks.
            double bobPitch = playerIn.renderPosPrevX + (playerIn.renderPosX - playerIn.renderPosPrevX) * partialTicks
            		- (playerIn.lastTickPosX + (playerIn.posX - playerIn.lastTickPosX) * partialTicks);
            double meat_posYPitch = playerIn.renderPosPrevY + (playerIn.renderPosY - playerIn.renderPosPrevY) * partialTicks
            		- (playerIn.lastTickPosY + (playerIn.posY - playerIn.lastTickPosY) * partialTicks);
            double meat_posZPitch = playerIn.renderPosPrevZ + (playerIn.renderPosZ - playerIn.renderPosPrevZ) * partialTicks
            		- (playerIn.lastTickPosZ + (playerIn.posZ - playerIn.lastTickPosZ) * partialTicks);
            // limbSwing is overwritten with the interpolated head yaw in degrees; f and f1 hold
            // its cosine and negated sine, used to project the X/Z deltas.
            limbSwing = playerIn.prevHeadYaw + (playerIn.headYaw - playerIn.prevHeadYaw) * partialTicks;
            float f = MathHelper2.cosTable(limbSwing * 3.1415927F / 180.0F);
            float f1 = -MathHelper2.sinTable(limbSwing * 3.1415927F / 180.0F);
            // Vertical delta times 10, clamped to -6..32: 0.5 gives 5, while 4.0 gives 40 and
            // clamps to 32.
            float f2 = MathHelper2.clampFloat((float)meat_posYPitch * 10.0F, -6.0F, 32.0F);

            // f5 and f6 are the X/Z delta projected onto the two yaw-rotated axes, scaled by 100;
            // a negative f5 is cut to zero.
            float f5 = (float)(bobPitch * f + meat_posZPitch * f1) * 100.0F;
            float f6 = (float)(bobPitch * f1 - meat_posZPitch * f) * 100.0F;

            if (f5 < 0.0F) {
                f5 = 0.0F;
            }

            float f7 = playerIn.prevCameraBob + (playerIn.cameraBob - playerIn.prevCameraBob) * partialTicks;
            // Adds a walking bob of up to 32 degrees times the interpolated cameraBob, then 25
            // more when sneaking.
            f2 += MathHelper2.cosTable((playerIn.prevDistanceWalked + (playerIn.distanceWalked - playerIn.prevDistanceWalked) * partialTicks) * 6.0F) * 32.0F * f7;
            if (playerIn.isSneaking()) {
                f2 += 25.0F;
            }

            GlStateManager2.rotate(6.0F + f5 / 2.0F + f2, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(f6 / 2.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager2.rotate(-f6 / 2.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            this.renderer.getMainModel().head.postRender(0.0625F);
            GlStateManager2.popMatrix();
        }
    }

    @Override
    public boolean isBlendEnabled() {
        return false;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderHeadItem((AbstractClientPlayer)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
