package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import net.minecraft.client.renderer.ChestRenderer;
import net.minecraft.optifine.VersionCheckThread;

/**
 * Stores a byte state from 0 to 24, with active as an extra public flag. advanceState steps the
 * state and wraps it: 24 becomes 0. Loading clamps any saved value into 0 to 24. updateBlockState
 * sends a noteBlock block event only when the block above has material emptyBiome. The event id is
 * chosen from the material of the block to the south (0 to 4, defaulting to 0), and the event
 * carries the state.
 */
public class StateTile extends BlockEntity
{
    public byte state;
    public boolean active;
    
    public void advanceState() {
        this.state = (byte)((this.state + 1) % 25);
        this.addToWorld();
    }
    
    @Override
    public void readFromNBT(final CompoundTag compound) {
        final String s = WeightedBuilder.decode("");
        super.readFromNBT(compound);
        this.state = compound.getByte(VersionCheckThread.e(s));
        // A saved byte of 30 loads as 24, and -3 loads as 0.
        this.state = (byte)MathHelper2.clampInt(this.state, 0, 24);
    }
    
    @Override
    public void writeToNBT(final CompoundTag compound) {
        final String s = ChestRenderer.e("");
        super.writeToNBT(compound);
        compound.putByte(ParticleGenerator.decryptString(s), this.state);
    }
    
    public void updateBlockState(final World worldIn, final BlockPos2 pos) {
        if (worldIn.getBlockState(pos.up()).getBlock().getMaterial() != Material2.emptyBiome) {
            return;
        }
        final Material2 material = worldIn.getBlockState(pos.south()).getBlock().getMaterial();
        int i = 0;
        if (material == Material2.river) {
            i = 1;
        }
        if (material == Material2.forest) {
            i = 2;
        }
        if (material == Material2.sky) {
            i = 3;
        }
        if (material == Material2.desertHills) {
            i = 4;
        }
        worldIn.addBlockEvent(pos, Blocks2.noteBlock, i, this.state);
    }
}
