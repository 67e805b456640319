/*
 * Registry and behaviour of status-effect types. Each constructor call stores the new instance in
 * potionTypes under its id and in potionNameMap under its location. All effects are built during
 * class initialisation and configured by chained setters. performEffect and isReady choose their
 * behaviour by comparing this.id against the ids of specific static instances. applyAttributes and
 * removeAttributes add and remove the attribute modifiers stored by registerAttribute, scaled by
 * the amplifier. Subclasses override these hooks for health, attack damage, absorption and
 * saturation.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.realms.RealmsScreen;

public class Potion2 {
   public static final Potion2 regeneration;
   public static final Potion2 slowness;
   public static final Potion2 unused1;
   public static final Potion2 wither;
   public static final Potion2 regenerationBoost;
   public static final Potion2 heal;
   public static final Potion2 digSlowdown;
   private double attributeAmount;
   public static final Potion2 harm;
   public static final Potion2 waterBreathing;
   public static final Potion2 unused2;
   public static final Potion2 resistance;
   public static final Potion2 weakness;
   public static final Potion2 unused3;
   public static final Potion2 damageBoost;
   /**
    * Holds 32 slots, so every id passed to the constructor must be 0 to 31; a repeated id
    * overwrites the earlier slot.
    */
   public static final Potion2[] potionTypes = new Potion2[32];
   public static final Potion2 blindness;
   private String name = "";
   public static final Potion2 unused4;
   public static final Potion2 invisibility;
   public static final Potion2 jump;
   /**
    * Must stay declared above fireResistance: the constructor writes to it, and static fields
    * initialise in textual order.
    */
   private static final Map potionNameMap = Maps.newHashMap();
   public static final Potion2 nightVision;
   public final int id;
   /**
    * -1 means no icon; setIconIndex replaces it with a non-negative grid index.
    */
   private int statusIconIndex = -1;
   public static final Potion2 absorption;
   public static final Potion2 jumpBoost;
   public static final Potion2 saturation;
   public static final Potion2 unused5;
   public static final Potion2 unused6;
   public static final Potion2 unused7;
   public static final Potion2 unused8;
   private final int liquidColor;
   public static final Potion2 unused9 = null;
   public static final Potion2 unused10;
   public static final Potion2 hungerBoost;
   public static final Potion2 speed;
   /**
    * Keyed by attribute, so a second registerAttribute call for the same attribute replaces the
    * first modifier.
    */
   private final Map attributeModifierMap = Maps.newHashMap();
   private final boolean isBadEffect;
   /**
    * Built in a field initialiser rather than the static block, so it depends on potionTypes and
    * potionNameMap being initialised above it.
    */
   public static final Potion2 fireResistance = new Potion2(1, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), false, 8171462).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(0, 0).registerAttribute(AttributeUtil.MOVEMENT_SPEED, StringUtils2.compress(KeyCipher.decode("")), 0.20000000298023224, 2);
   private boolean hasStatusIcon;
   public static final Potion2 unused11;

   static {
      // setPotionName runs before registerAttribute, because registerAttribute copies the current
      // name into the modifier.
      slowness = (new Potion2(2, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), true, 5926017)).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(1, 0).registerAttribute(AttributeUtil.MOVEMENT_SPEED, EffectSet.xorDecodeA(RealmsScreen.D("")), -0.15000000596046448, 2);
      unused6 = (new Potion2(3, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), false, 14270531)).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(2, 0).setAttributeAmount(1.5);
      digSlowdown = new Potion2(4, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), true, 4866583).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(3, 0);
      damageBoost = (new PotionAttackDamage(5, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), false, 9643043)).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(4, 0).registerAttribute(AttributeUtil.ATTACK_DAMAGE, StringUtils2.compress(KeyCipher.decode("")), 2.5, 2);
      absorption = new PotionHealth(6, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 16262179).setPotionName(StringUtils2.compress(KeyCipher.decode("")));
      harm = new PotionHealth(7, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), true, 4393481).setPotionName(StringUtils2.compress(KeyCipher.decode("")));
      jump = new Potion2(8, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 2293580).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(2, 1);
      nightVision = (new Potion2(9, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), true, 5578058)).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(3, 1).setAttributeAmount(0.25);
      regenerationBoost = new Potion2(10, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 13458603).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(7, 0).setAttributeAmount(0.25);
      unused8 = new Potion2(11, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 10044730).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(6, 1);
      jumpBoost = new Potion2(12, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 14981690).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(7, 1);
      waterBreathing = new Potion2(13, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 3035801).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(0, 2);
      invisibility = new Potion2(14, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 8356754).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(0, 1);
      blindness = new Potion2(15, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), true, 2039587).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(5, 1).setAttributeAmount(0.25);
      regeneration = new Potion2(16, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 2039713).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(4, 1);
      resistance = new Potion2(17, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), true, 5797459).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(1, 1);
      weakness = (new PotionAttackDamage(18, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), true, 4738376)).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(5, 0).registerAttribute(AttributeUtil.ATTACK_DAMAGE, EffectSet.xorDecodeA(RealmsScreen.D("")), 2.0, 0);
      speed = new Potion2(19, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), true, 5149489).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(6, 0).setAttributeAmount(0.25);
      wither = new Potion2(20, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), true, 3484199).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(1, 2).setAttributeAmount(0.25);
      hungerBoost = (new PotionAbsorption(21, new ResourceLocation2(StringUtils2.compress(KeyCipher.decode(""))), false, 16284963)).setPotionName(EffectSet.xorDecodeA(RealmsScreen.D(""))).setIconIndex(2, 2).registerAttribute(AttributeUtil.MAX_HEALTH, StringUtils2.compress(KeyCipher.decode("")), 4.0, 0);
      saturation = (new PotionSaturation(22, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 2445989)).setPotionName(StringUtils2.compress(KeyCipher.decode(""))).setIconIndex(2, 2);
      heal = new PotionHealth(23, new ResourceLocation2(EffectSet.xorDecodeA(RealmsScreen.D(""))), false, 16262179).setPotionName(StringUtils2.compress(KeyCipher.decode("")));
      unused2 = null;
      unused11 = null;
      unused1 = null;
      unused4 = null;
      unused7 = null;
      unused10 = null;
      unused3 = null;
      unused5 = null;
   }

   public void performEffect(EntityLivingBase2 entity, int amplifier) {
      // Branches compare ids, and each static instance has a distinct id, so exactly one branch
      // can match. The undead tests then swap which effect heals and which harms.
      if (this.id == regenerationBoost.id) {
         if (entity.getHealth() < entity.getMaxHealth()) {
            entity.damageArmorSlot(1.0F);
         }
      } else if (this.id == speed.id) {
         if (entity.getHealth() > 1.0F) {
            entity.attackEntityFrom(DamageSource.wither, 1.0F);
         }
      } else if (this.id == wither.id) {
         entity.attackEntityFrom(DamageSource.anvil, 1.0F);
      } else if (this.id == resistance.id && entity instanceof PlayerEntity) {
         ((PlayerEntity)entity).addExhaustion(0.025F * (float)(amplifier + 1));
      } else if (this.id == heal.id && entity instanceof PlayerEntity) {
         // Food stats change only where world.isRemote is false.
         if(!entity.world.isRemote){
            ((PlayerEntity)entity).getFoodStats().addStats(amplifier + 1, 1.0F);
         }
      } else if (this.id == absorption.id && !entity.isUndead() || this.id == harm.id && entity.isUndead()) {
         // 4 << amplifier doubles per level (4, 8, 16); at amplifier 29 the shift reaches
         // Integer.MIN_VALUE, and max clamps that to 0.
         entity.damageArmorSlot((float)Math.max(4 << amplifier, 0));
      } else if (this.id == harm.id && !entity.isUndead() || this.id == absorption.id && entity.isUndead()) {
         // 6 << amplifier gives 6 at amplifier 0 and 12 at amplifier 1.
         entity.attackEntityFrom(DamageSource.wither, 6 << amplifier);
      }

   }

   public void removeAttributes(EntityLivingBase2 entity, AbstractAttributeMap attributes, int amplifier) {
      Iterator iterator = this.attributeModifierMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         AttributeMap instance = attributes.getInstance((Attribute)entry.getKey());
         // Attributes the entity's map lacks are skipped rather than failing.
         if (instance != null) {
            instance.removeModifier((AttributeModifier2)entry.getValue());
         }
      }

   }

   public String getName() {
      return this.name;
   }

   public boolean isBadEffect() {
      return this.isBadEffect;
   }

   public double getAttributeModifierAmount(int amplifier, AttributeModifier2 modifier) {
      // Linear in the amplifier; for example, a registered amount of 0.2 at amplifier 1 gives
      // about 0.4.
      return modifier.getAmount() * (double)(amplifier + 1);
   }

   public double getAttributeAmount() {
      return this.attributeAmount;
   }

   public boolean isReady() {
      return false;
   }

   public Map getAttributeModifierMap() {
      return this.attributeModifierMap;
   }

   public static String getPotionLocalizedName(PotionEffectState effect) {
      // A dirty effect gets a fixed string; otherwise its duration in ticks is formatted as time.
      return effect.isDirty() ? StringUtils2.compress(RealmsScreen.D("")) : TimeText.formatTicks(effect.getDuration());
   }

   protected Potion2 setAttributeAmount(double attributeAmount) {
      this.attributeAmount = attributeAmount;
      return this;
   }

   protected Potion2(int id, ResourceLocation2 location, boolean badEffect, int liquidColor) {
      this.id = id;
      // The constructor registers this instance, so building an effect has side effects on both
      // static registries.
      potionTypes[id] = this;
      potionNameMap.put(location, this);
      this.isBadEffect = badEffect;
      // Default amount is 0.5 for bad effects and 1.0 for good ones; setAttributeAmount can
      // replace it afterwards.
      if (badEffect) {
         this.attributeAmount = 0.5;
      } else {
         this.attributeAmount = 1.0;
      }

      this.liquidColor = liquidColor;
   }

   public Potion2 setPotionName(String name) {
      this.name = name;
      return this;
   }

   public int getLiquidColor() {
      return this.liquidColor;
   }

   public Potion2 registerAttribute(Attribute attribute, String uuid, double amount, int operation) {
      // UUID.fromString throws IllegalArgumentException for a string not in UUID form. The
      // modifier also keeps the name current at this moment.
      AttributeModifier2 modifier = new AttributeModifier2(UUID.fromString(uuid), this.getName(), amount, operation);
      this.attributeModifierMap.put(attribute, modifier);
      return this;
   }

   public int getStatusIconIndex() {
      return this.statusIconIndex;
   }

   public boolean hasStatusIcon() {
      return this.statusIconIndex >= 0;
   }

   public static Potion2 getPotionById(String location) {
      // Builds a new location and looks it up; HashMap.get returns null when no effect is
      // registered under an equal key.
      return (Potion2)potionNameMap.get(new ResourceLocation2(location));
   }

   public int getId() {
      return this.id;
   }

   protected Potion2 setIconIndex(int column, int row) {
      // The icon sheet is read as 8 columns per row; for example, (2, 1) becomes 2 + 1 * 8 = 10.
      this.statusIconIndex = column + row * 8;
      return this;
   }

   public void applyAttributesModifiersToEntity(Entity2 source, Entity2 indirectSource, EntityLivingBase2 target, int amplifier, double scale) {
      int amount;
      if (this.id == absorption.id && !target.isUndead() || this.id == harm.id && target.isUndead()) {
         // Adding 0.5 and then casting rounds half up for non-negative values; for example, scale
         // 0.5 at amplifier 0 gives (int) (2.0 + 0.5) = 2.
         amount = (int)(scale * (double)(4 << amplifier) + 0.5);
         target.damageArmorSlot((float)amount);
      } else if (this.id == harm.id && !target.isUndead() || this.id == absorption.id && target.isUndead()) {
         // For example, scale 0.5 at amplifier 0 gives (int) (3.0 + 0.5) = 3.
         amount = (int)(scale * (double)(6 << amplifier) + 0.5);
         // Without a source, the shared wither instance is used; otherwise an indirect-magic
         // source records both entities.
         if (source == null) {
            target.attackEntityFrom(DamageSource.wither, amount);
         } else {
            target.attackEntityFrom(DamageSource.causeIndirectMagic(source, indirectSource), amount);
         }
      }

   }

   public static String[] getPotionNames() {
      // Sized from the map, so one name is written per registered location, in HashMap iteration
      // order.
      String[] names = new String[potionNameMap.size()];
      int index = 0;

      ResourceLocation2 location;
      // The update clause runs after the body has read the next key, so each name comes from the
      // location just fetched.
      for(Iterator iterator = potionNameMap.keySet().iterator(); iterator.hasNext(); names[index++] = location.toString()) {
         location = (ResourceLocation2)iterator.next();
      }

      return names;
   }

   /**
    * Periodic effects fire every (interval >> amplifier) ticks, or every tick once that interval reaches zero.
    */
   public boolean isReady(int duration, int amplifier) {
      if (this.id == regenerationBoost.id) {
         // The interval halves per amplifier level: 50, 25, 12 and so on. From amplifier 6 on, 50
         // >> 6 is 0 and the effect fires every tick.
         int interval = 50 >> amplifier;
         if (interval > 0) {
            return duration % interval == 0;
         } else {
            return true;
         }
      } else if (this.id == speed.id) {
         // For example, amplifier 1 gives 25 >> 1 = 12, so it fires when duration % 12 == 0.
         int interval = 25 >> amplifier;
         if (interval > 0) {
            return duration % interval == 0;
         } else {
            return true;
         }
      } else if (this.id == wither.id) {
         // For example, amplifier 2 gives 40 >> 2 = 10.
         int interval = 40 >> amplifier;
         if (interval > 0) {
            return duration % interval == 0;
         } else {
            return true;
         }
      } else {
         // The resistance effect fires every tick; any other id not matched above never fires
         // here.
         return this.id == resistance.id;
      }
   }

   public void applyAttributes(EntityLivingBase2 entity, AbstractAttributeMap attributes, int amplifier) {
      Iterator iterator = this.attributeModifierMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         AttributeMap instance = attributes.getInstance((Attribute)entry.getKey());
         if (instance != null) {
            AttributeModifier2 modifier = (AttributeModifier2)entry.getValue();
            // Removing the modifier with the same UUID first makes a re-application at a new
            // amplifier replace the old modifier instead of stacking.
            instance.removeModifier(modifier);
            instance.addModifier(new AttributeModifier2(modifier.getUuid(), this.getName() + EffectSet.xorDecodeA(RealmsScreen.D("")) + amplifier, this.getAttributeModifierAmount(amplifier, modifier), modifier.getOperation()));
         }
      }

   }

   public boolean isInstant() {
      // Reads the boolean field, not the icon-index test used by hasStatusIcon().
      return this.hasStatusIcon;
   }

   /**
    * These run after the static block, being later in the text, so they copy the built instances
    * rather than null.
    */
   public static final Potion2 WITHER = wither;
   public static final Potion2 BLINDNESS = blindness;
   public static final Potion2 MINING_FATIGUE = digSlowdown;
   public static final Potion2 miningFatigue = digSlowdown;
   public static final Potion2[] POTION_TYPES = potionTypes;
   // the names other files use, each the effect the code gives it (performEffect: harm down to one heart, healing, exhaustion)
   public static final Potion2 poison = speed;
   public static final Potion2 POISON = speed;
   public static final Potion2 poisoning = speed;
   public static final Potion2 REGENERATION = regenerationBoost;
   public static final Potion2 hunger = resistance;
   // the good effect beside mining fatigue (beacon's first tier, dig speed)
   public static final Potion2 haste = unused6;
   public static final Potion2 HASTE = unused6;
   public static final Potion2 digSpeed = unused6;
   public static final Potion2 potionR = unused8;
}
