/*
 * Draws a spinning head-like object: an optional brim box, then the head cube twice and a hat cube
 * once, each in a smaller, further rotated frame. The constructor places head and hat on different
 * texture regions and creates the brim only when withBrim is true.
 */
package unnamed;

import net.minecraft.optifine.CompactArrayList;

public class ModelHead extends ModelBase2 {
    private ModelPart head = new ModelPart(this, "");
    private ModelPart brim;
    private ModelPart hat;

    @Override
    public void render(Entity2 entity, float swing, float spin, float bob, float yaw, float pitch, float scale){
        GlStateManager2.pushMatrix();
        GlStateManager2.scale(2.0F, 2.0F, 2.0F);
        GlStateManager2.translate(0.0F, -0.5F, 0.0F);
        // brim is null unless the model was built with withBrim. It is drawn before the spin
        // rotation, so it does not turn.
        if (this.brim != null) {
            this.brim.render(scale);
        }

        GlStateManager2.rotate(spin, 0.0F, 1.0F, 0.0F);
        GlStateManager2.translate(0.0F, 0.8F + bob, 0.0F);
        GlStateManager2.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        this.head.render(scale);
        // Each later cube is scaled by 0.875 relative to the one before and gets another 60-degree
        // tilt and spin. The scaling compounds, so the hat ends up at 0.765625 of the first cube's
        // size.
        float shrink = 0.875F;
        GlStateManager2.scale(0.875F, 0.875F, 0.875F);
        GlStateManager2.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlStateManager2.rotate(spin, 0.0F, 1.0F, 0.0F);
        this.head.render(scale);
        GlStateManager2.scale(shrink, shrink, shrink);
        GlStateManager2.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlStateManager2.rotate(spin, 0.0F, 1.0F, 0.0F);
        this.hat.render(scale);
        GlStateManager2.popMatrix();
    }

    public ModelHead(float size, boolean withBrim) {
        this.head.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
        this.hat = new ModelPart(this, NodeProcessor2.unscrambleB(CombatTracker2.decryptStringH("")));
        this.hat.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);

        if (withBrim) {
            this.brim = new ModelPart(this, ResourcePackEntry.xorTextA(CompactArrayList.H("")));
            this.brim.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12);
        }
    }
}
