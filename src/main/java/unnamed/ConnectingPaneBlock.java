/*
 * A coloured pane-like block whose metadata stores only a GlassColor. Five boolean connection
 * properties are recomputed from neighbour queries in getActualState and are never written to
 * metadata. canConnectTo decides which neighbours count. setBlockBoundsBasedOnState shapes the
 * block's shared bounds fields from four neighbour checks, and getCollisionBoundingBox reuses them
 * with a taller top. The constructor copies material, hardness, one third of the resistance and
 * the step sound from the given block.
 */
package unnamed;

import java.util.List;

import net.minecraft.item.crafting.RecipesDyes;

public class ConnectingPaneBlock extends Block3
{
   public static final BooleanProperty connectEast;
   public static final BooleanProperty connectNorth = BooleanProperty.create("");
   public static final BooleanProperty connectSouth;
   public static final BooleanProperty connectUp;
   public static final EnumProperty variant;
   public static final BooleanProperty connectWest = BooleanProperty.create(RecipesDyes.e(AiTaskBase.decodeStringAlt("")));
   
   

   /**
    * Only the UP face goes through superclass culling; every other face is always rendered.
    */
   public boolean shouldSideBeRendered(final SpawnQuery iblockaccess, final BlockPos2 blockpos1, final EnumFacing2 enumfacing) {
	   if (enumfacing == EnumFacing2.UP) {
		   return super.shouldSideBeRendered(iblockaccess, blockpos1, enumfacing);
	   }
       return true;
   }
   
   /**
    * Only the colour is stored, so connection state is lost in metadata and must come from
    * getActualState.
    */
   public int getMetaFromState(final BlockState iBlockState) {
       return ((GlassColor) iBlockState.getValue(ConnectingPaneBlock.variant)).getMeta();
   }
   
   public ConnectingPaneBlock(final Block3 blockpane) {
       super(blockpane.material);
       setDefaultState(stateDefinition.getDefaultState().withProperty(ConnectingPaneBlock.connectNorth, false).withProperty(ConnectingPaneBlock.connectWest, false).withProperty(ConnectingPaneBlock.connectEast, false).withProperty(ConnectingPaneBlock.connectSouth, false).withProperty(ConnectingPaneBlock.connectUp, false).withProperty(ConnectingPaneBlock.variant, GlassColor.WHITE));
       setHardness(blockpane.hardness);
       setResistance(blockpane.resistance / 3.0F);
       setStepSound(blockpane.soundType);
       setCreativeTab(CreativeTab.tabFood);
   }

   
   
   public AxisAlignedBB2 getCollisionBoundingBox(final World worldIn, final BlockPos2 pos, final BlockState state) {
       // The bounds fields are shared by every position of this block, so they are recomputed for
       // this position first. maxY is then raised to 1.5 so the collision box rises half a block
       // above the block.
       setBlockBoundsBasedOnState(worldIn, pos);
       maxY = 1.5;
       return super.getCollisionBoundingBox(worldIn, pos, state);
   }

   
   
   public BlockState getStateFromMeta(final int meta) {
       return getBaseState().withProperty(ConnectingPaneBlock.variant, GlassColor.byMeta(meta));
   }
   public int getDamageValue(final BlockState state) {
       return ((GlassColor) state.getValue(ConnectingPaneBlock.variant)).getMeta();
   }

   public boolean isOpaqueCubeAt(final SpawnQuery blockAccess, final BlockPos2 pos) {
       return false;
   }
   
   public boolean isOpaque() {
       return false;
   }
   
   
   /**
    * Each connection flag is recomputed from the world on every call, so it follows neighbour
    * changes without a stored update.
    */
   public BlockState getActualState(BlockState _istate, SpawnQuery blockaccess, BlockPos2 blockpos1) {
        return _istate.withProperty(ConnectingPaneBlock.connectNorth, !blockaccess.canSpawnAt(blockpos1.up())).
			withProperty(ConnectingPaneBlock.connectWest, canConnectTo(blockaccess, blockpos1.west()))
			.withProperty(ConnectingPaneBlock.connectEast, canConnectTo(blockaccess, blockpos1.north()))
			.withProperty(ConnectingPaneBlock.connectSouth, canConnectTo(blockaccess, blockpos1.down()))
			.withProperty(ConnectingPaneBlock.connectUp, canConnectTo(blockaccess, blockpos1.east()));
   }
   
   
   
   
   public boolean canConnectTo(final SpawnQuery blockaccess, final BlockPos2 pos) {
       final Block3 block;
       // Barriers never connect. The same block and fence gates always connect. Any other block
       // connects only if its material is opaque, it is visually opaque and its material is not
       // gourd.
       if ((block = blockaccess.getTile(pos).getBlock()) == Blocks2.barrier) {
           return false;
       }
       if (block == this || block instanceof BlockFenceGate) {
           return true;
       }
       if (block.material.isOpaque() && block.isVisuallyOpaque()) {
           if (block.material != Material2.gourd) {
               return true;
           }
           return false;
       }
       else {
           return false;
       }
   }
   
   
   public void setBlockBoundsBasedOnState(final SpawnQuery world, final BlockPos2 pos) {
   		final boolean west = canConnectTo(world, pos.west());
   		final boolean east = canConnectTo(world, pos.down());
   		final boolean south = canConnectTo(world, pos.east());
   		final boolean north = canConnectTo(world, pos.north());
   		// The bounds start as the centre post, 0.25 to 0.75 on x and z. Each of the four neighbour
   		// flags stretches one side of that post out to the block edge.
   		float minX = 0.25f;
   		float maxX = 0.75f;
   		float minZ = 0.25f;
   		float maxZ = 0.75f;
   		float maxY = 1.0f;
   		if (west) {
    		   minZ = 0.0f;
   		}
   		if (east) {
    		   maxZ = 1.0f;
   		}
   		if (south) {
    		   minX = 0.0f;
   		}
	   if (north) {
	    		   maxX = 1.0f;
	   }
	   // When only the first two flags hold, the shape becomes a straight run: x 0.3125 to 0.6875,
	   // z 0 to 1, height 0.8125. The next branch is the same run turned on the other axis.
	   if (west && east && !south && !north) {
		   maxY = 0.8125f;
		   maxX = 0.6875f;
		   minX = 0.3125f;
	   }
	   else if (!west && !east && south && north) {
		   maxY = 0.8125f;
		   minZ = 0.3125f;
		   maxZ = 0.6875f;
	   }
   		setBlockBounds(minX, 0.0f, minZ, maxX, maxY, maxZ);
   }
   
   
   protected StateDefinition createBlockState() {
       return new StateDefinition(this, connectNorth, connectWest, connectEast, connectUp, connectSouth, variant);
   }
   public boolean isVisuallyOpaque() {
       return false;
   }
   public void getSubBlocks(final Block2 itemIn, final CreativeTab tab, final List list) {
       for (GlassColor var5 : GlassColor.values()) {
           list.add(new ItemStack2(itemIn, 1, var5.getMeta()));
       }
   }
   
   
   static {
	   // The other two properties are set by field initializers, which run before this block in
	   // textual order. All six exist before any constructor builds the state definition.
	   connectEast = BooleanProperty.create(AnimationFrame3.unmaskSecondary(Telemetry.decryptStringC("")));
	   connectSouth = BooleanProperty.create(RecipesDyes.e(AiTaskBase.decodeStringAlt("")));
	   connectUp = BooleanProperty.create(AnimationFrame3.unmaskSecondary(Telemetry.decryptStringC("")));
	   variant = EnumProperty.createAll(RecipesDyes.e(AiTaskBase.decodeStringAlt("")), GlassColor.class);
   }
}
