/*
 * Models one explosion in two phases that share mutable state. calculateAffectedBlocks casts rays
 * from the center through the surface cells of a 16x16x16 grid and collects each block the ray
 * reaches while it still has strength. It then damages and pushes entities within twice the size
 * and records each player's push. playExplosion plays sound and particles; when smoking it drops
 * and clears the collected blocks, and when causesFire it may light empty collected cells.
 * Calculation must therefore run first unless positions were given to a constructor.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.main.Main;

public class Explosion2 {
   /**
    * Separate from world.rand; only the one-in-three fire roll uses it.
    */
   private final Random random = new Random();
   private final double x;
   /**
    * Filled only for PlayerEntity targets, keyed by player, holding the direction scaled by impact
    * before any enchantment adjustment.
    */
   private final Map playerKnockbackMap;
   /**
    * Shared by both phases; constructors may pre-fill it, and calculateAffectedBlocks appends
    * without clearing, so a second calculation can list blocks twice.
    */
   private final List affectedBlockPositions;
   private final double z;
   private final boolean smoking;
   private final Entity2 exploder;
   private final double y;
   private final float size;
   private final boolean causesFire;
   private final World world;

   /**
    * For a BouncingExplosive this is its getOwner result, for a living entity the entity itself,
    * and otherwise null, including when there is no exploder.
    */
   public EntityLivingBase2 getExploder() {
      return this.exploder == null?null:(this.exploder instanceof BouncingExplosive?((BouncingExplosive)this.exploder).getOwner():(this.exploder instanceof EntityLivingBase2?(EntityLivingBase2)this.exploder:null));
   }

   public Explosion2(World world, Entity2 exploder, double x, double y, double z, float size, boolean causesFire, boolean smoking) {
      this.affectedBlockPositions = Lists.newArrayList();
      this.playerKnockbackMap = Maps.newHashMap();
      this.world = world;
      this.exploder = exploder;
      this.size = size;
      this.x = x;
      this.y = y;
      this.z = z;
      this.causesFire = causesFire;
      this.smoking = smoking;
   }

   /**
    * After clearing, playExplosion removes no blocks and lights no fire.
    */
   public void clearAffectedBlockPositions() {
      this.affectedBlockPositions.clear();
   }

   /**
    * Fixes causesFire to false and smoking to true, and starts from the given positions.
    */
   public Explosion2(World world, Entity2 exploder, double x, double y, double z, float size, List affectedPositions) {
      this(world, exploder, x, y, z, size, false, true, affectedPositions);
   }

   public void calculateAffectedBlocks() {
      Set affected = Sets.newHashSet();
      int gridSize = 16;

      // Only cells on the cube's surface pass the test below: 16^3 - 14^3 = 4096 - 2744 = 1352
      // rays.
      for(int stepX = 0; stepX < 16; ++stepX) {
         for(int stepY = 0; stepY < 16; ++stepY) {
            for(int stepZ = 0; stepZ < 16; ++stepZ) {
               if(stepX == 0 || stepX == 15 || stepY == 0 || stepY == 15 || stepZ == 0 || stepZ == 15) {
                  // Maps step 0..15 onto -1..1, e.g. step 0 gives -1 and step 15 gives 1;
                  // normalizing then gives unit length, so each ray advances 0.3 per step.
                  double dirX = (double)((float)stepX / 15.0F * 2.0F - 1.0F);
                  double dirY = (double)((float)stepY / 15.0F * 2.0F - 1.0F);
                  double dirZ = (double)((float)stepZ / 15.0F * 2.0F - 1.0F);
                  double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                  dirX /= length;
                  dirY /= length;
                  dirZ /= length;
                  // Each ray starts with 70% to 130% of size, e.g. size 4 gives 2.8 to 5.2.
                  float strength = this.size * (0.7F + this.world.rand.nextFloat() * 0.6F);
                  double rayX = this.x;
                  double rayY = this.y;
                  double rayZ = this.z;

                  // Each step costs 0.225 strength and moves 0.3 blocks, so a size 4 ray with
                  // strength 4.0 through empty cells visits 18 positions, out to 5.1 blocks.
                  for(float stepLength = 0.3F; strength > 0.0F; strength -= 0.22500001F) {
                     BlockPos2 pos = new BlockPos2(rayX, rayY, rayZ);
                     BlockState state = this.world.getBlockState(pos);
                     // A non-empty cell also costs (resistance + 0.3) * 0.3, e.g. resistance 0
                     // costs 0.09.
                     if(state.getBlock().getMaterial() != Material2.emptyBiome) {
                        // An exploder entity may supply its own resistance for each block; with no
                        // exploder, the block's own value is used with a null entity.
                        float resistance = this.exploder != null?this.exploder.getExplosionResistance(this, this.world, pos, state):state.getBlock().getExplosionResistance((Entity2)null);
                        strength -= (resistance + 0.3F) * 0.3F;
                     }

                     // The set merges positions hit by several rays, and the exploder can refuse
                     // destruction of each block.
                     if(strength > 0.0F && (this.exploder == null || this.exploder.canExplosionDestroyBlock(this, this.world, pos, state, strength))) {
                        affected.add(pos);
                     }

                     rayX += dirX * 0.30000001192092896D;
                     rayY += dirY * 0.30000001192092896D;
                     rayZ += dirZ * 0.30000001192092896D;
                  }
               }
            }
         }
      }

      // HashSet order is unspecified, so the order of the list, and so of drops and destruction,
      // is not fixed.
      this.affectedBlockPositions.addAll(affected);
      // Entities are searched in a box padded one block past twice the size; e.g. size 4 at x 10.5
      // gives minX floor(1.5) = 1 and maxX floor(19.5) = 19.
      float radius = this.size * 2.0F;
      int minX = MathHelper2.floorDoubleToInt(this.x - (double)radius - 1.0D);
      int maxX = MathHelper2.floorDoubleToInt(this.x + (double)radius + 1.0D);
      int minY = MathHelper2.floorDoubleToInt(this.y - (double)radius - 1.0D);
      int maxY = MathHelper2.floorDoubleToInt(this.y + (double)radius + 1.0D);
      int minZ = MathHelper2.floorDoubleToInt(this.z - (double)radius - 1.0D);
      int maxZ = MathHelper2.floorDoubleToInt(this.z + (double)radius + 1.0D);
      List entities = this.world.getEntitiesWithinAABBExcludingEntity(this.exploder, new AxisAlignedBB2(minX, minY, minZ, maxX, maxY, maxZ));
      SpawnLocation center = new SpawnLocation(this.x, this.y, this.z);

      for(int index = 0; index < entities.size(); ++index) {
         Entity2 entity = (Entity2)entities.get(index);
         if(!entity.isImmuneToExplosions()) {
            // The ratio is 0 at the center and 1 at the radius; entities in the box's corners
            // beyond 1 are skipped.
            double distanceRatio = entity.getDistance(this.x, this.y, this.z) / (double)radius;
            if(distanceRatio <= 1.0D) {
               double dx = entity.posX - this.x;
               // The direction aims at the entity's eye height, not its feet; a zero distance is
               // skipped so the division below never divides by zero.
               double dy = entity.posY + (double)entity.getEyeHeight() - this.y;
               double dz = entity.posZ - this.z;
               double distance = (double)MathHelper2.sqrtToFloat(dx * dx + dy * dy + dz * dz);
               if(distance != 0.0D) {
                  dx /= distance;
                  dy /= distance;
                  dz /= distance;
                  // Impact falls linearly with distance and is scaled by world.getBlockDensity for
                  // the center and the entity's box.
                  double impact = (1.0D - distanceRatio) * this.world.getBlockDensity(center, entity.getEntityBoundingBox());
                  // Damage is (impact^2 + impact) / 2 * 8 * radius + 1, truncated; e.g. impact 1
                  // with radius 8 gives 65, and impact 0 gives 1.
                  entity.attackEntityFrom(DamageSource.setExplosionSource(this), (int)((impact * impact + impact) / 2.0D * 8.0D * (double)radius + 1.0D));
                  // The push strength comes from Enchantment2Protection.adjustKnockback, while the
                  // player map stores the unadjusted impact vector.
                  double knockback = Enchantment2Protection.adjustKnockback(entity, impact);
                  entity.motionX += dx * knockback;
                  entity.motionY += dy * knockback;
                  entity.motionZ += dz * knockback;
                  if(entity instanceof PlayerEntity) {
                     this.playerKnockbackMap.put((PlayerEntity)entity, new SpawnLocation(dx * impact, dy * impact, dz * impact));
                  }
               }
            }
         }
      }

   }

   public List getAffectedBlockPositions() {
      return this.affectedBlockPositions;
   }

   public Map getPlayerKnockbackMap() {
      return this.playerKnockbackMap;
   }

   public void playExplosion(boolean spawnParticles) {
      // Volume 4 and a pitch of 0.7 jittered by up to 0.14 either way from two random floats, so
      // 0.56 to 0.84.
      this.world.playSound(this.x, this.y, this.z, Main.H(ServerPlayers.decryptXor("")), 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F);
      // Only an explosion of size 2 or more that is also smoking uses the huge particle; all
      // others use the large one.
      if(this.size < 2.0F || !this.smoking) {
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D, new int[0]);
      } else {
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D, new int[0]);
      }

      // Block destruction depends on smoking; when it is false, blocks stay and only the fire pass
      // can change the world.
      if(this.smoking) {
         Iterator positions = this.affectedBlockPositions.iterator();

         while(positions.hasNext()) {
            BlockPos2 pos = (BlockPos2)positions.next();
            BlockState state = this.world.getBlockState(pos);
            Block3 block = state.getBlock();
            if(spawnParticles) {
               // Picks a random point inside the block and a speed that falls with distance
               // relative to size, e.g. a distance equal to size gives 0.5 / 1.1 ≈ 0.45 before the
               // random factor of 0.3 to 1.3.
               double particleX = (double)((float)pos.getX() + this.world.rand.nextFloat());
               double particleY = (double)((float)pos.getY() + this.world.rand.nextFloat());
               double particleZ = (double)((float)pos.getZ() + this.world.rand.nextFloat());
               double dirX = particleX - this.x;
               double dirY = particleY - this.y;
               double dirZ = particleZ - this.z;
               double distance = (double)MathHelper2.sqrtToFloat(dirX * dirX + dirY * dirY + dirZ * dirZ);
               dirX /= distance;
               dirY /= distance;
               dirZ /= distance;
               double speed = 0.5D / (distance / (double)this.size + 0.1D);
               speed *= (double)(this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F);
               dirX *= speed;
               dirY *= speed;
               dirZ *= speed;
               // The explosion particle appears halfway between the block point and the center and
               // the smoke at the block point, both with the same velocity.
               this.world.spawnParticle(EnumParticleTypes.EXPLOSION_NORMAL, (particleX + this.x * 1.0D) / 2.0D, (particleY + this.y * 1.0D) / 2.0D, (particleZ + this.z * 1.0D) / 2.0D, dirX, dirY, dirZ, new int[0]);
               this.world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, particleX, particleY, particleZ, dirX, dirY, dirZ, new int[0]);
            }

            // Drop chance is 1 / size, so bigger explosions drop fewer blocks; the state is read
            // again for the drop, then the block is set to air with flag 3 before its
            // destroyed-by-explosion hook runs.
            if(block.getMaterial() != Material2.emptyBiome) {
               if(block.canDropFromExplosion(this)) {
                  block.dropBlockAsItemWithChance(this.world, pos, this.world.getBlockState(pos), 1.0F / this.size, 0);
               }

               this.world.setBlockState(pos, Registry.air.getDefaultState(), 3);
               block.onBlockDestroyedByExplosion(this.world, pos, this);
            }
         }
      }

      if(this.causesFire) {
         Iterator firePositions = this.affectedBlockPositions.iterator();

         while(firePositions.hasNext()) {
            BlockPos2 pos = (BlockPos2)firePositions.next();
            // Fire needs an empty cell, a full block at pos.south() and a one-in-three roll; the
            // && stops at the first failed test, so the roll only happens for cells that pass both
            // checks.
            if(this.world.getBlockState(pos).getBlock().getMaterial() == Material2.emptyBiome && this.world.getBlockState(pos.south()).getBlock().isFullBlock() && this.random.nextInt(3) == 0) {
               this.world.setBlockStateDefault(pos, Registry.fire.getDefaultState());
            }
         }
      }

   }

   /**
    * Runs the main constructor first, so the given positions are appended to an empty list.
    */
   public Explosion2(World world, Entity2 exploder, double x, double y, double z, float size, boolean causesFire, boolean smoking, List affectedPositions) {
      this(world, exploder, x, y, z, size, causesFire, smoking);
      this.affectedBlockPositions.addAll(affectedPositions);
   }

   // XORs the characters from the end with two alternating keys
   public static String decryptA(String encoded) {
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ 1;
      int firstKey = 5 << 4 ^ 5 << 1;
      int index = length - 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         --index;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         --index;
      }
      return new String(chars);
   }

   // XORs the characters from the end with two alternating keys
   public static String decryptB(String encoded) {
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 3;
      int firstKey = (3 ^ 5) << 4;
      int index = length - 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         --index;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         --index;
      }
      return new String(chars);
   }
}
