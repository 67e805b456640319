/*
 * Damage with two entities, a direct one kept as sourceEntity and an indirect one returned by
 * getTrueSource. As a result, getEntity yields the indirect entity and getSourceOfDamage yields
 * the direct one. The death message names the indirect entity when present, otherwise the direct
 * one.
 */
package unnamed;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.optifine.HttpUtils;
import net.minecraft.world.gen.layer.GenLayer;

public class EntityDamageSourceIndirect extends EntityDamageSource {
   private Entity2 indirectSource;

   public EntityDamageSourceIndirect(String damageType, Entity2 sourceEntity, Entity2 indirectSource) {
      super(damageType, sourceEntity);
      this.indirectSource = indirectSource;
   }

   @Override
   public Entity2 getSourceEntity() {
      // Overridden to return the direct entity, because the inherited version delegates to
      // getTrueSource, which here gives the indirect one.
      return this.sourceEntity;
   }

   @Override
   public Component getDeathMessage(EntityLivingBase2 entity) {
      // With a null indirect source, the direct entity's name is used, so the direct entity must
      // be non-null in that case.
      Component attackerName = this.indirectSource == null ? this.sourceEntity.getDisplayName() : this.indirectSource.getDisplayName();
      // The held item is taken from the indirect entity only; a null or non-living indirect source
      // gives no item.
      ItemStack2 item = this.indirectSource instanceof EntityLivingBase2 ? ((EntityLivingBase2)this.indirectSource).getDefaultItem() : null;
      String key = GenLayer.H(HttpUtils.e("")) + this.damageType;
      String itemKey = key + GuiSlot.e(EffectEntry.xorDecodeB(""));
      return item != null && item.hasCustomName() && Translations.hasTranslation(itemKey) ? new FormattedComponent(itemKey, new Object[] {entity.getDisplayName(), attackerName, item.getChatComponent()}) : new FormattedComponent(key, new Object[] {entity.getDisplayName(), attackerName});
   }

   @Override
   public Entity2 getTrueSource() {
      return this.indirectSource;
   }
}
