/*
 * Melee weapon built from a material, which supplies its durability, enchantability and repair
 * item. The attack damage added to the attribute modifiers is 4 plus the material's bonus. A hit
 * costs one use, breaking a block with nonzero hardness costs two, and using the item starts a
 * 72000-tick blocking action.
 */
package unnamed;

import com.google.common.collect.Multimap;

import net.minecraft.optifine.Json;

public class WeaponItem extends Block2 {
   private final ArmorMaterial material4;
   private float attackDamage;

   public WeaponItem(ArmorMaterial material) {
      this.material4 = material;
      this.maxStackSize = 1;
      this.setLightOpacity(material.getMaxUses());
      this.setMaterial(CreativeTab.tabMaterials);
      // For example, a material bonus of 3 gives 7.0 attack damage.
      this.attackDamage = 4.0F + material.getAttackDamage();
   }

   @Override
   public boolean canConnectSide(ItemStack2 stack, EntityLivingBase2 target, EntityLivingBase2 attacker) {
      // Hitting an entity always costs one use and reports success.
      stack.onPlayerUse(1, attacker);
      return true;
   }

   @Override
   public boolean onBlockInteract(ItemStack2 stack, World worldIn, Block3 block, BlockPos2 pos, EntityLivingBase2 user) {
      // Blocks with hardness 0 cost nothing to break; all others cost two uses.
      if (block.getBlockHardness(worldIn, pos) != 0.0D) {
         stack.onPlayerUse(2, user);
      }

      return true;
   }

   @Override
   public EnumAction getMobilityFlag(ItemStack2 stack) {
      return EnumAction.BLOCK;
   }

   @Override
   public int getExpDrop(ItemStack2 stack) {
      // The same 72000 value is passed to setItemInUse when the item is used.
      return 72000;
   }

   @Override
   public ItemStack2 onBlockUpdate(ItemStack2 stack, World heal, PlayerEntity player) {
      player.setItemInUse(stack, this.getExpDrop(stack));
      return stack;
   }

   @Override
   public boolean canConnectTo(ItemStack2 stack1, ItemStack2 stack2) {
      // The material's repair item is accepted here; any other item is left to the parent rule.
      return this.material4.getRepairItem() == stack2.getItem() ? true : super.canConnectTo(stack1, stack2);
   }

   @Override
   public int getLightLevel() {
      return this.material4.getEnchantability();
   }

   @Override
   public float getSlipperiness(ItemStack2 stack, Block3 block) {
      // Web returns 15, plant-like materials return 1.5 and everything else returns 1.
      if (block == Registry.web) {
         return 15.0F;
      } else {
         Material2 material = block.getMaterial();
         return material != Material2.plants && material != Material2.vine && material != Material2.coral && material != Material2.leaves && material != Material2.gourd ? 1.0F : 1.5F;
      }
   }

   @Override
   public boolean isReplaceableBy(Block3 block) {
      return block == Registry.web;
   }

   public float getMaterialDamage() {
      return this.material4.getAttackDamage();
   }

   @Override
   public Multimap getAttributeModifiers() {
      Multimap multimap = super.getAttributeModifiers();
      // The damage modifier uses the shared identifierUuid, operation 0 and the full attackDamage.
      // It is added alongside whatever the parent map already holds.
      multimap.put(AttributeUtil.ATTACK_DAMAGE.getName(), new AttributeModifier2(identifierUuid, ErrorEntry.unscrambleReversed(Json.H("")), this.attackDamage, 0));
      return multimap;
   }

   @Override
   public boolean getRequiresTool() {
      return true;
   }

   public String getMaterialName() {
      return this.material4.toString();
   }
}
