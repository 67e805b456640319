/*
 * Works as a Callable that is evaluated lazily as a crash-report entry. When called, it reads the
 * block now at the entity's position and formats the block's numeric id, localized name and class
 * name. If that throws, it falls back to a fixed label followed by the id alone.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.command.CommandException;
import net.minecraft.optifine.HttpPipelineConnection;

class BlockStateDetail implements Callable {
   final BlockEntity tileEntity;

   @Override
   public Object call() {
      return this.getBlockStateDescription();
   }

   BlockStateDetail(BlockEntity tileEntity) {
      this.tileEntity = tileEntity;
   }

   public String getBlockStateDescription() {
      int blockId = Block3.getIdFromBlock(this.tileEntity.world.getBlockState(this.tileEntity.pos).getBlock());

      try {
         return String.format(Directories.reverseXorDecode(CommandException.H("")), new Object[]{Integer.valueOf(blockId), Block3.getBlockById(blockId).getLocalizedName(), Block3.getBlockById(blockId).getClass().getCanonicalName()});
      } catch (Throwable e) {
         return new StringBuilder().insert(0, HttpPipelineConnection.e(LanServerListener.unscrambleValue(""))).append(blockId).toString();
      }
   }
}
