/*
 * A base block class adding one shared horizontal FACING property, created over
 * Directions.HORIZONTAL, which subclasses such as BlockRedstoneDiode read and set.
 */
package unnamed;

import net.minecraft.client.renderer.block.model.BlockPartRotation;

public abstract class BlockStairs extends Block3 {
   public static final FacingProperty FACING = FacingProperty.createFromList(
         BlockPartRotation.e(TextLabel.unscrambleC("")), Directions.HORIZONTAL);

   protected BlockStairs(Material2 material) {
      super(material);
   }
}
