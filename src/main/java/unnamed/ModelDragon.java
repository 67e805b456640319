/*
 * Draws a winged dragon from nested model parts. The constructor registers texture offsets, then
 * builds a head with a jaw, one neck segment, a body, a wing with a tip, and front and hind leg
 * chains, attaching each child to its parent. render needs the entity to be a DragonEntity and
 * uses the partialTicks stored by setLivingAnimations. It animates from the interpolated wing
 * phase and the entity's position history: the single neck part is drawn five times as a chain,
 * then the head, body, wings and legs (the last two twice with an X mirror), then the same neck
 * part twelve times as the tail.
 */
package unnamed;

import net.minecraft.entity.ai.EntityLookHelper;

import wellevia.client.ShadersRender;

public class ModelDragon extends ModelBase2 {

    private ModelPart wing;
    private ModelPart jaw;
    private ModelPart body;
    private ModelPart head;
    private ModelPart frontFoot;
    private ModelPart neck;
    private ModelPart hindLowerLeg;
    private ModelPart hindLeg;
    private ModelPart wingTip;
    private ModelPart frontLowerLeg;
    private ModelPart frontLeg;
    private ModelPart hindFoot;
    /**
     * Read throughout render. It holds whatever setLivingAnimations last stored, and the Java
     * default of 0 if that was never called.
     */
    private float partialTicks;

    /**
     * Brings an angle in degrees into [-180, 180); for example 270 becomes -90, -190 becomes 170
     * and 180 becomes -180. The loops handle any number of full turns.
     */
    private float wrapDegrees(double angle) {
        while (angle >= 180.0) angle -= 360.0;
        while (angle < -180.0) angle += 360.0;
        return (float) angle;
    }

    /**
     * Stores the partial tick time used by the next render call.
     */
    @Override
    public void setLivingAnimations(EntityLivingBase2 entity, float swing, float swingAmount, float partialTickTime){
        this.partialTicks = partialTickTime;
    }

    public ModelDragon(float size) {
        this.textureWidth = 256;
        this.textureHeight = 256;
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 0, 0);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), -56, 88);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), -56, 144);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 0, 0);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 112, 0);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 196, 0);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 112, 30);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 112, 88);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 176, 44);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 176, 65);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 112, 104);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 112, 136);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 144, 104);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 192, 104);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 226, 138);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 220, 53);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 0, 0);
        this.setTextureOffset(TextUnmasker.unmask(ShadersRender.H("")), 48, 0);
        this.setTextureOffset(StringDecoder.decode(EntityLookHelper.H("")), 112, 0);
        // Shifts the head boxes and the jaw pivot 16 units toward -Z, so the head sits ahead of
        // its pivot; the main head box starts at z -24.
        float zOffset = -16.0F;
        this.head = new ModelPart(this, TextUnmasker.unmask(ShadersRender.H("")));
        this.head.addNamedBox(StringDecoder.decode(EntityLookHelper.H("")), -6.0F, -1.0F, -8.0F + zOffset, 12, 5, 16);
        this.head.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -8.0F, -8.0F, 6.0F + zOffset, 16, 16, 16);
        // Boxes added between these two flag changes are created while the part's mirror flag is
        // set.
        this.head.mirror = true;
        this.head.addNamedBox("", -5.0F, -12.0F, 12.0F + zOffset, 2, 4, 6);
        this.head.addNamedBox(StringDecoder.decode(EntityLookHelper.H("")), -5.0F, -3.0F, -6.0F + zOffset, 2, 2, 4);
        this.head.mirror = false;
        this.head.addNamedBox("", 3.0F, -12.0F, 12.0F + zOffset, 2, 4, 6);
        this.head.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), 3.0F, -3.0F, -6.0F + zOffset, 2, 2, 4);
        this.jaw = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.jaw.setPosition(0.0F, 4.0F, 8.0F + zOffset);
        this.jaw.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -6.0F, 0.0F, -16.0F, 12, 4, 16);
        // render never draws the jaw directly; it is drawn only through head.render after this
        // attachment, with only its rotateX changed per frame.
        this.head.addChild(this.jaw);
        this.neck = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.neck.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -5.0F, -5.0F, -5.0F, 10, 10, 10);
        this.neck.addNamedBox("", -1.0F, -9.0F, -3.0F, 2, 4, 6);
        this.body = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.body.setPosition(0.0F, 4.0F, 8.0F);
        this.body.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -12.0F, 0.0F, -16.0F, 24, 24, 64);
        this.body.addNamedBox("", -1.0F, -6.0F, -10.0F, 2, 6, 12);
        this.body.addNamedBox("", -1.0F, -6.0F, 10.0F, 2, 6, 12);
        this.body.addNamedBox("", -1.0F, -6.0F, 30.0F, 2, 6, 12);
        // Only one wing and one set of legs are built; render draws them a second time under a
        // negative X scale for the other side.
        this.wing = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.wing.setPosition(-12.0F, 5.0F, 2.0F);
        this.wing.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -56.0F, -4.0F, -4.0F, 56, 8, 8);
        this.wing.addNamedBox(StringDecoder.decode(EntityLookHelper.H("")), -56.0F, 0.0F, 2.0F, 56, 0, 56);
        this.wingTip = new ModelPart(this, TextUnmasker.unmask(ShadersRender.H("")));
        this.wingTip.setPosition(-56.0F, 0.0F, 0.0F);
        this.wingTip.addNamedBox(StringDecoder.decode(EntityLookHelper.H("")), -56.0F, -2.0F, -2.0F, 56, 4, 4);
        this.wingTip.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -56.0F, 0.0F, 2.0F, 56, 0, 56);
        this.wing.addChild(this.wingTip);
        this.frontLeg = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.frontLeg.setPosition(-12.0F, 20.0F, 2.0F);
        this.frontLeg.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -4.0F, -4.0F, -4.0F, 8, 24, 8);
        this.frontLowerLeg = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.frontLowerLeg.setPosition(0.0F, 20.0F, -1.0F);
        this.frontLowerLeg.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -3.0F, -1.0F, -3.0F, 6, 24, 6);
        // Each leg is a three-level chain (upper leg, lower leg, foot), so render calls only
        // frontLeg.render and hindLeg.render.
        this.frontLeg.addChild(this.frontLowerLeg);
        this.frontFoot = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.frontFoot.setPosition(0.0F, 23.0F, 0.0F);
        this.frontFoot.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -4.0F, 0.0F, -12.0F, 8, 4, 16);
        this.frontLowerLeg.addChild(this.frontFoot);
        this.hindLeg = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.hindLeg.setPosition(-16.0F, 16.0F, 42.0F);
        this.hindLeg.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -8.0F, -4.0F, -8.0F, 16, 32, 16);
        this.hindLowerLeg = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.hindLowerLeg.setPosition(0.0F, 32.0F, -4.0F);
        this.hindLowerLeg.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -6.0F, -2.0F, 0.0F, 12, 32, 12);
        this.hindLeg.addChild(this.hindLowerLeg);
        this.hindFoot = new ModelPart(this, StringDecoder.decode(EntityLookHelper.H("")));
        this.hindFoot.setPosition(0.0F, 31.0F, 4.0F);
        this.hindFoot.addNamedBox(TextUnmasker.unmask(ShadersRender.H("")), -9.0F, 0.0F, -20.0F, 18, 6, 24);
        this.hindLowerLeg.addChild(this.hindFoot);
    }

    @Override
    public void render(Entity2 entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale){
        GlStateManager2.pushMatrix();
        // The cast throws ClassCastException for any other entity type.
        DragonEntity mobDragon = (DragonEntity) entity;
        // Linear interpolation of the wing phase; for example prev 0.2, current 0.3 and
        // partialTicks 0.5 give 0.25.
        float animProgress = mobDragon.prevWingPhase + (mobDragon.wingPhase - mobDragon.prevWingPhase) * this.partialTicks;
        // sin ranges over -1..1, so the jaw opens between 0 and 0.4 radians.
        this.jaw.rotateX = (float)(Math.sin((double)(animProgress * (float)Math.PI * 2.0F)) + 1.0D) * 0.2F;
        // The sine shifted by 1 radian plus 1 lies in 0..2, and (b*b + 2b)*0.05 maps that to
        // 0..0.4; b = 1 gives 0.15.
        float bob = (float)(Math.sin((double)(animProgress * (float)Math.PI * 2.0F - 1.0F)) + 1.0D);
        bob = (bob * bob * 1.0F + bob * 2.0F) * 0.05F;
        GlStateManager2.translate(0.0F, bob - 2.0F, -3.0F);
        GlStateManager2.rotate(bob * 2.0F, 1.0F, 0.0F, 0.0F);
        float segY = -30.0F;
        float segX = 0.0F;
        float angleScale = 1.5F;
        // Neck angles are measured relative to history entry 6. Across this method, index 0 of a
        // history entry is treated as an angle in degrees and index 1 feeds the pitch.
        double[] baseOffsets = mobDragon.getHistoricalPosition(6, this.partialTicks);
        // bodyRoll is the wrapped yaw change between entries 5 and 10, and baseYaw adds half of it
        // to entry 5.
        float bodyRoll = this.wrapDegrees(mobDragon.getHistoricalPosition(5, this.partialTicks)[0] - mobDragon.getHistoricalPosition(10, this.partialTicks)[0]);
        float baseYaw = this.wrapDegrees(mobDragon.getHistoricalPosition(5, this.partialTicks)[0] + bodyRoll / 2.0F);
        segY += 2.0F;
        float phase = animProgress * (float)Math.PI * 2.0F;
        // The neck chain starts at (0, 20, -12); segX, segY and segZ then carry each segment's end
        // point on to the next.
        segY = 20.0F;
        float segZ = -12.0F;

        // neck segments, each placed at the end of the previous one
        for (int i = 0; i < 5; ++i) {
            // Segment i reads entry 5-i, so the segment nearest the head (i=4) reads entry 1.
            // Degree differences become radians scaled by 1.5, pitch gets an extra 5x, and a
            // 0.15-amplitude cosine wave steps 0.45 rad per segment.
            double[] offsets = mobDragon.getHistoricalPosition(5 - i, this.partialTicks);
            float wave = (float)Math.cos(i * 0.45F + phase) * 0.15F;
            this.neck.rotateY = this.wrapDegrees(offsets[0] - baseOffsets[0]) * (float)Math.PI / 180.0F * angleScale;
            this.neck.rotateX = wave + (float)(offsets[1] - baseOffsets[1]) * (float)Math.PI / 180.0F * angleScale * 5.0F;
            this.neck.rotateZ = -this.wrapDegrees(offsets[0] - baseYaw) * (float)Math.PI / 180.0F * angleScale;
            this.neck.posY = segY;
            this.neck.posZ = segZ;
            this.neck.posX = segX;
            // Advances 10 units along the segment's direction. With zero rotations segZ drops by
            // 10 each time, so five straight segments end at z -62.
            segY = (float)((double)segY + Math.sin((double)this.neck.rotateX) * 10.0D);
            segZ = (float)((double)segZ - Math.cos((double)this.neck.rotateY) * Math.cos((double)this.neck.rotateX) * 10.0D);
            segX = (float)((double)segX - Math.sin((double)this.neck.rotateY) * Math.cos((double)this.neck.rotateX) * 10.0D);
            // The same part is reposed and drawn on every pass, so after the loop its rotation
            // fields hold the last segment's values.
            this.neck.render(scale);
        }

        // The head sits at the end of the neck chain and uses history entry 0 with a factor of 1
        // instead of 1.5.
        this.head.posY = segY;
        this.head.posZ = segZ;
        this.head.posX = segX;
        double[] headOffsets = mobDragon.getHistoricalPosition(0, this.partialTicks);
        this.head.rotateY = this.wrapDegrees(headOffsets[0] - baseOffsets[0]) * (float)Math.PI / 180.0F * 1.0F;
        this.head.rotateZ = -this.wrapDegrees(headOffsets[0] - baseYaw) * (float)Math.PI / 180.0F * 1.0F;
        this.head.render(scale);
        // The nested matrix rolls the body, wings and legs by -bodyRoll*1.5 degrees about Z. The
        // rotation pivots at y 1 by translating up, rotating, then translating back.
        GlStateManager2.pushMatrix();
        GlStateManager2.translate(0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(-bodyRoll * angleScale * 1.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.translate(0.0F, -1.0F, 0.0F);
        this.body.rotateZ = 0.0F;
        this.body.render(scale);

        // second pass draws the mirrored side
        for (int j = 0; j < 2; ++j) {
            GlStateManager2.enableCull();
            float wingPhase = animProgress * (float)Math.PI * 2.0F;
            // The wing swings between about -0.075 and 0.325 rad on X and flaps on Z; the tip
            // follows a sine shifted by 2 rad.
            this.wing.rotateX = 0.125F - (float)Math.cos((double)wingPhase) * 0.2F;
            this.wing.rotateY = 0.25F;
            this.wing.rotateZ = (float)(Math.sin((double)wingPhase) + 0.125D) * 0.8F;
            this.wingTip.rotateZ = -(float)(Math.sin((double)(wingPhase + 2.0F)) + 0.5D) * 0.75F;
            // Legs keep fixed base angles, nudged by bob*0.1 so they move with the body bob.
            this.hindLeg.rotateX = 1.0F + bob * 0.1F;
            this.hindLowerLeg.rotateX = 0.5F + bob * 0.1F;
            this.hindFoot.rotateX = 0.75F + bob * 0.1F;
            this.frontLeg.rotateX = 1.3F + bob * 0.1F;
            this.frontLowerLeg.rotateX = -0.5F - bob * 0.1F;
            this.frontFoot.rotateX = 0.75F + bob * 0.1F;
            this.wing.render(scale);
            this.frontLeg.render(scale);
            this.hindLeg.render(scale);
            GlStateManager2.scale(-1.0F, 1.0F, 1.0F);

            if (j == 0) {
                // The negative scale reverses the winding order, so the culled face is switched
                // before the mirrored pass.
                GlStateManager2.cullFace(1028);
            }
        }

        // Popping the matrix drops both the roll and the mirror scale; the cull face is then set
        // to 1029 and culling turned off before the tail is drawn.
        GlStateManager2.popMatrix();
        GlStateManager2.cullFace(1029);
        GlStateManager2.disableCull();
        // Starts at zero because of the 0.0 factor; the loop below then adds to it.
        float tailWave = -((float)Math.sin((double)(animProgress * (float)Math.PI * 2.0F))) * 0.0F;
        phase = animProgress * (float)Math.PI * 2.0F;
        segY = 10.0F;
        segZ = 60.0F;
        segX = 0.0F;
        // The tail starts at (0, 10, 60) and is measured relative to history entry 11.
        baseOffsets = mobDragon.getHistoricalPosition(11, this.partialTicks);

        // tail segments, reusing the neck part
        for (int k = 0; k < 12; ++k) {
            // Segment k reads entries 12 to 23. The added 180 degrees points each segment
            // backward: with no yaw change rotateY is π, cos is -1, and segZ grows by 10 per
            // segment, reaching 180 after twelve. tailWave accumulates, so the sway grows toward
            // the tip.
            double[] tailOffsets = mobDragon.getHistoricalPosition(12 + k, this.partialTicks);
            tailWave = (float)((double)tailWave + Math.sin(k * 0.45F + phase) * 0.05000000074505806D);
            this.neck.rotateY = (this.wrapDegrees(tailOffsets[0] - baseOffsets[0]) * angleScale + 180.0F) * (float)Math.PI / 180.0F;
            this.neck.rotateX = tailWave + (float)(tailOffsets[1] - baseOffsets[1]) * (float)Math.PI / 180.0F * angleScale * 5.0F;
            this.neck.rotateZ = this.wrapDegrees(tailOffsets[0] - baseYaw) * (float)Math.PI / 180.0F * angleScale;
            this.neck.posY = segY;
            this.neck.posZ = segZ;
            this.neck.posX = segX;
            segY = (float)((double)segY + Math.sin((double)this.neck.rotateX) * 10.0D);
            segZ = (float)((double)segZ - Math.cos((double)this.neck.rotateY) * Math.cos((double)this.neck.rotateX) * 10.0D);
            segX = (float)((double)segX - Math.sin((double)this.neck.rotateY) * Math.cos((double)this.neck.rotateX) * 10.0D);
            this.neck.render(scale);
        }

        // Balances the pushMatrix at the start of render.
        GlStateManager2.popMatrix();
    }
}
