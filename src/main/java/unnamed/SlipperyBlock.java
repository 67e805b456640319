/*
 * Ice-material block with slipperiness 0.98 that drops nothing when broken.
 */
package unnamed;

import java.util.Random;

public class SlipperyBlock extends Block3 {
   public SlipperyBlock() {
      super(Material2.ICE);
      this.slipperiness = 0.98F;
      this.setCreativeTab(CreativeTab.tabFood);
   }

   public int quantityDropped(Random random) {
      return 0;
   }
}
