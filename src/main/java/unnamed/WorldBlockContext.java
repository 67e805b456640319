/*
 * A BlockContext backed by a world and one block position. Each call for the block, state,
 * metadata or tile entity reads the world again, so results reflect the world at the time of the
 * call, not when the context was made.
 */
package unnamed;

public class WorldBlockContext implements BlockContext {
   private final World world;
   private final BlockPos2 pos;

   public double getX() {
      // Adds 0.5 to give the block's centre. For example, x=3 gives 3.5 and x=-2 gives -1.5.
      return (double)this.pos.getX() + 0.5D;
   }

   public World getWorld() {
      return this.world;
   }

   public BlockEntity getTileEntity() {
      return this.world.getTileEntity(this.pos);
   }

   public WorldBlockContext(World world, BlockPos2 pos) {
      this.world = world;
      this.pos = pos;
   }

   public double getZ() {
      return (double)this.pos.getZ() + 0.5D;
   }

   public double getY() {
      return (double)this.pos.getY() + 0.5D;
   }

   public BlockPos2 getPos() {
      return this.pos;
   }

   public Block3 getBlock() {
      return this.world.getBlockState(this.pos).getBlock();
   }

   public int getMeta() {
      // Metadata comes from the current state, converted by that state's own block.
      BlockState iblockstate = this.world.getBlockState(this.pos);
      return iblockstate.getBlock().getMetaFromState(iblockstate);
   }

   public BlockState getBlockState() {
      return this.world.getBlockState(this.getPos());
   }
}
