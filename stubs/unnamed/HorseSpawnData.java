// Stand-in for the host game's data shared by a group of spawned horses: their type and variant.
package unnamed;

public class HorseSpawnData implements SpawnRecord {
    public int type;
    public int variant;

    public HorseSpawnData(int type, int variant) {
        this.type = type;
        this.variant = variant;
    }
}
