/*
 * Holds a sign's 24x12x2 panel above its 2x14x2 post and draws both at the fixed scale 0.0625.
 */
package unnamed;

public class ModelSign extends ModelBase2 {
   public ModelPart panel;
   public ModelPart post;

   public ModelSign() {
      this.panel = new ModelPart(this, 0, 0);
      this.panel.addBox(-12.0F, -14.0F, -1.0F, 24, 12, 2, 0.0F);
      this.post = new ModelPart(this, 0, 14);
      this.post.addBox(-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F);
   }

   public void render() {
      this.panel.render(0.0625F);
      this.post.render(0.0625F);
   }
}
