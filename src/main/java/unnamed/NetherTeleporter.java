/*
 * Border whose centre coordinates read as the inherited centre divided by 8, so 800 becomes 100.
 */
package unnamed;

class NetherTeleporter extends WorldBorder2 {

   final NetherProvider provider;

   @Override
   public double getCenterX() {
      return super.getCenterX() / 8.0D;
   }

   NetherTeleporter(NetherProvider provider) {
      this.provider = provider;
   }

   @Override
   public double getCenterZ() {
      return super.getCenterZ() / 8.0D;
   }
}
