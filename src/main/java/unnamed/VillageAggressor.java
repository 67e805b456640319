/*
 * Holds one aggressor entity and the tick it last attacked, for its owning village's list.
 */
package unnamed;

class VillageAggressor
{
   public EntityLivingBase2 entity;
   public int timestamp;

   final Village2 village;

   VillageAggressor(Village2 village, EntityLivingBase2 entity, int timestamp) {
      this.village = village;
      this.entity = entity;
      this.timestamp = timestamp;
   }
}
