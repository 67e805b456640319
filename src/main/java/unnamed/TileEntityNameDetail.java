/*
 * Works as a Callable crash-report entry that returns the registered id of the entity's class, a
 * fixed separator label and the class's canonical name. An unregistered class shows as "null" in
 * the id part, through string concatenation.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.util.JsonUtils;

class TileEntityNameDetail implements Callable {
   final BlockEntity tileEntity;

   @Override
   public Object call() {
      return this.getClassDescription();
   }

   TileEntityNameDetail(BlockEntity tileEntity) {
      this.tileEntity = tileEntity;
   }

   public String getClassDescription() {
      return (String)BlockEntity.classToName.get(this.tileEntity.getClass()) + Layer.decodeText(JsonUtils.H("")) + this.tileEntity.getClass().getCanonicalName();
   }
}
