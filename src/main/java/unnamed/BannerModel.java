/*
 * Builds a three-box banner mesh (flag, pole, crossbar) on a 64x64 texture and draws it at a fixed
 * 1/16 scale. render sets the flag's vertical offset back to -32 on every call before it draws the
 * parts.
 */
package unnamed;

public class BannerModel extends ModelBase2 {
   public ModelPart pole;
   public ModelPart flag;
   public ModelPart crossbar;

   public BannerModel() {
      this.textureWidth = 64;
      this.textureHeight = 64;
      this.flag = new ModelPart(this, 0, 0);
      this.flag.addBoxScaled(-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F);
      this.pole = new ModelPart(this, 44, 0);
      this.pole.addBoxScaled(-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F);
      this.crossbar = new ModelPart(this, 0, 42);
      this.crossbar.addBoxScaled(-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F);
   }

   public void render() {
      this.flag.posY = -32.0F;
      this.flag.render(0.0625F);
      this.pole.render(0.0625F);
      this.crossbar.render(0.0625F);
   }
}
