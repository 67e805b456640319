/*
 * Builds spawn entries either from a saved entry compound or from an entity compound plus an id,
 * and writes them back with toNbt. SpawnerLogic keeps a list of them and picks one by weight.
 */
package unnamed;

import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.optifine.BlockModelUtils;
import net.minecraft.world.biome.BiomeCache;

/**
 * A weighted spawn entry: the entity id to spawn and the NBT to apply to it.
 */
public class SpawnData extends WeightedEntry
{
    final String entityId;
    final CompoundTag entityNbt;

    final SpawnerLogic logic;

    public SpawnData(SpawnerLogic logic, CompoundTag nbt) {
       // Reads the nested entity compound, the id string and the weight from the saved entry and
       // hands them to the full constructor.
       this(logic, nbt.getCompound(Height.xorDecodeB(BlockModelUtils.H(""))), nbt.getString(VertexBuffer.H(BiomeCache.e(""))), nbt.getInt(Height.xorDecodeB(BlockModelUtils.H(""))));
    }

    public CompoundTag toNbt() {
       CompoundTag nbttagcompound = new CompoundTag();
       String p = BiomeCache.e("");
       String k = BlockModelUtils.H("");
       nbttagcompound.put(VertexBuffer.H(BiomeCache.e("")), this.entityNbt);
       nbttagcompound.putString(Height.xorDecodeB(k), this.entityId);
       nbttagcompound.putInt(VertexBuffer.H(p), this.weight);
       return nbttagcompound;
    }

    public SpawnData(SpawnerLogic logic, CompoundTag nbt, String entityId) {
       // Entries made without an explicit weight get weight 1.
       this(logic, nbt, entityId, 1);
    }

    private SpawnData(SpawnerLogic logic, CompoundTag nbt, String entityId, int weight) {
      super(weight);
      this.logic = logic;
      String k = BlockModelUtils.H("");
      // When the id equals one particular decoded label, it is replaced by the name
      // EntityMinecartType gives for an int read from the compound. If there is no compound, it is
      // replaced by the empty string.
      if (entityId.equals(Height.xorDecodeB(k))) {
         if (nbt != null) {
            entityId = EntityMinecartType.byId(nbt.getInt(VertexBuffer.H(BiomeCache.e("")))).getName();
         } else {
            entityId = "";
         }
      }

      this.entityNbt = nbt;
      this.entityId = entityId;
    }

}
