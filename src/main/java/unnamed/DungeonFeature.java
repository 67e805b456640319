/*
 * Builds a small walled room with a spawner around pos. place chooses interior half-widths, then
 * rejects the spot unless the floor and ceiling layers are all solid and the walls show 1 to 5
 * openings two blocks high. A rejected spot returns false with no block changed. An accepted room
 * is hollowed out and its walls and floor are rebuilt from cobblestone and mossy cobblestone.
 * place then adds up to two chests filled from chestLoot and puts a spawner at pos named from
 * spawnerOptions.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.item.crafting.RecipesFood;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DungeonFeature extends Feature {
    /**
     * For each chest, this shared list is passed to combineEntries along with one random enchanted
     * book entry.
     */
    private static final List chestLoot = Lists.newArrayList(new GroupEntry[]{new GroupEntry(RegistryEntries.saddle, 0, 1, 1, 10),
            new GroupEntry(RegistryEntries.ironIngot, 0, 1, 4, 10), new GroupEntry(RegistryEntries.bread, 0, 1, 1, 10),
            new GroupEntry(RegistryEntries.wheat, 0, 1, 4, 10), new GroupEntry(RegistryEntries.gunpowder, 0, 1, 4, 10),
            new GroupEntry(RegistryEntries.string, 0, 1, 4, 10), new GroupEntry(RegistryEntries.bucket, 0, 1, 1, 10),
            new GroupEntry(RegistryEntries.goldenApple, 0, 1, 1, 1), new GroupEntry(RegistryEntries.redstone, 0, 1, 4, 10),
            new GroupEntry(RegistryEntries.record13, 0, 1, 1, 4), new GroupEntry(RegistryEntries.recordCat, 0, 1, 1, 4),
            new GroupEntry(RegistryEntries.nameTag, 0, 1, 1, 10), new GroupEntry(RegistryEntries.goldenHorseArmor, 0, 1, 1, 2),
            new GroupEntry(RegistryEntries.ironHorseArmor, 0, 1, 1, 5), new GroupEntry(RegistryEntries.diamondHorseArmor, 0, 1, 1, 1)});
    private static final Logger logger = LogManager.getLogger();
    /**
     * pickSpawnerOption chooses among these four entries with equal chance.
     */
    private static final String[] spawnerOptions = {BookRecipes.decode(BoundsTracker.unscrambleB("")),
            LootEntry.xorDecodeEvenAlt(RecipesFood.e("")), BookRecipes.decode(BoundsTracker.unscrambleB("")),
            LootEntry.xorDecodeEvenAlt(RecipesFood.e(""))};

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos) {
        int height = 3;
        // halfX and halfZ are each 2 or 3, chosen independently. The interior spans -half to half
        // and the walls sit one block further out, so halfX 2 puts walls at x -3 and 3.
        int halfX = rand.nextInt(2) + 2;
        int minX = -halfX - 1;
        int maxX = halfX + 1;
        int minY = -1;
        int maxY = 4;
        int halfZ = rand.nextInt(2) + 2;
        int minZ = -halfZ - 1;
        int maxZ = halfZ + 1;
        int openings = 0;

        // Floor and ceiling must be solid; count air gaps in the walls at floor level.
        for (int x = minX; x <= maxX; x++) {
            for (int y = -1; y <= 4; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos2 probe = pos.add2(x, y, z);
                    Material2 biome = world.getBlockState(probe).getBlock().getMaterial();
                    boolean isSolid = biome.isSolid();
                    // Any non-solid block in the floor layer (y -1) or ceiling layer (y 4) rejects
                    // the spot at once.
                    if (y == -1 && !isSolid) {
                        return false;
                    }

                    if (y == 4 && !isSolid) {
                        return false;
                    }

                    // An opening is a wall spot at y 0 with air at both y 0 and y 1. Corner spots
                    // count when they qualify.
                    if ((x == minX || x == maxX || z == minZ || z == maxZ) && y == 0
                            && world.isAirBlock(probe) && world.isAirBlock(probe.up())) {
                        openings++;
                    }
                }
            }
        }

        // Zero openings, or more than five, returns false.
        if (openings >= 1 && openings <= 5) {
            BlockPos2 probe;
            for (int x = minX; x <= maxX; x++) {
                // y runs top-down from 3, so the ceiling layer is never rewritten. Each
                // block-below test reads that block before it is rebuilt.
                for (int y = 3; y >= -1; y--) {
                    for (int z = minZ; z <= maxZ; z++) {
                        probe = pos.add2(x, y, z);
                        if (x != minX && y != -1 && z != minZ && x != maxX && y != 4 && z != maxZ) {
                            if (world.getBlockState(probe).getBlock() != Registry.chest) {
                                world.setBlockToAir(probe);
                            }
                        } else if (probe.getY() >= 0
                                && !world.getBlockState(probe.down()).getBlock().getMaterial().isSolid()) {
                            world.setBlockToAir(probe);
                        } else if (world.getBlockState(probe).getBlock().getMaterial().isSolid()
                                && world.getBlockState(probe).getBlock() != Registry.chest) {
                            if (y == -1 && rand.nextInt(4) != 0) {
                                world.setBlockState(probe, Registry.mossyCobblestone.getDefaultState(), 2);
                            } else {
                                world.setBlockState(probe, Registry.cobblestone.getDefaultState(), 2);
                            }
                        }
                    }
                }
            }

            // Up to two chests, each placed next to exactly one solid wall.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 3; j++) {
                    // Chest spots are drawn from the interior at pos's height, with up to 3 tries
                    // per chest.
                    int rx = pos.getX() + rand.nextInt(halfX * 2 + 1) - halfX;
                    int ry = pos.getY();
                    int rz = pos.getZ() + rand.nextInt(halfZ * 2 + 1) - halfZ;
                    probe = new BlockPos2(rx, ry, rz);
                    if (world.isAirBlock(probe)) {
                        int neighbors = 0;
                        Iterator neighborIterator = Directions.HORIZONTAL.iterator();

                        while (neighborIterator.hasNext()) {

                            if (world.getBlockState(probe.offset((EnumFacing2) neighborIterator.next())).getBlock().getMaterial()
                                    .isSolid()) {
                                ++neighbors;
                            }
                        }

                        // Exactly one solid horizontal neighbour is required, so an interior
                        // corner touching two solid walls is skipped.
                        if (neighbors == 1) {
                            world.setBlockState(probe, Registry.chest.correctFacing(world, probe,
                                    Registry.chest.getDefaultState()), 2);
                            List loot = GroupEntry.combineEntries(chestLoot,
                                    RegistryEntries.enchantedBook.getRandom(rand));
                            BlockEntity te = world.getTileEntity(probe);
                            if (te instanceof Chest) {
                                GroupEntry.populateContainer(rand, loot, (Chest) te, 8);
                            }
                            // After a chest is placed, the remaining tries are skipped. The second
                            // chest cannot reuse the spot, because the spot is no longer air.
                            break;
                        }
                    }
                }
            }

            // The spawner is always placed at pos. If its block entity is not a SyncedTile, only
            // an error with the coordinates is logged.
            world.setBlockState(pos, Registry.mobSpawner.getDefaultState(), 2);
            BlockEntity spawner = world.getTileEntity(pos);
            if (spawner instanceof SyncedTile) {
                ((SyncedTile) spawner).getSyncer()
                        .setName(pickSpawnerOption(rand));
            } else {
                logger.error(BookRecipes.decode(BoundsTracker.unscrambleB(""))
                        + pos.getX() + LootEntry.xorDecodeEvenAlt(RecipesFood.e("")) + pos.getY()
                        + BookRecipes.decode(BoundsTracker.unscrambleB("")) + pos.getZ()
                        + LootEntry.xorDecodeEvenAlt(RecipesFood.e("")));
            }

            return true;
        } else {
            return false;
        }
    }

    private String pickSpawnerOption(Random rand) {
        return spawnerOptions[rand.nextInt(spawnerOptions.length)];
    }
}
