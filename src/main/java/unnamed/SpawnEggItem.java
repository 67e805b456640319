/*
 * Implements spawn eggs, using the item damage as the entity id. Used in the air, the item
 * ray-traces including liquids and spawns at the centre of a liquid block it hits. Used on a
 * block, it either changes a mob spawner's entity name or spawns beside the clicked face.
 * spawnEntity is the shared path: it checks the egg registry, builds the entity, places it with a
 * random yaw and adds it to the world. Colour, name and the creative listing all read the same
 * spawnEggs map.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import net.minecraft.realms.RealmsMth;

public class SpawnEggItem extends Block2 {
   public SpawnEggItem() {
      this.setTranslucent(true);
      this.setMaterial(CreativeTab.tabSearch);
   }

   @Override
   public ItemStack2 onBlockUpdate(ItemStack2 stack, World heal, PlayerEntity player) {
      // Clients return early, so spawning and stack changes happen only on the server.
      if (heal.isRemote) {
         return stack;
      } else {
         RayTraceResult movingobjectposition = this.rayTrace(heal, player, true);
         if (movingobjectposition == null) {
            return stack;
         } else {
            if (movingobjectposition.side == Side.BLOCK) {
               BlockPos2 blockpos = movingobjectposition.getHitVec();
               if (!heal.isBlockModifiable(player, blockpos)) {
                  return stack;
               }

               if (!player.canUseItemAt(blockpos, movingobjectposition.facing, stack)) {
                  return stack;
               }

               // Only a liquid block at the hit position leads to a spawn, placed at that block's
               // centre.
               if (heal.getBlockState(blockpos).getBlock() instanceof BlockLiquid) {
                  Entity2 entity = spawnEntity(heal, stack.getItemDamage(), blockpos.getX() + 0.5D, blockpos.getY() + 0.5D, blockpos.getZ() + 0.5D);
                  if (entity != null) {
                     // The stack's custom name is copied onto the spawned living entity.
                     if (entity instanceof EntityLivingBase2 && stack.hasCustomName()) {
                        ((EntityLivingBase3)entity).setCustomNameTag(stack.getDisplayName());
                     }

                     if (!player.abilities.isCreativeMode) {
                        --stack.stackSize;
                     }

                     player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
                  }
               }
            }

            return stack;
         }
      }
   }

   @Override
   public boolean onBlockActivatedAt(ItemStack2 damage, final PlayerEntity player, World heal, BlockPos2 pos, EnumFacing2 selfInv, float playerIn, float hitY, float hitZ) {
      // Returns true on the client, so the click counts as handled while the server does the work.
      if (heal.isRemote) {
         return true;
      } else if (!player.canUseItemAt(pos.offset(selfInv), selfInv, damage)) {
         return false;
      } else {
         BlockState state = heal.getBlockState(pos);
         // A mob spawner takes the egg's entity name instead of a mob being spawned. The stack
         // shrinks outside creative mode and nothing else happens.
         if (state.getBlock() == Registry.mobSpawner) {
            BlockEntity tileentity = heal.getTileEntity(pos);
            if (tileentity instanceof SyncedTile) {
               ((SyncedTile)tileentity).getSpawnerLogic().setEntityName(EntityRegistry2.getNameById(damage.getItemDamage()));
               tileentity.addToWorld();
               heal.markBlockForUpdate(pos);
               if (!player.abilities.isCreativeMode) {
                  --damage.stackSize;
               }

               return true;
            }
         }

         // The spawn point is the block beside the clicked face, centred on x and z.
         pos = pos.offset(selfInv);
         double d0 = 0.0D;
         if (selfInv == EnumFacing2.UP && state instanceof BlockFence) {
            d0 = 0.5D;
         }

         Entity2 entity = spawnEntity(heal, damage.getItemDamage(), pos.getX() + 0.5D, pos.getY() + d0, pos.getZ() + 0.5D);
         // For an unknown id, spawnEntity returns null and the stack is left unchanged.
         if (entity != null) {
            if (entity instanceof EntityLivingBase2 && damage.hasCustomName()) {
               entity.setCustomNameTag(damage.getDisplayName());
            }

            if (!player.abilities.isCreativeMode) {
               --damage.stackSize;
            }
         }

         return true;
      }
   }

   public static Entity2 spawnEntity(World worldIn, int entityID, double x, double y, double z) {
      // Ids missing from spawnEggs return null before any entity is created.
      if (!EntityRegistry2.spawnEggs.containsKey(entityID)) {
         return null;
      } else {
         Entity2 entity = null;

         // The loop runs once. An entity that is not a living type is created but is neither
         // positioned nor added to the world, yet it is still returned.
         for(int i = 0; i < 1; ++i) {
            entity = EntityRegistry2.createEntityById(entityID, worldIn);
            if (entity instanceof EntityLivingBase2) {
               EntityLivingBase3 entityliving = (EntityLivingBase3)entity;
               // The yaw is a random angle passed through wrapDegreesFloat. Body and head yaw are
               // then copied from it so all three agree.
               entity.setLocationAndAngles(x, y, z, MathHelper2.wrapDegreesFloat(worldIn.rand.nextFloat() * 360.0F), 0.0F);
               entityliving.yaw = entityliving.rotationYaw;
               entityliving.headYaw = entityliving.rotationYaw;
               // onInitialSpawn receives the local difficulty at the entity's block and null extra
               // data, before the entity is added to the world.
               entityliving.onInitialSpawn(worldIn.getDifficultyForLocation(new BlockPos2(entityliving)), null);
               worldIn.spawnEntityInWorld(entity);
               entityliving.playAmbientSound();
            }
         }

         return entity;
      }
   }

   @Override
   public int getRenderColor(ItemStack2 stack, int pass) {
      VariantHolder eggInfo = (VariantHolder)EntityRegistry2.spawnEggs.get(stack.getItemDamage());
      // Pass 0 uses sizeY and any other pass uses sizeZ. An unregistered id renders white, since
      // 16777215 is 0xFFFFFF.
      return eggInfo != null ? (pass == 0 ? eggInfo.sizeY : eggInfo.sizeZ) : 16777215;
   }

   @Override
   public String getLocalizedName(ItemStack2 stack) {
      // The base name is translated and trimmed. When the id maps to an entity name, a separator
      // and the translated entity name are appended.
      String s = ("" + Translations.translate(this.getFullName() + TerrainParticle.decode(ComponentUtil.decode("")))).trim();
      String s1 = EntityRegistry2.getNameById(stack.getItemDamage());
      if (s1 != null) {
         s = s + RealmsMth.e(NameCodec.decode("")) + Translations.translate(TerrainParticle.decode(ComponentUtil.decode("")) + s1 + RealmsMth.e(NameCodec.decode("")));
      }

      return s;
   }

   @Override
   public void getSubBlocks(Block2 iter, CreativeTab items, List itemIn) {
      for(Iterator iterator = EntityRegistry2.spawnEggs.values().iterator(); iterator.hasNext(); ) {
         VariantHolder eggInfo = (VariantHolder)iterator.next();
         // Each registered egg adds one stack whose damage is its sizeX. The other methods later
         // read that damage back as the entity id.
         itemIn.add(new ItemStack2(iter, 1, eggInfo.sizeX));
      }

   }
}
