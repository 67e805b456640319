/*
 * Renders a standing or wall sign and its text lines. The model is placed by metadata and drawn at
 * two-thirds scale. The same matrix is then shrunk further for text, which is centred per line and
 * drawn with depth writes off. Text is skipped when a crack overlay is drawn. The model-view push
 * and any texture-matrix push are both popped before returning.
 */
package unnamed;

import java.util.List;

import net.minecraft.command.CommandException;

import org.lwjgl.opengl.GL11;

import wellevia.client.SVertexAttrib;

public class SignRenderer extends BaseEntityRenderer {

   private final ModelSign signModel = new ModelSign();

   public void renderSign(Sign t, double x, double y, double z, float f, int fs) {
      Block3 block = t.getBlockType();

      GlStateManager2.pushMatrix();
      float scale = 0.6666667F;
      float angle;
      if(block == Registry.STANDING_SIGN) {
         GlStateManager2.translate((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
         // Standing signs use sixteen rotation steps: metadata 4 gives 4 * 360 / 16 = 90 degrees.
         angle = (float)(t.getBlockMetadata() * 360) / 16.0F;
         GlStateManager2.rotate(-angle, 0.0F, 1.0F, 0.0F);
         this.signModel.post.showModel = true;
      } else {
         int meta = t.getBlockMetadata();
         angle = 0.0F;
         // Wall metadata 2, 4 and 5 pick a facing, and other values keep 0. The sign is then moved
         // back and down and the post is hidden.
         if(meta == 2) {
            angle = 180.0F;
         }

         if(meta == 4) {
            angle = 90.0F;
         }

         if(meta == 5) {
            angle = -90.0F;
         }

         GlStateManager2.translate((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
         GlStateManager2.rotate(-angle, 0.0F, 1.0F, 0.0F);
         GlStateManager2.translate(0.0F, -0.3125F, -0.4375F);
         this.signModel.post.showModel = false;
      }

      if(fs >= 0) {
         this.bindTexture(DESTROY_STAGES[fs]);
         GlStateManager2.setMatrixMode(5890);
         GlStateManager2.pushMatrix();
         // The overlay is tiled 4 across and 2 down.
         GlStateManager2.scale(4.0F, 2.0F, 1.0F);
         GlStateManager2.translate(0.0625F, 0.0625F, 0.0625F);
         GlStateManager2.setMatrixMode(5888);
      } else {
         this.bindTexture(signTexture);
      }

      GlStateManager2.enableRescaleNormal();
      GlStateManager2.pushMatrix();
      // Negative Y and Z flip the model. The surrounding push keeps that flip away from the text.
      GlStateManager2.scale(scale, -scale, -scale);
      this.signModel.render();
      GlStateManager2.popMatrix();
      FontRenderer2 fontRenderer = this.getFontRenderer();
      // The variable is reused as the text scale: 0.015625 * 0.6667, about 0.0104.
      angle = 0.015625F * scale;
      GlStateManager2.translate(0.0F, 0.5F * scale, 0.07F * scale);
      GlStateManager2.scale(angle, -angle, angle);
      GL11.glNormal3f(0.0F, 0.0F, -1.0F * angle);
      // Depth writes are off while text is drawn and are turned back on afterwards.
      GlStateManager2.setDepthMask(false);
      int color = 0;
      if(fs < 0) {
         for(int line = 0; line < t.lines.length; ++line) {
            if(t.lines[line] != null) {
               List wrapped;
               // Each line is wrapped to width 90, and only its first wrapped piece is drawn. A
               // line that wraps to nothing draws an empty string.
               String text = (wrapped = TextWrapper.wrapFormattedText(t.lines[line], 90, fontRenderer, false, true)) != null && wrapped.size() > 0
                       ? ((Component)wrapped.get(0)).getFormattedText() : "";

               // The selected line is framed with a prefix and a suffix string before being
               // centred.
               if(line == t.selectedLine) {
                  text = (new StringBuilder()).insert(0, CommandException.e(BedRecipes.decodeString(""))).append(text).append(PlayerListEntry.decodeXorReverse(SVertexAttrib.e(""))).toString();
                  // Lines are centred horizontally and spaced 10 apart around the middle. With
                  // four lines the y values are -20, -10, 0 and 10.
                  fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, line * 10 - t.lines.length * 5, color);
               } else {
                  fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, line * 10 - t.lines.length * 5, color);
               }
            }
         }
      }

      GlStateManager2.setDepthMask(true);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager2.popMatrix();
      if(fs >= 0) {
         GlStateManager2.setMatrixMode(5890);
         GlStateManager2.popMatrix();
         GlStateManager2.setMatrixMode(5888);
      }

   }

   @Override
   public void doRender(BlockEntity te, double x, double y, double z, float p, int g) {
      this.renderSign((Sign)te, x, y, z, p, g);
   }

   private static final ResourceLocation2 signTexture = new ResourceLocation2(CommandException.e(SVertexAttrib.e("")));
}
