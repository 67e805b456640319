package unnamed;

import net.minecraft.optifine.CompactArrayList;

public class ModelHead extends ModelBase2 {
    private ModelRenderer2 head = new ModelRenderer2(this, "");
    private ModelRenderer2 brim;
    private ModelRenderer2 hat;

    @Override
    public void render(Entity2 entity, float swing, float spin, float bob, float yaw, float pitch, float scale){
        GlState.pushMatrix();
        GlState.scale(2.0F, 2.0F, 2.0F);
        GlState.translate(0.0F, -0.5F, 0.0F);
        if (this.brim != null) {
            this.brim.render(scale);
        }

        GlState.rotate(spin, 0.0F, 1.0F, 0.0F);
        GlState.translate(0.0F, 0.8F + bob, 0.0F);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        this.head.render(scale);
        float shrink = 0.875F;
        GlState.scale(0.875F, 0.875F, 0.875F);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlState.rotate(spin, 0.0F, 1.0F, 0.0F);
        this.head.render(scale);
        GlState.scale(shrink, shrink, shrink);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlState.rotate(spin, 0.0F, 1.0F, 0.0F);
        this.hat.render(scale);
        GlState.popMatrix();
    }

    public ModelHead(float size, boolean withBrim) {
        this.head.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
        this.hat = new ModelRenderer2(this, NodeProcessor2.unscrambleB(CombatTracker2.decryptStringH("")));
        this.hat.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);

        if (withBrim) {
            this.brim = new ModelRenderer2(this, ResourcePackEntry.xorTextA(CompactArrayList.H("")));
            this.brim.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12);
        }
    }
}
