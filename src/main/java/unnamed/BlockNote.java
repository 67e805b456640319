/*
 * Container block whose behaviour lives in a StateTile tile entity. Left clicks and rising
 * redstone edges call updateBlockState on the tile, and right clicks first advance the tile's
 * state and then update it. The resulting block event plays a sound, chosen by a clamped note
 * index, at a pitch scaled in semitones, and spawns a note particle.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.server.management.UserListEntry;

public class BlockNote
      extends BlockContainerBase {
     /**
      * Five entries, of which the second is the empty string; getNoteName maps any index outside
      * 0..4 to entry 0.
      */
     private static final List NOTE_NAMES = Lists.newArrayList(new String[]{ItemRenderHelper.decodeXorA(VanillaRecipes.decodeText("")), "", UserListEntry.e(VillageSiege2.decryptStringB("")), ItemRenderHelper.decodeXorA(VanillaRecipes.decodeText("")), UserListEntry.e(VillageSiege2.decryptStringB(""))});

     private String getNoteName(int index) {
        // For example, -1 and 7 both read entry 0.
        if(index < 0 || index >= NOTE_NAMES.size()) {
           index = 0;
        }
        return (String)NOTE_NAMES.get(index);
     }

     @Override
     public void onBlockClicked(World world, BlockPos2 pos, PlayerEntity player) {
        if(world.isRemote) {
           return;
        }
        BlockEntity tileEntity = world.getTileEntity(pos);
        // Missing tile entities, or tile entities of any other type, are ignored.
        if(tileEntity instanceof StateTile) {
           StateTile stateTile = (StateTile)tileEntity;
           stateTile.updateBlockState(world, pos);
        }
     }

     @Override
     public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
        boolean powered = world.isBlockPowered(pos);
        BlockEntity tileEntity = world.getTileEntity(pos);
        if(tileEntity instanceof StateTile) {
           StateTile stateTile = (StateTile)tileEntity;
           // Acts only when the power level changes. updateBlockState runs only on the off-to-on
           // edge, and storing the new level keeps a steady signal from triggering again.
           if(stateTile.active != powered) {
              if(powered) {
                 stateTile.updateBlockState(world, pos);
              }
              stateTile.active = powered;
           }
        }
     }

     @Override
     public int getTickRate() {
        return 3;
     }

     @Override
     public boolean onBlockEventReceived(World world, BlockPos2 pos, BlockState state, int noteIndex, int pitch) {
        // Semitone scale centred on pitch 12: pitch 12 gives 1.0, pitch 0 gives 0.5 and pitch 24
        // gives 2.0.
        float pitchFactor = (float)Math.pow(2.0D, (double)(pitch - 12) / 12.0D);
        // The sound name is a fixed prefix followed by the clamped note name, played at volume
        // 3.0.
        world.playSound(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, UserListEntry.e(VillageSiege2.decryptStringB("")) + this.getNoteName(noteIndex), 3.0F, pitchFactor);
        // The first velocity argument carries pitch / 24; for example, pitch 12 gives 0.5.
        world.spawnParticle(EnumParticleTypes.NOTE, pos.getX() + 0.5D, pos.getY() + 1.2D, pos.getZ() + 0.5D, (double)pitch / 24.0D, 0.0D, 0.0D, new int[0]);
        return true;
     }

     @Override
     public BlockEntity createTileEntity(World world, int meta) {
        return new StateTile();
     }

     public BlockNote() {
        super(Material2.desertHills);
        this.setCreativeTab(CreativeTab.tabTransport);
     }

     @Override
     public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        // The client only reports the click as handled; state changes happen on the server.
        if(world.isRemote) {
           return true;
        }
        BlockEntity tileEntity = world.getTileEntity(pos);
        if(tileEntity instanceof StateTile) {
           StateTile stateTile = (StateTile)tileEntity;
           // The state is advanced first so that updateBlockState works from the new state.
           stateTile.advanceState();
           stateTile.updateBlockState(world, pos);
        }
        return true;
     }
}
