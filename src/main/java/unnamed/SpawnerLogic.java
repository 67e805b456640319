/*
 * Runs a mob spawner. Each update, as long as a player is within range, the remote side animates
 * particles and a rotating preview. The other side counts down a delay and then tries to spawn a
 * batch of entities around the spawn position. The current SpawnData supplies the entity id and
 * NBT, and after each successful or crowded batch resetDelay draws a new delay and a new entry
 * from the weighted potentials. readFromNbt and writeToNbt persist the same settings, while
 * subclasses provide the world, the position and the event broadcast.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.village.VillageDoorInfo;

public abstract class SpawnerLogic
{
    /** The delay to spawn. */
    private int spawnDelay = 20;
    private String entityId;

    /** Weighted list of spawn entries to choose from. */
    private final List spawnPotentials = Lists.newArrayList();

    /** The current spawn entry. */
    private SpawnData spawnData;
    /**
     * Preview angle in degrees, advanced only on the remote side. The previous update's value is
     * kept in prevMobRotation, and both are exposed through getters.
     */
    private double mobRotation;
    private double prevMobRotation;

    /** The minimum delay to spawn. */
    private int minSpawnDelay = 200;

    /** The maximum delay to spawn. */
    private int maxSpawnDelay = 800;

    /** The number of entities to try to spawn at once. */
    private int spawnCount = 4;

    /** Cached instance of the entity to render inside the spawner. */
    private Entity2 cachedEntity;

    /** The maximum number of nearby entities. */
    private int maxNearbyEntities = 6;

    /** The distance from which a player activates the spawner. */
    private int requiredPlayerRange = 16;

    /** The range coefficient for spawning entities around. */
    private int spawnRange = 4;

    private String getEntityId() {
       // With no current entry the raw id is used, and it is cleared to empty when it matches one
       // label produced by LabelDecoder. Otherwise the entry's id takes precedence.
       if (this.getSpawnData() == null) {
          if (this.entityId.equals(LabelDecoder.decodeLabel(TextEncoder.encodeText("")))) {
             this.entityId = "";
          }
          return this.entityId;
       }
       return this.getSpawnData().entityId;
    }

    public void setEntityId(String entityId) {
       this.entityId = entityId;
    }

    private boolean isActivated() {
       BlockPos2 blockpos = this.getSpawnPos();
       // Distance is measured from the block's centre, hence the 0.5 offsets on each axis.
       return this.getWorld().isPlayerWithinRange((double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.5D, (double)blockpos.getZ() + 0.5D, (double)this.requiredPlayerRange);
    }

    /**
     * Updates the logic of the spawner.
     */
    public void update()
    {
        if (!this.isActivated())
        {
            return;
        }

        BlockPos2 blockpos = this.getSpawnPos();

        if (this.getWorld().isRemote)
        {
            // Each remote update places smoke and flame at one random point inside the spawner
            // block.
            double d3 = (blockpos.getX() + this.getWorld().random.nextFloat());
            double d4 = (blockpos.getY() + this.getWorld().random.nextFloat());
            double d5 = (blockpos.getZ() + this.getWorld().random.nextFloat());
            this.getWorld().spawnParticle(EnumParticleTypes.SMOKE, d3, d4, d5, 0.0D, 0.0D, 0.0D, new int[0]);
            this.getWorld().spawnParticle(EnumParticleTypes.FLAME, d3, d4, d5, 0.0D, 0.0D, 0.0D, new int[0]);

            if (this.spawnDelay > 0)
            {
                --this.spawnDelay;
            }

            this.prevMobRotation = this.mobRotation;
            // The preview turns faster as the delay shrinks: 1000/(delay+200) degrees per update,
            // so 5 degrees at delay 0 and 1 degree at delay 800, kept below 360 by the modulo.
            this.mobRotation = (this.mobRotation + (double)(1000.0F / ((float)this.spawnDelay + 200.0F))) % 360.0D;
        }
        else
        {
            // A delay of -1 means none has been chosen yet, so a fresh one is drawn before
            // counting down.
            if (this.spawnDelay == -1)
            {
                this.resetDelay();
            }

            if (this.spawnDelay > 0)
            {
                --this.spawnDelay;
                return;
            }

            boolean flag = false;

            // Each attempt creates a new entity and recounts its neighbours, so entities spawned
            // earlier in the same batch count toward the nearby limit.
            for (int i = 0; i < this.spawnCount; ++i)
            {
                Entity2 entity = EntityRegistry2.createEntityByName(this.getEntityId(), this.getWorld());

                // An id that creates no entity ends the update without resetting the delay, so the
                // spawner retries on every update.
                if (entity == null)
                {
                    return;
                }

                // Counts entities of the same class in the spawner's own cell grown by spawnRange
                // on every side, e.g. a 9x9x9 box for the default range of 4.
                int j = this.getWorld().getEntitiesOfClass(entity.getClass(), (new AxisAlignedBB2(blockpos.getX(), blockpos.getY(), blockpos.getZ(), blockpos.getX() + 1, blockpos.getY() + 1, blockpos.getZ() + 1)).expand(this.spawnRange, this.spawnRange, this.spawnRange)).size();

                // Too crowded: the rest of the batch is abandoned and a new delay is drawn.
                if (j >= this.maxNearbyEntities)
                {
                    this.resetDelay();
                    return;
                }

                // The difference of two uniform randoms lies strictly between -1 and 1, so with
                // spawnRange 4, x and z fall between 3.5 below and 4.5 above the block corner. y
                // is the block's own level or one level above or below.
                double d0 = (double)blockpos.getX() + (this.getWorld().random.nextDouble() - this.getWorld().random.nextDouble()) * (double)this.spawnRange + 0.5D;
                double d1 = (double)(blockpos.getY() + this.getWorld().random.nextInt(3) - 1);
                double d2 = (double)blockpos.getZ() + (this.getWorld().random.nextDouble() - this.getWorld().random.nextDouble()) * (double)this.spawnRange + 0.5D;
                EntityLivingBase3 entityliving = entity instanceof EntityLivingBase3 ? (EntityLivingBase3)entity : null;
                entity.setPositionAndRotation(d0, d1, d2, this.getWorld().random.nextFloat() * 360.0F, 0.0F);

                // Non-living entities are always placed. Living ones are placed only when both of
                // their checks pass.
                if (entityliving == null || entityliving.canDespawn() && entityliving.canSpawnHere())
                {
                    this.loadEntity(entity, true);
                    this.getWorld().playEvent(2004, blockpos, 0);

                    if (entityliving != null)
                    {
                        entityliving.spawnParticles();
                    }

                    flag = true;
                }
            }

            // The delay is reset only if something was spawned. A batch where every placement
            // failed leaves the delay at 0, so another batch is tried on the next update.
            if (flag)
            {
                this.resetDelay();
            }
        }
    }

    /**
     * Applies the current entry's NBT to the entity and, when spawn is true and the entity has a
     * world, adds it and its nested passengers to that world. With spawn false it only configures
     * them, which is how getSpawnedEntity builds its preview. Without an entry, a living entity
     * that is spawned first gets its initial-spawn setup from the local difficulty.
     */
    private Entity2 loadEntity(Entity2 entity, boolean spawn)
    {
        if (this.getSpawnData() != null)
        {
            CompoundTag nbttagcompound = new CompoundTag();
            // The entity writes its own data first and the entry's tags, taken through copy(),
            // overwrite matching keys. Fields the entry leaves out therefore keep the entity's own
            // values.
            entity.writeEntityToNbt(nbttagcompound);

            for (Object e : this.getSpawnData().entityNbt.keySet()) {
               Tag nbtbase = this.getSpawnData().entityNbt.get((String)e);
               nbttagcompound.put((String)e, nbtbase.copy());
            }

            entity.readEntityFromNbt(nbttagcompound);

            if (entity.world != null && spawn) {
               entity.world.spawnEntityInWorld(entity);
            }

            Entity2 entity1 = entity;
            CompoundTag nbttagcompound1 = nbttagcompound;

            // follow the chain of nested entity compounds, creating each one
            while (true)
            {
                // Each level is checked for a nested compound of type 10, and the loop stops at
                // the first level without one.
                if (!nbttagcompound1.hasTagOfType(KeyDecoder.decode(VillageDoorInfo.H("")), 10))   {
                   break;
                   }
                CompoundTag nbttagcompound2 = nbttagcompound1.getCompound(LabelDecoder.decodeLabel(TextEncoder.encodeText("")));

                // A nested compound describes a passenger. It is created by EntityRegistry2 from a
                // string in that compound, gets the same merge as the root, is placed at its
                // parent's position and rotation, and is then attached to the parent.
                Entity2 entity2 = EntityRegistry2.createEntityByName(nbttagcompound2.getString(""), entity.world);

                if (entity2 != null)
                {
                    CompoundTag nbttagcompound3 = new CompoundTag();
                    entity2.writeEntityToNbt(nbttagcompound3);

                    for (Object e : nbttagcompound2.keySet()) {
                       Tag nbtbase1 = nbttagcompound2.get((String)e);
                       nbttagcompound3.put((String)e, nbtbase1.copy());
                    }

                    entity2.readEntityFromNbt(nbttagcompound3);
                    entity2.setPositionAndRotation(entity1.posX, entity1.posY, entity1.posZ, entity1.rotationYaw, entity1.rotationPitch);

                    if (entity.world != null && spawn) {
                       entity.world.spawnEntityInWorld(entity2);
                    }

                    entity1.addPassenger(entity2);
                }

                // Descending one level makes the new passenger the parent of the next nested
                // compound.
                entity1 = entity2;
                nbttagcompound1 = nbttagcompound2;
            }
        }
        else if (entity instanceof EntityLivingBase2 && entity.world != null && spawn)
        {
            ((EntityLivingBase3)entity).onInitialSpawn(entity.world.getDifficultyForLocation(new BlockPos2(entity)), null);
            entity.world.spawnEntityInWorld(entity);
        }

        // The root entity is returned in every case, whether it was spawned or not.
        return entity;
    }

    /**
     * Setups/resets the spawn delay.
     */
    private void resetDelay()
    {
        // If the maximum does not exceed the minimum, the delay falls back to the minimum.
        // Otherwise it is the minimum plus a random amount below the gap, e.g. 200 and 800 give
        // 200 to 799.
        if (this.maxSpawnDelay <= this.minSpawnDelay)
        {
            this.spawnDelay = this.minSpawnDelay;
        }
        else
        {
            int i = this.maxSpawnDelay - this.minSpawnDelay;
            this.spawnDelay = this.minSpawnDelay + this.getWorld().random.nextInt(i);
        }

        // The next entry is drawn by weight after each reset, so the spawned type can change
        // between batches. With no potentials, the current entry is kept.
        if (this.spawnPotentials.size() > 0)
        {
            this.setSpawnData((SpawnData)WeightedRandom2.pick(this.getWorld().random, this.spawnPotentials));
        }

        // Broadcasts id 1, the same id triggerEvent handles on the remote side by setting the
        // delay to the minimum.
        this.broadcastEvent(1);
    }

    public void readFromNbt(CompoundTag nbt) {
       this.entityId = nbt.getString(KeyDecoder.decode(TextEncoder.encodeText("")));
       this.spawnDelay = nbt.getShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")));
       // Potentials are cleared before reading, so a reload replaces the list instead of growing
       // it.
       this.spawnPotentials.clear();
       int i;

       // The type ids checked match the getters used: 9 for the list of compounds (10), 10 for the
       // entry compound and 99 for the short settings.
       if (nbt.hasTagOfType(KeyDecoder.decode(TextEncoder.encodeText("")), 9)) {
          ListTag nbttaglist = nbt.getList(LabelDecoder.decodeLabel(VillageDoorInfo.H("")), 10);

          for (i = 0; i < nbttaglist.size(); ++i) {
             this.spawnPotentials.add(new SpawnData(this, nbttaglist.getCompound(i)));
          }
       }

       if (nbt.hasTagOfType(KeyDecoder.decode(TextEncoder.encodeText("")), 10)) {
          // The entry gets the raw entityId read above, so SpawnData's own special-label handling
          // applies to it.
          this.setSpawnData(new SpawnData(this, nbt.getCompound(LabelDecoder.decodeLabel(VillageDoorInfo.H(""))), this.entityId));
       } else {
          this.setSpawnData((SpawnData)null);
       }

       // Each group is read whenever its single checked key is present, and the other keys in the
       // group are then read without their own check.
       if (nbt.hasTagOfType(KeyDecoder.decode(TextEncoder.encodeText("")), 99)) {
          this.minSpawnDelay = nbt.getShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")));
          this.maxSpawnDelay = nbt.getShort(KeyDecoder.decode(TextEncoder.encodeText("")));
          this.spawnCount = nbt.getShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")));
       }

       if (nbt.hasTagOfType(KeyDecoder.decode(TextEncoder.encodeText("")), 99)) {
          this.maxNearbyEntities = nbt.getShort(LabelDecoder.decodeLabel(TextEncoder.encodeText("")));
          this.requiredPlayerRange = nbt.getShort(KeyDecoder.decode(VillageDoorInfo.H("")));
       }

       if (nbt.hasTagOfType(LabelDecoder.decodeLabel(VillageDoorInfo.H("")), 99)) {
          this.spawnRange = nbt.getShort(KeyDecoder.decode(TextEncoder.encodeText("")));
       }

       // Dropping the cached preview entity makes getSpawnedEntity rebuild it from the new data.
       if (this.getWorld() != null) {
          this.cachedEntity = null;
       }
    }

    public void writeToNbt(CompoundTag nbt)
    {
        nbt.putString(KeyDecoder.decode(TextEncoder.encodeText("")), this.getEntityId());
        // Every numeric setting is stored as a short, so values outside -32768 to 32767 wrap on
        // save.
        nbt.putShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")), (short)this.spawnDelay);
        nbt.putShort(KeyDecoder.decode(TextEncoder.encodeText("")), (short)this.minSpawnDelay);
        nbt.putShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")), (short)this.maxSpawnDelay);
        nbt.putShort(KeyDecoder.decode(TextEncoder.encodeText("")), (short)this.spawnCount);
        nbt.putShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")), (short)this.maxNearbyEntities);
        nbt.putShort(KeyDecoder.decode(TextEncoder.encodeText("")), (short)this.requiredPlayerRange);
        nbt.putShort(LabelDecoder.decodeLabel(VillageDoorInfo.H("")), (short)this.spawnRange);

        if (this.getSpawnData() != null)
        {
            nbt.put(KeyDecoder.decode(VillageDoorInfo.H("")), this.getSpawnData().entityNbt.copy());
        }

        // The list is written whenever there is a current entry or any potential. With no
        // potentials, the current entry alone becomes a one-item list, which readFromNbt then
        // loads back as the only potential.
        if (this.getSpawnData() != null || this.spawnPotentials.size() > 0)
        {
            ListTag nbttaglist = new ListTag();

            if (this.spawnPotentials.size() > 0)
            {
                for (Object o : this.spawnPotentials) {
                   SpawnData entry = (SpawnData)o;
                   nbttaglist.add(entry.toNbt());
                }
            }
            else
            {
                nbttaglist.add(this.getSpawnData().toNbt());
            }

            nbt.put(LabelDecoder.decodeLabel(TextEncoder.encodeText("")), nbttaglist);
        }
    }

    public Entity2 getSpawnedEntity(World world)
    {
        // The preview entity is built once without spawning and then cached. If the id creates
        // nothing, nothing is cached and creation is retried on the next call.
        if (this.cachedEntity == null)
        {
            Entity2 entity = EntityRegistry2.createEntityByName(this.getEntityId(), world);

            if (entity != null)
            {
                this.cachedEntity = this.loadEntity(entity, false);
            }
        }

        return this.cachedEntity;
    }

    public boolean triggerEvent(int id)
    {
        // Only id 1 on the remote side is handled, by restarting the countdown at minSpawnDelay.
        // Every other case returns false.
        if (id == 1 && this.getWorld().isRemote)
        {
            this.spawnDelay = this.minSpawnDelay;
            return true;
        }
        else
        {
            return false;
        }
    }

    public void setSpawnData(SpawnData spawnData) {
        this.spawnData = spawnData;
    }

    private SpawnData getSpawnData() {
       return this.spawnData;
    }

    public abstract void broadcastEvent(int id);

    public abstract World getWorld();

    public abstract BlockPos2 getSpawnPos();

    public double getMobRotation()
    {
        return this.mobRotation;
    }

    public double getPrevMobRotation()
    {
        return this.prevMobRotation;
    }

    public SpawnerLogic()
    {
        // Defaults: a delay range of 200 to 800, 4 entities per batch, a first batch after 20
        // updates, at most 6 nearby, activation within 16 and spawning within 4.
        this.entityId = VillageDoorInfo.H("");
        this.minSpawnDelay = 200;
        this.maxSpawnDelay = 800;
        this.spawnCount = 4;
        this.spawnDelay = 20;
        this.maxNearbyEntities = 6;
        this.requiredPlayerRange = 16;
        this.spawnRange = 4;
    }

	public static String decode(String input) {
	  int unusedKey = 2 << 3 ^ (3 ^ 5);
	  int secondKey = 2 << 3 ^ 2;
	  int firstKey = 1 << 3 ^ (2 ^ 5);
	  char[] result = new char[input.length()];
	  // Walks from the last character backwards. Characters at an even distance from the end are
	  // XORed with firstKey and the rest with secondKey, so for a 3-character input, indexes 2 and
	  // 0 use firstKey and index 1 uses secondKey. An empty input gives an empty string.
	  for (int i = input.length() - 1; i >= 0; --i) {
	    // keys alternate, starting with the first key on the last character
	    if ((input.length() - 1 - i) % 2 == 0) {
	      result[i] = (char)(input.charAt(i) ^ firstKey);
	    }
	    else {
	      result[i] = (char)(input.charAt(i) ^ secondKey);
	    }
	  }
	  return new String(result);
	}

	public static String decodeText(String input) {
	  int unusedKey = 5 << 4 ^ (3 << 2 ^ 1);
	  int secondKey = 1 << 3 ^ 4;
	  int firstKey = (3 ^ 5) << 4 ^ 1 << 1;
	  char[] result = new char[input.length()];
	  // Uses the same alternating scheme as decode, with its own pair of keys.
	  for (int i = input.length() - 1; i >= 0; --i) {
	    // keys alternate, starting with the first key on the last character
	    if ((input.length() - 1 - i) % 2 == 0) {
	      result[i] = (char)(input.charAt(i) ^ firstKey);
	    }
	    else {
	      result[i] = (char)(input.charAt(i) ^ secondKey);
	    }
	  }
	  return new String(result);
	}

    public static String decodeString(String s) {
        // Returns its argument unchanged, as decodeStringAlt does.
        return s;
    }

    public static String decodeStringAlt(String s) {
        return s;
    }

    /**
     * All three setters delegate to setEntityId, so they are interchangeable.
     */
    public void setEntityName(String entityId) { this.setEntityId(entityId); }
    public void setName(String entityId) { this.setEntityId(entityId); }
    public void setValue(String entityId) { this.setEntityId(entityId); }
}
