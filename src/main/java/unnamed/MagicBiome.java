/*
 * Empties all four spawn lists and gives the monster list three entries, with the numbers 50, 100
 * and 1, each followed by 4 and 4.
 */
package unnamed;

public class MagicBiome extends Biome {
    public MagicBiome(final int id) {
        super(id);
        this.monsterSpawns.clear();
        this.creatureSpawns.clear();
        this.ambientSpawns.clear();
        this.waterSpawns.clear();
        this.monsterSpawns.add(new SpawnListEntry(FireballShooter.class, 50, 4, 4));
        this.monsterSpawns.add(new SpawnListEntry(AngerableMonster.class, 100, 4, 4));
        this.monsterSpawns.add(new SpawnListEntry(MagmaCube.class, 1, 4, 4));
    }
}
