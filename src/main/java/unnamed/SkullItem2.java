/*
 * Handles the skull item: placing it on a clicked face, filling in the skull tile entity, naming
 * it by damage value and listing its creative entries. Damage 3 is the variant that carries an
 * owner, read from a compound tag or a string tag in the stack's NBT. Any other damage value is
 * written straight through as the skull type. updateTagCompound upgrades a plain string owner tag
 * into a full profile compound. The length of skullLabels sets how many variants exist, because
 * both the name lookup and the sub-item list index it.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.realms.RealmsServerPing;
import net.minecraft.util.ClassInheratanceMultiMap;

public class SkullItem2 extends Block2 {
   /**
    * Five labels, indexed by item damage. getNameWithPrefix and getSubBlocks both depend on this
    * length.
    */
   private static final String[] skullLabels = new String[]{RealmsServerPing.H(ClassInheratanceMultiMap.e("")), TextCodec.decode(KeyCodec.decode("")), RealmsServerPing.H(ClassInheratanceMultiMap.e("")), TextCodec.decode(KeyCodec.decode("")), RealmsServerPing.H(ClassInheratanceMultiMap.e(""))};

   public SkullItem2() {
      this.setMaterial(CreativeTab.tabCombat);
      this.setLightOpacity(0);
      this.setTranslucent(true);
   }

   @Override
   public boolean updateTagCompound(CompoundTag tag) {
      String key = KeyCodec.decode("");
      super.updateTagCompound(tag);
      // Tag type 8 is a string. The swap happens only when that string is non-empty, and the
      // return value reports whether the tag was changed. The parent's result is ignored.
      if (tag.hasTagOfType(RealmsServerPing.H(key), 8) && tag.getString(TextCodec.decode(ClassInheratanceMultiMap.e(""))).length() > 0) {
         // a plain owner name is replaced by a complete profile compound
         GameProfile gameprofile = SkullTileEntity.fillProfile(new GameProfile(null, tag.getString(RealmsServerPing.H(KeyCodec.decode("")))));
         tag.put(TextCodec.decode(ClassInheratanceMultiMap.e("")), NBTUtil2.writeProfile(new CompoundTag(), gameprofile));
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int getPowerOutput(int healSelf) {
      return healSelf;
   }

   @Override
   public boolean onBlockActivatedAt(ItemStack2 damage, final PlayerEntity player, World heal, BlockPos2 pos, EnumFacing2 selfInv, float playerIn, float hitY, float hitZ) {
      // A click on a block's bottom face never places a skull.
      if (selfInv == EnumFacing2.DOWN) {
         return false;
      } else {
         // A replaceable block is overwritten in place. A non-replaceable block must be solid, and
         // then the skull goes on the adjacent position on the clicked face.
         if (!heal.getBlockState(pos).getBlock().isReplaceable(heal, pos)) {
            if (!heal.getBlockState(pos).getBlock().getMaterial().isSolid()) {
               return false;
            }

            pos = pos.offset(selfInv);
         }

         if (!player.canUseItemAt(pos, selfInv, damage)) {
            return false;
         } else if (!Registry.skull.canPlaceBlockAt(heal, pos)) {
            return false;
         } else {
            // Only the server changes the world and the stack. The client still returns true, so
            // the click counts as handled.
            if (!heal.isRemote) {
               // The clicked face becomes the block's facing property, and flag 3 is passed to
               // setBlockState.
               heal.setBlockState(pos, Registry.skull.getDefaultState().withProperty(BlockSkull.facing, selfInv), 3);
               int i = 0;
               // Rotation is only computed for the top face; on any other face it stays 0. For
               // example, yaw 90 gives 90*16/360+0.5 = 4.5, which floors to 4, and & 15 keeps 4.
               // Yaw 360 gives 16.5, which floors to 16, and & 15 wraps it to 0.
               if (selfInv == EnumFacing2.UP) {
                  // player yaw mapped onto 16 rotation steps
                  i = MathHelper2.floorDoubleToInt(player.rotationYaw * 16.0F / 360.0F + 0.5D) & 15;
               }

               BlockEntity tileentity = heal.getTileEntity(pos);
               if (tileentity instanceof SkullTileEntity) {
                  SkullTileEntity tileentityskull = (SkullTileEntity)tileentity;
                  if (damage.getItemDamage() == 3) {
                     GameProfile gameprofile = null;
                     if (damage.hasTagCompound()) {
                        CompoundTag nbttagcompound = damage.getTagCompound();
                        // Tag type 10 (a compound) is preferred over a type-8 string that holds
                        // only a name. With neither tag present, the profile stays null.
                        if (nbttagcompound.hasTagOfType(TextCodec.decode(KeyCodec.decode("")), 10)) {
                           gameprofile = NBTUtil2.readProfile(nbttagcompound.getCompound(RealmsServerPing.H(ClassInheratanceMultiMap.e(""))));
                        } else if (nbttagcompound.hasTagOfType(TextCodec.decode(KeyCodec.decode("")), 8) && nbttagcompound.getString(RealmsServerPing.H(ClassInheratanceMultiMap.e(""))).length() > 0) {
                           gameprofile = new GameProfile(null, nbttagcompound.getString(TextCodec.decode(KeyCodec.decode(""))));
                        }
                     }

                     tileentityskull.setProfile(gameprofile);
                  } else {
                     tileentityskull.setSkullType(damage.getItemDamage());
                  }

                  tileentityskull.setRotation(i);
                  // This is called only after the type or profile and the rotation have been set
                  // on the tile entity.
                  Registry.skull.onSkullPlaced(heal, pos, tileentityskull);
               }

               // One item is consumed on each server-side placement, with no creative-mode check.
               --damage.stackSize;
            }

            return true;
         }
      }
   }

   @Override
   public String getNameWithPrefix(ItemStack2 stack) {
      int i = stack.getItemDamage();
      // Damage values outside the label array fall back to label 0. For example, damage 7 is named
      // as the first variant.
      if (i < 0 || i >= skullLabels.length) {
         i = 0;
      }

      return super.getFullName() + TextCodec.decode("") + skullLabels[i];
   }

   @Override
   public String getLocalizedName(ItemStack2 stack) {
      // Only damage 3 with NBT gets an owner-based name. A direct string tag is tried first, then
      // the name string inside the compound. Anything else gets the default name.
      if (stack.getItemDamage() == 3 && stack.hasTagCompound()) {
         if (stack.getTagCompound().hasTagOfType(TextCodec.decode(ClassInheratanceMultiMap.e("")), 8)) {
            return Translations.format(RealmsServerPing.H(KeyCodec.decode("")), stack.getTagCompound().getString(TextCodec.decode(ClassInheratanceMultiMap.e(""))));
         }

         if (stack.getTagCompound().hasTagOfType(RealmsServerPing.H(KeyCodec.decode("")), 10)) {
            CompoundTag nbttagcompound = stack.getTagCompound().getCompound(TextCodec.decode(ClassInheratanceMultiMap.e("")));
            if (nbttagcompound.hasTagOfType(RealmsServerPing.H(KeyCodec.decode("")), 8)) {
               return Translations.format(TextCodec.decode(ClassInheratanceMultiMap.e("")), nbttagcompound.getString(RealmsServerPing.H(KeyCodec.decode(""))));
            }
         }
      }

      return super.getLocalizedName(stack);
   }

   @Override
   public void getSubBlocks(Block2 iter, CreativeTab items, List itemIn) {
      // One stack per label, each with damage equal to its index, 0 to 4.
      for(int i = 0; i < skullLabels.length; ++i) {
         itemIn.add(new ItemStack2(iter, 1, i));
      }

   }
}
