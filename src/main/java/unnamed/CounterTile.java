/*
 * Stores one int for a block and keeps it across saves by writing and reading it under a single
 * tag key after the base entity data.
 */
package unnamed;

import com.pelroza.client.dev.Protection;

import net.minecraft.block.BlockEventData;
import net.minecraft.optifine.Blender;
import net.minecraft.optifine.CompactArrayList;

public class CounterTile extends BlockEntity
{
    private int value;
    
    @Override
    public void readFromNBT(final CompoundTag compoundTag) {
        final String key = Protection.scrambleString("");
        super.readFromNBT(compoundTag);
        this.value = compoundTag.getInt(BlockEventData.e(key));
    }
    
    @Override
    public void writeToNBT(final CompoundTag compoundTag) {
        final String key = Blender.e("");
        super.writeToNBT(compoundTag);
        compoundTag.putInt(CompactArrayList.e(key), this.value);
    }
    
    /**
     * Changes the value without any further notification; it reaches disk on the next writeToNBT.
     */
    public void setValue(final int n) {
        this.value = n;
    }
    
    public int getValue() {
        return this.value;
    }
}
