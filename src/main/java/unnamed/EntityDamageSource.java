/*
 * Damage caused by a single entity: the entity is kept as sourceEntity and returned by
 * getTrueSource. isProjectile is overridden to depend on the kind of that entity. The death
 * message names the victim and the source entity, and adds the source's held item when it has a
 * custom name.
 */
package unnamed;

import net.minecraft.client.main.GameConfiguration;

public class EntityDamageSource extends DamageSource {
   /**
    * getDeathMessage calls getDisplayName on this, so it must be non-null when a death message is
    * built.
    */
   protected Entity2 sourceEntity;

   public boolean isThorns() {
      return this.thorns;
   }

   private boolean thorns = false;

   @Override
   public Component getDeathMessage(EntityLivingBase2 entity) {
      // Only living sources have a held item; any other entity leaves item null and takes the
      // plain branch.
      ItemStack2 item = this.sourceEntity instanceof EntityLivingBase2 ? ((EntityLivingBase2)this.sourceEntity).getDefaultItem() : null;
      String key = StringUnscrambler.unscrambleString(CharCodec.decode("")) + this.damageType;
      String itemKey = key + RenderTarget.decodeStringB(GameConfiguration.e(""));
      // The item variant needs all three: an item, a custom name on it, and a translation for
      // itemKey. Otherwise the two-argument message is used.
      return item != null && item.hasCustomName() && Translations.hasTranslation(itemKey) ? new FormattedComponent(itemKey, new Object[] {entity.getDisplayName(), this.sourceEntity.getDisplayName(), item.getChatComponent()}) : new FormattedComponent(key, new Object[] {entity.getDisplayName(), this.sourceEntity.getDisplayName()});
   }

   public EntityDamageSource setThorns() {
      this.thorns = true;
      return this;
   }

   @Override
   public boolean isProjectile() {
      // True only for living sources that are not players; a player or a non-living entity gives
      // false.
      return this.sourceEntity != null && this.sourceEntity instanceof EntityLivingBase2 && !(this.sourceEntity instanceof PlayerEntity);
   }

   @Override
   public Entity2 getTrueSource() {
      return this.sourceEntity;
   }

   public EntityDamageSource(String damageType, Entity2 sourceEntity) {
      super(damageType);
      this.sourceEntity = sourceEntity;
   }
}
