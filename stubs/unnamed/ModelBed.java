// Stand-in for the host game's chest model: lid, base and latch parts.
package unnamed;

public class ModelBed extends ModelBase2 {
    public ModelPart lid = new ModelPart(this, 0, 0);
    public ModelPart base = new ModelPart(this, 0, 19);
    public ModelPart latch = new ModelPart(this, 0, 0);

    public void renderModel() {
        this.lid.render(0.0625F);
        this.latch.render(0.0625F);
        this.base.render(0.0625F);
    }
}
