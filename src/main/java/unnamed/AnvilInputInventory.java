/*
 * Input inventory of the anvil menu; each time addToWorld runs on it, the menu recomputes its
 * result.
 */
package unnamed;

class AnvilInputInventory extends SlotInventory {

   final AnvilContainer repairContainer;


   @Override
   public void addToWorld() {
      super.addToWorld();
      this.repairContainer.onCraftMatrixChanged(this);
   }

   AnvilInputInventory(AnvilContainer repairContainer1, String name, boolean custom, int size) {
      super(name, custom, size);
      this.repairContainer = repairContainer1;
   }
}
