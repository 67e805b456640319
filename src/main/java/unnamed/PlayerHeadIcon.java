/*
 * The constructor keeps the objective's child names that the net handler has player info for and
 * picks one at random for the face. It falls back to a default skin when none match. Selecting the
 * entry opens a PlayerListGroup over the matched players, and the entry is enabled only when at
 * least one was found.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Pager entry for an ScoreObjective2 whose children are player names; its icon is the face of one of those
 * players who currently has player info.
 */
class PlayerHeadIcon implements PagerEntry {
   private final ResourceLocation2 skinTexture;
   private final List candidates;
   final WorldListGroup owner;
   private final ScoreObjective2 resources;

   @Override
   public Component getLabel() {
      return new ConstantTextValue(this.resources.getDisplayName());
   }

   @Override
   public void onSelect(Pager pager) {
      pager.setGroup(new PlayerListGroup(this.candidates));
   }

   @Override
   public boolean isEnabled() {
      return !this.candidates.isEmpty();
   }

   @Override
   public void draw(float brightness, int alpha) {
      int color = -1;
      String formatting = FontRenderer2.extractFormatting(this.resources.getPrefix());
      // charAt(1) of the extracted formatting is passed to getColorCode. A prefix yielding fewer
      // than two characters leaves color at -1, so no background square is drawn.
      if (formatting.length() >= 2) {
         color = GameClient.getInstance().fontRenderer.getColorCode(formatting.charAt(1));
      }

      if (color >= 0) {
         // Each channel is scaled by brightness, and alpha fills the top byte. For example, colour
         // 0xFF8000 at brightness 0.5 gives channels of about 0.5, 0.25 and 0.0.
         GuiDrawUtils.drawRect(1, 1, 15, 15, MathHelper2.rgbFloatsToInt((float)(color >> 16 & 255) / 255.0F * brightness, (float)(color >> 8 & 255) / 255.0F * brightness, (float)(color & 255) / 255.0F * brightness) | alpha << 24);
      }

      GameClient.getInstance().getTextureManager().bindTexture(this.skinTexture);
      GlStateManager2.setColor4(brightness, brightness, brightness, (float)alpha / 255.0F);
      // Draws the 8x8 skin region at (8,8) and then the one at (40,8), both stretched to 12x12 at
      // (2,2) from a 64x64 texture.
      GuiDrawUtils.drawScaledTextureRectEx(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
      GuiDrawUtils.drawScaledTextureRectEx(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
   }

   public PlayerHeadIcon(WorldListGroup owner, ScoreObjective2 resources) {
      super();
      this.owner = owner;
      this.resources = resources;
      this.candidates = Lists.newArrayList();
      Iterator iterator = resources.getChildren().iterator();

      while(true) {
         while(iterator.hasNext()) {
            String memberName = (String)iterator.next();
            NetworkPlayerInfo2 playerInfo;
            if ((playerInfo = GameClient.getInstance().getNetHandler().getPlayerInfo(memberName)) == null) {
               continue;
            }

            this.candidates.add(playerInfo);
         }

         if (!this.candidates.isEmpty()) {
            // A new Random on each construction means the chosen face can differ each time the
            // entry is built.
            String profileName = ((NetworkPlayerInfo2)this.candidates.get((new Random()).nextInt(this.candidates.size()))).getProfile().getName();
            this.skinTexture = AbstractClientPlayer.getLocation(profileName);
            AbstractClientPlayer.getOrCreateTeam(this.skinTexture, profileName);
         } else {
            this.skinTexture = DefaultSkinResolver.getDefaultLocation();
         }

         return;
      }
   }
}
