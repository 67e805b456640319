/*
 * Fixed lookup from entity class to SpawnMode, filled once by the static initializer and read
 * through getCategory. Lookup is by exact Class key, so a subclass of a listed class, or any
 * unlisted class, gets null rather than its parent's category. Squid and Villager are the two
 * entries mapped to IN_WATER; every other registered class maps to ON_GROUND.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class EntityCategoryMap
{
  /**
   * Raw HashMap written only during class initialization; after that it is only read.
   */
  private static final HashMap categoryByClass = Maps.newHashMap();

  /**
   * Returns null for unregistered classes, so callers must handle that case.
   */
  public static SpawnMode getCategory(Class entity) {
    return (SpawnMode)categoryByClass.get(entity);
  }

  /**
   * put replaces the value for a duplicate key, so if a class were listed twice the later line
   * would win.
   */
  static
  {
    categoryByClass.put(Bat.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Chicken.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Cow.class, SpawnMode.ON_GROUND);
    categoryByClass.put(EntityCat.class, SpawnMode.ON_GROUND);
    categoryByClass.put(MushroomCow.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Sheep.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Chicken2.class, SpawnMode.ON_GROUND);
    categoryByClass.put(ChargingMob.class, SpawnMode.ON_GROUND);
    categoryByClass.put(ColoredSheep.class, SpawnMode.ON_GROUND);
    categoryByClass.put(PotionThrowingMob.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Squid.class, SpawnMode.IN_WATER);
    categoryByClass.put(EntityIronGolem.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Wolf.class, SpawnMode.ON_GROUND);
    categoryByClass.put(TradingVillager.class, SpawnMode.ON_GROUND);
    categoryByClass.put(DragonEntity.class, SpawnMode.ON_GROUND);
    categoryByClass.put(WitherBoss.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Blaze2.class, SpawnMode.ON_GROUND);
    categoryByClass.put(CaveSpider.class, SpawnMode.ON_GROUND);
    categoryByClass.put(EntityMobOwner.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Enderman.class, SpawnMode.ON_GROUND);
    categoryByClass.put(WanderingMob.class, SpawnMode.ON_GROUND);
    categoryByClass.put(FireballShooter.class, SpawnMode.ON_GROUND);
    categoryByClass.put(LargeMob.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Villager.class, SpawnMode.IN_WATER);
    categoryByClass.put(MagmaCube.class, SpawnMode.ON_GROUND);
    categoryByClass.put(AngerableMonster.class, SpawnMode.ON_GROUND);
    categoryByClass.put(BlockBreakingMonster.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Skeleton.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Slime.class, SpawnMode.ON_GROUND);
    categoryByClass.put(Spider.class, SpawnMode.ON_GROUND);
    categoryByClass.put(WitchEntity.class, SpawnMode.ON_GROUND);
    categoryByClass.put(EntityZombie.class, SpawnMode.ON_GROUND);
  }
}
