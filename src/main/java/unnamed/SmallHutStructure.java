/*
 * Builds a small spruce-plank hut on a 7 by 5 by 9 footprint. It has log corner posts, a
 * stair-edged roof, fences, window gaps, a potted red mushroom, a crafting table and a cauldron,
 * and it spawns one witch inside. generate first has adjustToTerrain fix the height, then places
 * blocks in local coordinates inside the box it is given. The hasChest flag records whether the
 * witch has been spawned, so only one generate call spawns it. The flag is saved and loaded
 * through CompoundTag after the base fields.
 */
package unnamed;

import java.util.Random;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.item.crafting.RecipesBanners;

public class SmallHutStructure extends ScatteredStructure
{

    private boolean hasChest;

    @Override
    protected void readAdditional(CompoundTag compoundTag)
    {
        String s = "";
        s = EntitySenses.e(s);
        super.readAdditional(compoundTag);
        hasChest = compoundTag.getBoolean(RecipesBanners.e(s));
    }

    public SmallHutStructure()
    {
    }

    public SmallHutStructure(Random random, int i, int j)
    {
        // Sizes 7, 5 and 9 become sizeX, sizeY and sizeZ, with y 64 as the height before
        // adjustToTerrain moves the box.
        super(random, i, 64, j, 7, 5, 9);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 stbb2)
    {
        // When no column of the hut lies inside stbb2, nothing is placed and false is returned.
        if(!adjustToTerrain(world, stbb2, 0))
        {
            return false;
        } else
        {
            // Floor at y 1 over x 1 to 5, z 1 to 7, and roof slab at y 4 over z 2 to 7. The
            // following fills add a front step at z 0 and the four walls.
            fillBox(world, stbb2, 1, 1, 1, 5, 1, 7, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            fillBox(world, stbb2, 1, 4, 2, 5, 4, 7, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            fillBox(world, stbb2, 2, 1, 0, 4, 1, 0, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            fillBox(world, stbb2, 2, 2, 2, 3, 3, 2, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            fillBox(world, stbb2, 1, 2, 3, 1, 3, 6, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            fillBox(world, stbb2, 5, 2, 3, 5, 3, 6, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            fillBox(world, stbb2, 2, 2, 7, 4, 3, 7, Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), Registry.PLANKS.getStateFromMeta(LeafVariant.SPRUCE.getMetadata()), false);
            // The four log posts run from y 0 to 3 at the corners (1, 2), (5, 2), (1, 7) and (5,
            // 7).
            fillBox(world, stbb2, 1, 0, 2, 1, 3, 2, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
            fillBox(world, stbb2, 5, 0, 2, 5, 3, 2, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
            fillBox(world, stbb2, 1, 0, 7, 1, 3, 7, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
            fillBox(world, stbb2, 5, 0, 7, 5, 3, 7, Registry.LOG.getDefaultState(), Registry.LOG.getDefaultState(), false);
            placeBlock(world, Registry.FENCE.getDefaultState(), 2, 3, 2, stbb2);
            placeBlock(world, Registry.FENCE.getDefaultState(), 3, 3, 7, stbb2);
            // Air placed after the walls opens window gaps in the side walls at y 3.
            placeBlock(world, Registry.AIR.getDefaultState(), 1, 3, 4, stbb2);
            placeBlock(world, Registry.AIR.getDefaultState(), 5, 3, 4, stbb2);
            placeBlock(world, Registry.AIR.getDefaultState(), 5, 3, 5, stbb2);
            placeBlock(world, Registry.FLOWER_POT.getDefaultState().withProperty(FlowerPotBlock.contents, PotContents.MUSHROOM_RED), 1, 3, 5, stbb2);
            placeBlock(world, Registry.CRAFTING_TABLE.getDefaultState(), 3, 2, 6, stbb2);
            placeBlock(world, Registry.CAULDRON.getDefaultState(), 4, 2, 6, stbb2);
            placeBlock(world, Registry.FENCE.getDefaultState(), 1, 2, 1, stbb2);
            placeBlock(world, Registry.FENCE.getDefaultState(), 5, 2, 1, stbb2);
            // Stair metadata is computed once and used for the four roof-edge rows along z 1, x 0,
            // x 6 and z 8.
            int northMeta = metaOf(Registry.OAK_STAIRS, 3);
            int eastMeta = metaOf(Registry.OAK_STAIRS, 1);
            int westMeta = metaOf(Registry.OAK_STAIRS, 0);
            int southMeta = metaOf(Registry.OAK_STAIRS, 2);
            fillBox(world, stbb2, 0, 4, 1, 6, 4, 1, Registry.SPRUCE_STAIRS.getStateFromMeta(northMeta), Registry.SPRUCE_STAIRS.getStateFromMeta(northMeta), false);
            fillBox(world, stbb2, 0, 4, 2, 0, 4, 7, Registry.SPRUCE_STAIRS.getStateFromMeta(westMeta), Registry.SPRUCE_STAIRS.getStateFromMeta(westMeta), false);
            fillBox(world, stbb2, 6, 4, 2, 6, 4, 7, Registry.SPRUCE_STAIRS.getStateFromMeta(eastMeta), Registry.SPRUCE_STAIRS.getStateFromMeta(eastMeta), false);
            fillBox(world, stbb2, 0, 4, 8, 6, 4, 8, Registry.SPRUCE_STAIRS.getStateFromMeta(southMeta), Registry.SPRUCE_STAIRS.getStateFromMeta(southMeta), false);
            // The loops run for i = 2 and 7 and for j = 1 and 5, so placeBlockAt is called at y -1
            // below each of the four corner posts.
            for(int i = 2; i <= 7; i += 5)
            {
                for(int j = 1; j <= 5; j += 4)
                {
                    placeBlockAt(world, Registry.LOG.getDefaultState(), j, -1, i, stbb2);
                }
            }

            // The witch is spawned only while the flag is clear and only when local point (2, 2,
            // 5) lies inside stbb2. The flag is set before spawning, so later calls for other
            // boxes do not spawn a second witch.
            if(!hasChest)
            {
                int k = getXWithOffset(2, 5);
                int l = getYWithOffset(2);
                int i1 = getZWithOffset(2, 5);
                if(stbb2.contains(new BlockPos2(k, l, i1)))
                {
                    hasChest = true;
                    WitchEntity witchEntity = new WitchEntity(world);
                    // The +0.5 offsets put the witch at the center of the block in x and z.
                    witchEntity.setLocationAndAngles(k + 0.5D, l, i1 + 0.5D, 0.0F, 0.0F);
                    witchEntity.applyNbtData(world.getDifficultyAt(new BlockPos2(k, l, i1)), null);
                    world.spawnEntity(witchEntity);
                }
            }
            return true;
        }
    }

    @Override
    protected void writeAdditional(CompoundTag compoundTag) {
        // Writes the base fields through super, then the single flag that generate checks before
        // spawning the witch.
        String s = "";
        s = StringDecoder.decodeString(s);
        super.writeAdditional(compoundTag);
        compoundTag.putBoolean(UiLayer.decodeEvenXorB(s), hasChest);
    }
}
