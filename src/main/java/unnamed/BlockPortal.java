/*
 * Portal block with an AXIS property of X or Z, no collision box and no drops, drawn as a thin
 * slab along its axis. trySpawnPortal builds a PortalSize for the X axis and then for the Z axis,
 * and fills the first frame that is valid and still empty. neighborChanged rebuilds a PortalSize
 * along the block's own axis and turns the block to air once the frame is broken or no longer
 * fully filled. Random ticks can spawn an entity on top of the portal, and display ticks play
 * sound and emit particles.
 */
package unnamed;

import java.util.Random;

import net.minecraft.realms.RealmsScrolledSelectionList;
import net.minecraft.util.MinecraftError;

import wellevia.client.SMath;

public class BlockPortal extends BlockBreakable {
   /**
    * AXIS takes only the X and Z values; getMetaForAxis converts it to metadata and
    * getStateFromMeta converts it back.
    */
   public static final EnumProperty AXIS = EnumProperty.createFromArray(MinecraftError.H(MouseHelper2.decodeStringB("")), EnumAxis.class, new EnumAxis[]{EnumAxis.X, EnumAxis.Z});

   public BlockPortal() {
      super(Material2.PORTAL, false);
      this.setDefaultState(this.body.getDefaultState().withProperty(AXIS, EnumAxis.X));
      // Random ticking is switched on so that updateTick runs.
      this.setTickRandomly(true);
   }

   public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand) {
      super.updateTick(world, pos, state, rand);
      // A spawn needs isPeaceful(), a game rule and a roll of nextInt(2000) below the difficulty
      // level, so level 2 passes with a chance of 2 in 2000.
      if(world.worldInfo.isPeaceful() && world.getGameRules().getBoolean(MinecraftError.H(SMath.H("")))) {
         if(rand.nextInt(2000) < world.getDifficulty().getLevel()) {
            int i = pos.getY();

            BlockPos2 t;
            // Moves t from pos by south() until it reaches an air position or Y reaches 0; the
            // empty body means the loop only moves t.
            for(t = pos; !World.isAirAt(world, t) && t.getY() > 0; t = t.south()) {
               ;
            }

            // The height test uses the starting Y (i), not the Y of t, and the entity spawns only
            // if the block above t is not solid.
            if(i > 0 && !world.getBlockState(t.up()).getBlock().isSolid()) {
               Entity2 entity = SpawnEggItem.spawnEntity(world, 57, (double)t.getX() + 0.5D, (double)t.getY() + 1.1D, (double)t.getZ() + 0.5D);
               if(entity != null) {
                  // A freshly spawned entity starts with timeUntilPortal set to its own portal
                  // cooldown.
                  entity.timeUntilPortal = entity.getPortalCooldown();
               }
            }

         }
      }
   }

   public void onEntityCollidedWithBlock(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
      // Only an entity that neither rides nor carries another entity is marked as in the portal.
      if(entity.ridingEntity == null && entity.riddenByEntity == null) {
         entity.setInPortal();
      }
   }

   public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state) {
      // A null box gives the block no collision, so entities can move into it.
      return null;
   }

   public static int getMetaForAxis(EnumAxis axis) {
      // X maps to 1, Z to 2 and any other value to 0; getStateFromMeta turns 2 back into Z.
      return axis == EnumAxis.X?1:(axis == EnumAxis.Z?2:0);
   }

   public void setBlockBoundsBasedOnState(SpawnQuery access, BlockPos2 pos) {
      EnumAxis axis = (EnumAxis)access.getTile(pos).getValue(AXIS);
      // Both horizontal half-extents start at 0.125, and the one matching AXIS widens to 0.5: for
      // X the box spans x 0..1 and z 0.375..0.625, and for Z it is the other way round.
      float f = 0.125F;
      float f1 = 0.125F;
      if(axis == EnumAxis.X) {
         f = 0.5F;
      }

      if(axis == EnumAxis.Z) {
         f1 = 0.5F;
      }

      this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f1, 0.5F + f, 1.0F, 0.5F + f1);
   }

   public boolean trySpawnPortal(World world, BlockPos2 pos) {
      PortalSize size = new PortalSize(world, pos, EnumAxis.X);
      // A frame counts only if it is valid and holds no portal blocks yet; otherwise the Z axis
      // gets the same test, and false means neither axis had such a frame.
      if(size.isValid() && size.portalBlockCount == 0) {
         size.lightPortal();
         return true;
      } else {
         size = new PortalSize(world, pos, EnumAxis.Z);
         if(size.isValid() && size.portalBlockCount == 0) {
            size.lightPortal();
            return true;
         } else {
            return false;
         }
      }
   }

   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock) {
      EnumAxis axis = (EnumAxis)state.getValue(AXIS);
      PortalSize size;
      if(axis == EnumAxis.X) {
         size = new PortalSize(world, pos, EnumAxis.X);
         // The block is removed when its frame is invalid or holds fewer portal blocks than its
         // area: a 2 by 3 frame with 5 portal blocks gives 5 < 6, so the block turns to air.
         if(!size.isValid() || size.portalBlockCount < size.portalWidth * size.portalHeight) {
            world.setBlockState(pos, Blocks2.AIR.getDefaultState());
         }
      } else if(axis == EnumAxis.Z) {
         size = new PortalSize(world, pos, EnumAxis.Z);
         if(!size.isValid() || size.portalBlockCount < size.portalWidth * size.portalHeight) {
            world.setBlockState(pos, Blocks2.AIR.getDefaultState());
         }
      }

   }

   public int quantityDropped(Random random) {
      return 0;
   }

   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.TRANSLUCENT;
   }

   public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random rand) {
      if(rand.nextInt(100) == 0) {
         // About 1 in 100 display ticks plays a sound at the block centre, with pitch between 0.8
         // and 1.2.
         world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, RealmsScrolledSelectionList.H(SMath.H("")), 0.5F, rand.nextFloat() * 0.4F + 0.8F, false);
      }

      for(int i = 0; i < 4; ++i) {
         double d0 = (double)((float)pos.getX() + rand.nextFloat());
         double d1 = (double)((float)pos.getY() + rand.nextFloat());
         double d2 = (double)((float)pos.getZ() + rand.nextFloat());
         double d3 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         double d4 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         double d5 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         // j is -1 or 1 and picks the side of the block a particle starts on.
         int j = rand.nextInt(2) * 2 - 1;
         // With no portal next to it on the east or north, a particle starts 0.25 from the centre
         // on X and moves along X at up to 2; otherwise the same is done on Z.
         if(world.getBlockState(pos.east()).getBlock() != this && world.getBlockState(pos.north()).getBlock() != this) {
            d0 = (double)pos.getX() + 0.5D + 0.25D * (double)j;
            d3 = (double)(rand.nextFloat() * 2.0F * (float)j);
         } else {
            d2 = (double)pos.getZ() + 0.5D + 0.25D * (double)j;
            d5 = (double)(rand.nextFloat() * 2.0F * (float)j);
         }

         world.spawnParticle(EnumParticleTypes.PORTAL, d0, d1, d2, d3, d4, d5, new int[0]);
      }

   }

   public Block2 getItem(World world, BlockPos2 pos) {
      return null;
   }

   protected StateDefinition createBlockState() {
      return new StateDefinition(this, new Property2[]{AXIS});
   }

   public BlockState getStateFromMeta(int meta) {
      // Only the low two bits are read, and only the value 2 gives Z; 0, 1 and 3 give X, and meta
      // 6 (6 & 3 = 2) gives Z.
      return this.getDefaultState().withProperty(AXIS, (meta & 3) == 2?EnumAxis.Z:EnumAxis.X);
   }

   public int damageDropped(BlockState state) {
      return getMetaForAxis((EnumAxis)state.getValue(AXIS));
   }

   public boolean isFullCube() {
      return false;
   }

   public boolean shouldSideBeRendered(SpawnQuery access, BlockPos2 pos, EnumFacing2 side) {
      EnumAxis axis = null;
      BlockState iblockstate = access.getTile(pos);
      // When the block at pos is this portal, a Z portal keeps only its east and west faces and an
      // X portal only its north and south faces; otherwise axis stays null and only the neighbour
      // checks below decide.
      if(access.getTile(pos).getBlock() == this) {
         axis = (EnumAxis)iblockstate.getValue(AXIS);
         if(axis == null) {
            return false;
         }

         if(axis == EnumAxis.Z && side != EnumFacing2.EAST && side != EnumFacing2.WEST) {
            return false;
         }

         if(axis == EnumAxis.X && side != EnumFacing2.SOUTH && side != EnumFacing2.NORTH) {
            return false;
         }
      }

      // Each flag is true when the neighbour on that side is a portal and the block two steps away
      // is not.
      boolean flag = access.getTile(pos.east()).getBlock() == this && access.getTile(pos.east(2)).getBlock() != this;
      boolean flag1 = access.getTile(pos.north()).getBlock() == this && access.getTile(pos.north(2)).getBlock() != this;
      boolean flag2 = access.getTile(pos.west()).getBlock() == this && access.getTile(pos.west(2)).getBlock() != this;
      boolean flag3 = access.getTile(pos.down()).getBlock() == this && access.getTile(pos.down(2)).getBlock() != this;
      boolean flag4 = flag || flag1 || axis == EnumAxis.X;
      boolean flag5 = flag2 || flag3 || axis == EnumAxis.Z;
      // East and west faces need flag4 (the east or north flag, or an X axis), north and south
      // faces need flag5 (the west or down flag, or a Z axis), and any other side is hidden.
      return flag4 && side == EnumFacing2.WEST?true:(flag4 && side == EnumFacing2.EAST?true:(flag5 && side == EnumFacing2.NORTH?true:flag5 && side == EnumFacing2.SOUTH));
   }
}
