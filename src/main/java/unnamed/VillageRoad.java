/*
 * Lays a straight three-wide village road and hangs further pieces off it. createRoadBox picks a
 * length that is a multiple of 7 and shortens it until the box fits. addComponentParts walks both
 * sides placing pieces with random gaps and, if any piece was placed, may branch new streets at
 * the far end. generate paves the surface at terrain height. extent, the road's length, is saved
 * after the base fields.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.NBTUtil;
import net.minecraft.optifine.Mipmaps;

public class VillageRoad extends VillageStructure2 {
    private int extent;

    public VillageRoad() {
    }

    public static StructureBoundingBox2 createRoadBox(VillageStart5 villageStart5, List list, Random random, int i, int i2, int i3, EnumFacing2 direction) {
        // Starts at 7 times randomIntInRange(random, 3, 5) and drops by 7 per overlap: a start of
        // 28 tries 28, 21, 14 and 7, returning null if even the 7-long box intersects.
        int i4 = 7 * MathHelper2.randomIntInRange(random, 3, 5);
        while (i4 >= 7) {
            StructureBoundingBox2 out = StructureBoundingBox2.getComponentToAddBoundingBox(i, i2, i3, 0, 0, 0, 3, 3, i4, direction);
            if (StructureComponent2.findIntersecting(list, out) == null) {
                return out;
            }
            i4 -= 7;
        }
        return null;
    }

    public VillageRoad(VillageStart5 villageStart5, int i, Random random, StructureBoundingBox2 boundingBox, EnumFacing2 direction) {
        super(villageStart5, i);
        this.orientation = direction;
        this.boundingBox = boundingBox;
        // The longer horizontal side is the road's length, whichever axis the orientation put it
        // on.
        this.extent = Math.max(boundingBox.getXSize(), boundingBox.getZSize());
    }

    @Override
    protected void writeNbt(CompoundTag nBTTagCompound) {
        super.writeNbt(nBTTagCompound);
        nBTTagCompound.putInt(NBTUtil.e(ModelPart.xorDecodeAlt("")), this.extent);
    }

    @Override
    protected void readNbt(CompoundTag nBTTagCompound) {
        super.readNbt(nBTTagCompound);
        this.extent = nBTTagCompound.getInt(Mipmaps.e(MapUtils.decodeHigh("")));
    }

    @Override
    public void addComponentParts(StructureComponent2 structure, List list, Random random) {
        // Low-side walk: from a random start 0 to 4, while the offset is below extent - 8, try a
        // piece there, skip past its longest side if one was made, then add a gap of 2 to 6. E.g.
        // with extent 21 the limit is 13: start 2, a 9-long piece moves it to 11, a gap of 3 to
        // 14, and the walk ends.
        int i = random.nextInt(5);
        boolean genSideRoad = false;
        int i2 = i;
        while (true) {
            int i3 = i2;
            if (i3 >= this.extent - 8) {
                break;
            }
            // The cast requires the structure passed in to be a VillageStart5.
            StructureComponent2 createBackPiece = createBackPiece((VillageStart5) structure, list, random, 0, i3);
            if (createBackPiece != null) {
                i2 = i3 + Math.max(createBackPiece.boundingBox.getXSize(), createBackPiece.boundingBox.getZSize());
                genSideRoad = true;
            } else {
                i2 = i3;
            }
            i2 += 2 + random.nextInt(5);
        }
        // Same walk along the high side, through createFrontPiece.
        int i4 = random.nextInt(5);
        int i5 = i4;
        while (true) {
            int i6 = i5;
            if (i6 < this.extent - 8) {
                StructureComponent2 createFrontPiece = createFrontPiece((VillageStart5) structure, list, random, 0, i6);
                if (createFrontPiece != null) {
                    i5 = i6 + Math.max(createFrontPiece.boundingBox.getXSize(), createFrontPiece.boundingBox.getZSize());
                    genSideRoad = true;
                } else {
                    i5 = i6;
                }
                i5 += 2 + random.nextInt(5);
            } else {
                // Each side street is made with chance 2 in 3, and only if a piece was placed.
                // They start at the road's end in its facing direction; the -2 on maxZ or maxX
                // lines a three-wide street up with the road's last three blocks.
                if (genSideRoad && random.nextInt(3) > 0 && this.orientation != null) {
                    switch (this.orientation) {
                        case NORTH:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, EnumFacing2.WEST, getComponentType());
                            break;
                        case SOUTH:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.maxZ - 2, EnumFacing2.WEST, getComponentType());
                            break;
                        case WEST:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType());
                            break;
                        case EAST:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.maxX - 2, this.boundingBox.minY, this.boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType());
                            break;
                        default:
                            break;
                    }
                }
                if (genSideRoad && random.nextInt(3) > 0 && this.orientation != null) {
                    switch (this.orientation) {
                        case NORTH:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, EnumFacing2.EAST, getComponentType());
                            return;
                        case SOUTH:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.maxZ - 2, EnumFacing2.EAST, getComponentType());
                            return;
                        case WEST:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType());
                            return;
                        case EAST:
                            VillagePieces2.generateStreet((VillageStart5) structure, list, random, this.boundingBox.maxX - 2, this.boundingBox.minY, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType());
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 boundingBox) {
        // Both states are converted once; world.setBlockState is called directly instead of the
        // piece's placement methods, so each column is paved at its own surface height. y 64
        // serves only the clip-box test.
        BlockState desertBlock = toDesertBlock(Blocks2.GRAVEL.getDefaultState());
        BlockState desertBlock2 = toDesertBlock(Blocks2.COBBLESTONE.getDefaultState());
        for (int i = this.boundingBox.minX; i <= this.boundingBox.maxX; i++) {
            for (int i2 = this.boundingBox.minZ; i2 <= this.boundingBox.maxZ; i2++) {
                BlockPos2 blockPos2 = new BlockPos2(i, 64, i2);
                if (boundingBox.isVecInside(blockPos2)) {
                    // The block just below the top solid or liquid position gets the surface state
                    // and the one beneath it the base state; flag 2 is passed on to setBlockState.
                    BlockPos2 groundPos = world.getTopSolidOrLiquidBlock(blockPos2).down();
                    world.setBlockState(groundPos, desertBlock, 2);
                    world.setBlockState(groundPos.down(), desertBlock2, 2);
                }
            }
        }
        return true;
    }
}
