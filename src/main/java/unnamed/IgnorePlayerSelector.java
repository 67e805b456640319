/*
 * Container owner for the ColoredSheep dye grid; canInteractWith refuses every player.
 */
package unnamed;

class IgnorePlayerSelector extends Menu {
   final ColoredSheep owner;

   @Override
   public boolean canInteractWith(PlayerEntity player) {
      return false;
   }

   IgnorePlayerSelector(ColoredSheep owner) {
      this.owner = owner;
   }
}
