package unnamed;

class VillageAggressor
{
   public LivingMob entity;
   public int timestamp;

   final Village2 village;

   VillageAggressor(Village2 village, LivingMob entity, int timestamp) {
      this.village = village;
      this.entity = entity;
      this.timestamp = timestamp;
   }
}
