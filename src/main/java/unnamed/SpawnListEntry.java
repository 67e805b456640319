package unnamed;

import com.pelroza.client.dev.event.EventManager;

import net.minecraft.client.multiplayer.ServerData;

public class SpawnListEntry extends WeightedEntry
{
    /** The class of the entity to spawn. */
    public Class entityClass;

    /** Minimum number in the group to spawn. */
    public int minGroupCount;

    /** Maximum number in the group to spawn. */
    public int maxGroupCount;

    public SpawnListEntry(Class entityClassIn, int weight, int groupCountMin, int groupCountMax)
    {
        super(weight);
        this.entityClass = entityClassIn;
        this.minGroupCount = groupCountMin;
        this.maxGroupCount = groupCountMax;
    }

    @Override
    public String toString()
    {
        return this.entityClass.getSimpleName() + EventManager.decodeString(ModelBuilder.decode("")) + this.minGroupCount + BinaryHeap.unscrambleB("") + this.maxGroupCount + EventManager.decodeString(ServerData.H_3("")) + this.weight;
    }
}
