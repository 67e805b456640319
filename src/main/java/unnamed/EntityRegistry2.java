/*
 * Maps entity classes to names and numeric ids in both directions. The static initializer fills
 * these maps once, and entities are created from a name, an id or a saved compound tag through
 * each class's constructor that takes a World. register keeps five maps in step and rejects a
 * duplicate name or id, id 0 and a null class; registerWithEgg also records spawn egg colours by
 * id. Lookups return null for unknown names, ids and classes, except getIdOf, which returns 0, and
 * getIdByName, which returns 90. The logger is assigned after all registrations.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.optifine.HttpPipelineConnection;
import net.minecraft.util.CombatTracker;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityRegistry2 {
   /**
    * Delegates to getIdOf, so an unregistered class gives 0.
    */
   public static int getEntityID(Entity2 entity) { return getIdOf(entity); }
   /**
    * Only register writes the five maps, always together, so each registered entry agrees in every
    * direction.
    */
   private static final Map classToId;
   private static final Map nameToClass;
   private static final Map nameToId;
   private static final Map classToName;
   private static final Logger logger;
   // Registry id to spawn egg colours
   public static final Map spawnEggs;
   private static final Map idToClass;

   /**
    * The body is empty. Calling it just triggers the static initializer, which fills the maps.
    */
   public static void init() {
   }

   private static void register(Class entityClass, String name, int id) {
      // Checks run in order: name, then id, then zero id, then null class. So a null class with a
      // taken name fails on the name check.
      if (nameToClass.containsKey(name)) {
         throw new IllegalArgumentException(ModelBox2.decodeText(CombatTracker.e("")) + name);
      } else if (idToClass.containsKey(id)) {
         throw new IllegalArgumentException(HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")) + id);
      } else if (id == 0) {
         throw new IllegalArgumentException(ModelBox2.decodeText(CombatTracker.e("")) + id);
      } else if (entityClass == null) {
         throw new IllegalArgumentException(HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")) + id);
      } else {
         // The maps change only after every check passes, so a rejected call leaves them all as
         // they were.
         nameToClass.put(name, entityClass);
         classToName.put(entityClass, name);
         idToClass.put(id, entityClass);
         classToId.put(entityClass, id);
         nameToId.put(name, id);
      }
   }

   public static String getEntityName(Entity2 entity) {
      // The lookup needs an exact class match, so a subclass of a registered class gives null.
      return (String)classToName.get(entity.getClass());
   }

   private static void registerWithEgg(Class entityClass, String name, int id, int primaryColor, int secondaryColor) {
      register(entityClass, name, id);
      // spawnEggs is a LinkedHashMap, so eggs keep the order in which they were registered.
      spawnEggs.put(id, new VariantHolder(id, primaryColor, secondaryColor));
   }

   public static boolean isRegisteredName(String name) {
      // One fixed name is accepted without building the name list.
      return ModelBox2.decodeText(CombatTracker.e("")).equals(name) ? true : getRegisteredNames().contains(name);
   }

   public static Entity2 readEntity(CompoundTag compound, World world) {
      Entity2 entity = null;
      String typeKey;
      // Replaces a numeric minecart type with the registered name of that type
      if (ModelBox2.decodeText(ChunkPrimer2.decodeForward("")).equals(compound.getString(""))) {
         typeKey = CombatTracker.e("");
         // The numeric type is read through EntityMinecartType.byId and written over the type
         // string in place, so the caller's compound is changed.
         compound.putString("", EntityMinecartType.byId(compound.getInt(HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")))).getName());
         compound.remove(ModelBox2.decodeText(typeKey));
      }

      // Any failure here, such as a missing World constructor or an exception inside it, is
      // printed and leaves entity null.
      try {
         Class entityClass = (Class)nameToClass.get(compound.getString(""));
         if (entityClass != null) {
            entity = (Entity2)entityClass.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      // Saved data is loaded only into a created entity. Otherwise the method logs the type string
      // and returns null.
      if (entity != null) {
         entity.readFromNBT(compound);
      } else {
         logger.warn(HttpPipelineConnection.e(CombatTracker.e("")) + compound.getString(""));
      }

      return entity;
   }

   public static Entity2 createEntityByName(String name, World world) {
      Entity2 entity = null;

      // Same lookup and construction as readEntity, but no tag is read and an unknown name returns
      // null without logging.
      try {
         Class entityClass = (Class)nameToClass.get(name);
         if (entityClass != null) {
            entity = (Entity2)entityClass.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      return entity;
   }

   public static Class getClassById(int id) {
      return (Class)idToClass.get(id);
   }

   public static String getNameById(int id) {
      // For an unknown id getClassById gives null, and HashMap.get(null) then returns null, so the
      // result is null.
      return (String)classToName.get(getClassById(id));
   }

   public static int getIdByName(String name) {
      Integer id = (Integer)nameToId.get(name);
      // An unknown name gives 90, which is the id registered for Chicken2 below, not 0.
      return id == null ? 90 : id;
   }

   public static boolean isEntityNamed(Entity2 entity, String expected) {
      String name = getEntityName(entity);
      String lightningKey;
      // Players and lightning bolts have no entry in classToName, so fixed names stand in for them
      // before the comparison. expected must not be null.
      if (name == null && entity instanceof PlayerEntity) {
         name = ModelBox2.decodeText(ChunkPrimer2.decodeForward(""));
      } else if (name == null && entity instanceof LightningBolt) {
         lightningKey = CombatTracker.e("");
         name = HttpPipelineConnection.e(lightningKey);
      }

      return expected.equals(name);
   }

   public static int getIdOf(Entity2 entity) {
      Integer id = (Integer)classToId.get(entity.getClass());
      // Unregistered classes give 0, which is why register refuses id 0.
      return id == null ? 0 : id;
   }

   public static Entity2 createEntityById(int id, World world) {
      Entity2 entity = null;

      try {
         Class entityClass = getClassById(id);
         if (entityClass != null) {
            entity = (Entity2)entityClass.getConstructor(World.class).newInstance(world);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      // The id is logged when the class is unknown or construction failed.
      if (entity == null) {
         logger.warn(ModelBox2.decodeText(ChunkPrimer2.decodeForward("")) + id);
      }

      return entity;
   }

   // Names of all non-abstract registered classes
   public static List getRegisteredNames() {
      // Iterates a HashMap key set, so registered names come out in no fixed order, and each call
      // returns a new list.
      Set names = nameToClass.keySet();
      List result = Lists.newArrayList();

      for(Iterator iterator = names.iterator(); iterator.hasNext();) {
         String name = (String)iterator.next();
         Class entityClass = (Class)nameToClass.get(name);
         // 1024 is java.lang.reflect.Modifier.ABSTRACT, so abstract classes are left out because
         // they cannot be constructed.
         if ((entityClass.getModifiers() & 1024) == 1024) {
            continue;
         }

         result.add(name);
      }

      // One fixed name is appended after the registered ones.
      result.add(HttpPipelineConnection.e(CombatTracker.e("")));
      return result;
   }

   static {
      // The maps must exist before the first register call below, and spawnEggs is linked so that
      // it keeps insertion order.
      nameToClass = Maps.newHashMap();
      classToName = Maps.newHashMap();
      idToClass = Maps.newHashMap();
      classToId = Maps.newHashMap();
      nameToId = Maps.newHashMap();
      spawnEggs = Maps.newLinkedHashMap();
      // Ids are not contiguous: 3 to 7 and 23 to 29 are unused, and the spawner minecart takes 40
      // even though it is registered after 47.
      register(EntityFishHook.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 1);
      register(ExperienceOrbEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 2);
      register(LeashKnot.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 8);
      register(Painting.class, ModelBox2.decodeText(CombatTracker.e("")), 9);
      register(ArrowEntity.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 10);
      register(ThrownProjectileEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 11);
      register(FireballEntity.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 12);
      register(ThrownItemEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 13);
      register(ThrownEnderpearl.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 14);
      register(EnderEyeEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 15);
      register(ThrownPotion.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 16);
      register(ThrownExpBottle.class, ModelBox2.decodeText(CombatTracker.e("")), 17);
      register(ItemFrame.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 18);
      register(ThrownBomb.class, ModelBox2.decodeText(CombatTracker.e("")), 19);
      register(BouncingExplosive.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 20);
      register(FallingBlockEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 21);
      register(FireworkRocketEntity.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 22);
      register(ArmorStandEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 30);
      register(BoatEntity.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 41);
      // Minecart names come from EntityMinecartType, the same source readEntity uses when it
      // converts a numeric minecart type, so converted tags find these classes.
      register(FurnaceMinecart.class, EntityMinecartType.FURNACE.getName(), 42);
      register(MinecartVariantB.class, EntityMinecartType.CHEST.getName(), 43);
      register(MinecartVariantG.class, EntityMinecartType.RIDEABLE.getName(), 44);
      register(TntMinecart.class, EntityMinecartType.TNT.getName(), 45);
      register(HopperMinecart.class, EntityMinecartType.HOPPER.getName(), 46);
      register(CommandBlockMinecart.class, EntityMinecartType.COMMAND_BLOCK.getName(), 47);
      register(MinecartVariantJ.class, EntityMinecartType.SPAWNER.getName(), 40);
      // Entries added with register get no spawn egg. Only registerWithEgg entries appear in
      // spawnEggs.
      register(EntityLivingBase3.class, ModelBox2.decodeText(CombatTracker.e("")), 48);
      register(HostileMob.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 49);
      registerWithEgg(EntityMobOwner.class, ModelBox2.decodeText(CombatTracker.e("")), 50, 894731, 0);
      registerWithEgg(Skeleton.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 51, 12698049, 4802889);
      registerWithEgg(Spider.class, ModelBox2.decodeText(CombatTracker.e("")), 52, 3419431, 11013646);
      register(LargeMob.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 53);
      registerWithEgg(EntityZombie.class, ModelBox2.decodeText(CombatTracker.e("")), 54, 44975, 7969893);
      registerWithEgg(Slime.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 55, 5349438, 8306542);
      registerWithEgg(FireballShooter.class, ModelBox2.decodeText(CombatTracker.e("")), 56, 16382457, 12369084);
      registerWithEgg(AngerableMonster.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 57, 15373203, 5009705);
      registerWithEgg(Enderman.class, ModelBox2.decodeText(CombatTracker.e("")), 58, 1447446, 0);
      registerWithEgg(CaveSpider.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 59, 803406, 11013646);
      registerWithEgg(BlockBreakingMonster.class, ModelBox2.decodeText(CombatTracker.e("")), 60, 7237230, 3158064);
      registerWithEgg(Blaze2.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 61, 16167425, 16775294);
      registerWithEgg(MagmaCube.class, ModelBox2.decodeText(CombatTracker.e("")), 62, 3407872, 16579584);
      register(DragonEntity.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 63);
      register(WitherBoss.class, ModelBox2.decodeText(CombatTracker.e("")), 64);
      registerWithEgg(Bat.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 65, 4996656, 986895);
      registerWithEgg(WitchEntity.class, ModelBox2.decodeText(CombatTracker.e("")), 66, 3407872, 5349438);
      registerWithEgg(WanderingMob.class, HttpPipelineConnection.e(ChunkPrimer2.decodeForward("")), 67, 1447446, 7237230);
      registerWithEgg(Villager.class, ModelBox2.decodeText(CombatTracker.e("")), 68, 5931634, 15826224);
      // Id 90 is also the value getIdByName returns for any unknown name.
      registerWithEgg(Chicken2.class, ChunkPrimer2.decodeForward(""), 90, 15771042, 14377823);
      registerWithEgg(ColoredSheep.class, HttpPipelineConnection.e(CombatTracker.e("")), 91, 15198183, 16758197);
      registerWithEgg(Cow.class, ModelBox2.decodeText(ChunkPrimer2.decodeForward("")), 92, 4470310, 10592673);
      registerWithEgg(Chicken.class, HttpPipelineConnection.e(CombatTracker.e("")), 93, 10592673, 16711680);
      registerWithEgg(Squid.class, ModelBox2.decodeText(ChunkPrimer2.decodeForward("")), 94, 2243405, 7375001);
      registerWithEgg(Wolf.class, HttpPipelineConnection.e(CombatTracker.e("")), 95, 14144467, 13545366);
      registerWithEgg(MushroomCow.class, ModelBox2.decodeText(ChunkPrimer2.decodeForward("")), 96, 10489616, 12040119);
      register(PotionThrowingMob.class, HttpPipelineConnection.e(CombatTracker.e("")), 97);
      registerWithEgg(Sheep.class, ModelBox2.decodeText(ChunkPrimer2.decodeForward("")), 98, 15720061, 5653556);
      register(EntityIronGolem.class, HttpPipelineConnection.e(CombatTracker.e("")), 99);
      registerWithEgg(EntityCat.class, ModelBox2.decodeText(ChunkPrimer2.decodeForward("")), 100, 12623485, 15656192);
      registerWithEgg(ChargingMob.class, HttpPipelineConnection.e(CombatTracker.e("")), 101, 10051392, 7555121);
      registerWithEgg(TradingVillager.class, ModelBox2.decodeText(ChunkPrimer2.decodeForward("")), 120, 5651507, 12422002);
      register(EndCrystal.class, HttpPipelineConnection.e(CombatTracker.e("")), 200);
      logger = LogManager.getLogger();
   }

   /**
    * Static initializers run in textual order, so this runs after the block above and points at
    * the same map object as spawnEggs.
    */
   public static final Map ENTITY_EGGS = spawnEggs;
}
