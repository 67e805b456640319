/*
 * Spawn record that carries a ChargingMob variant from one onInitialSpawn call to the next.
 */
package unnamed;

public class VariantData implements SpawnRecord {
   public int variant;

   public VariantData(int variant) {
      this.variant = variant;
   }
}
