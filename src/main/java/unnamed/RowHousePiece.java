/*
 * Generates a village piece: a 13 by 9 plot with a base layer and four strips of randomly chosen
 * blocks. The four Block3 fields are rolled once per piece in the main constructor and written as
 * registry ids by writeNbt, and readNbt turns ids back into blocks. createPiece decides whether
 * the box fits among existing pieces. addComponentParts first aligns the box to the ground, then
 * lays the base and the strips, clears the space above and sets a layer below.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.ChestRenderer;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.gen.structure.StructureOceanMonumentPieces;

public class RowHousePiece extends VillagePiece2 {
   /**
    * Each field is the block for one strip pair: blockLeft at x 1–2, blockMidLeft at 4–5,
    * blockMidRight at 7–8 and blockRight at 10–11.
    */
   private Block3 blockLeft;
   private Block3 blockMidLeft;
   private Block3 blockMidRight;
   private Block3 blockRight;

   public RowHousePiece(VillageStart5 startPiece, int type, Random rand, StructureBoundingBox2 box, EnumFacing2 facing) {
      super(startPiece, type);
      this.orientation = facing;
      this.boundingBox = box;
      this.blockLeft = this.randomBlockState(rand);
      this.blockMidLeft = this.randomBlockState(rand);
      this.blockMidRight = this.randomBlockState(rand);
      this.blockRight = this.randomBlockState(rand);
   }

   /**
    * Leaves the four block fields null until readNbt sets them.
    */
   public RowHousePiece() {
   }

   @Override
   protected void readNbt(CompoundTag tagCompound) {
      String s = LevelSummary.unscrambleA("");
      String s1 = ChestRenderer.e("");
      String s2 = LevelSummary.unscrambleA("");
      String s3 = ChestRenderer.e("");
      // Parent state is read first, then each field is restored from an integer id via
      // getBlockById. For a saved piece to restore the same blocks, each key here must match the
      // key writeNbt uses for the same field.
      super.readNbt(tagCompound);
      this.blockLeft = Block3.getBlockById(tagCompound.getInt(StructureOceanMonumentPieces.e(s3)));
      this.blockMidLeft = Block3.getBlockById(tagCompound.getInt(MerchantRecipeList.H(s2)));
      this.blockMidRight = Block3.getBlockById(tagCompound.getInt(StructureOceanMonumentPieces.e(s1)));
      this.blockRight = Block3.getBlockById(tagCompound.getInt(MerchantRecipeList.H(s)));
   }

   private Block3 randomBlockState(Random rand) {
      // Rolls 0..4. A roll of 0 gives MAIN_BLOCK and 1 gives MID_BLOCK (1 in 5 each), while 2, 3
      // and 4 all give DEFAULT_BLOCK (3 in 5).
      switch(rand.nextInt(5)) {
      case 0:
         return Registry.MAIN_BLOCK;
      case 1:
         return Registry.MID_BLOCK;
      default:
         return Registry.DEFAULT_BLOCK;
      }
   }

   public static RowHousePiece createPiece(VillageStart5 startPiece, List pieces, Random rand, int x, int y, int z, EnumFacing2 facing, int type) {
      // Builds a 13 x 4 x 9 box oriented by facing. Null is returned when isTall rejects the box
      // or findIntersecting finds an existing piece overlapping it.
      StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, 0, 0, 0, 13, 4, 9, facing);
      return isTall(structureboundingbox) && StructureComponent2.findIntersecting(pieces, structureboundingbox) == null?new RowHousePiece(startPiece, type, rand, structureboundingbox, facing):null;
   }

   @Override
   protected void writeNbt(CompoundTag tagCompound) {
      super.writeNbt(tagCompound);
      String s = LevelSummary.unscrambleA("");
      String s1 = ChestRenderer.e("");
      tagCompound.putInt(StructureOceanMonumentPieces.e(LevelSummary.unscrambleA("")), Block3.blockRegistry.getId(this.blockLeft));
      tagCompound.putInt(MerchantRecipeList.H(s1), Block3.blockRegistry.getId(this.blockMidLeft));
      tagCompound.putInt(StructureOceanMonumentPieces.e(s), Block3.blockRegistry.getId(this.blockMidRight));
      tagCompound.putInt(MerchantRecipeList.H(ChestRenderer.e("")), Block3.blockRegistry.getId(this.blockRight));
   }

   @Override
   public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox2 structureBoundingBoxIn) {
      // A negative groundLevel means the base height is not known yet. If averageGroundLevel also
      // returns a negative value, the method returns true without placing anything or offsetting
      // the box.
      if(this.groundLevel < 0) {
         this.groundLevel = this.averageGroundLevel(worldIn, structureBoundingBoxIn);
         if(this.groundLevel < 0) {
            return true;
         }

         // Moves the box so its minY becomes groundLevel + 3. For example, groundLevel 64 and minY
         // 60 shift it by 64 - 60 + 4 - 1 = 7, to minY 67. This runs once, since groundLevel is no
         // longer negative afterwards.
         this.boundingBox.offset(0, this.groundLevel - this.boundingBox.minY + 4 - 1, 0);
      }

      // FILL first occupies the whole 13 x 4 x 9 volume above the base layer, so the strip blocks
      // placed at y = 1 later overwrite it there.
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 0, 12, 4, 8, Registry.FILL.getDefaultState(), Registry.FILL.getDefaultState(), false);
      // Base layer at y = 0: FENCE pairs at x 1–2, 4–5, 7–8 and 10–11 for z 1–7, PILLAR along x =
      // 0, 6 and 12 and along the z = 0 and z = 8 edges, and BEAM at x = 3 and 9 between the
      // pairs.
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 0, 1, 2, 0, 7, Registry.FENCE.getDefaultState(), Registry.FENCE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 4, 0, 1, 5, 0, 7, Registry.FENCE.getDefaultState(), Registry.FENCE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 7, 0, 1, 8, 0, 7, Registry.FENCE.getDefaultState(), Registry.FENCE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 10, 0, 1, 11, 0, 7, Registry.FENCE.getDefaultState(), Registry.FENCE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 0, 0, 8, Registry.PILLAR.getDefaultState(), Registry.PILLAR.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 6, 0, 0, 6, 0, 8, Registry.PILLAR.getDefaultState(), Registry.PILLAR.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 12, 0, 0, 12, 0, 8, Registry.PILLAR.getDefaultState(), Registry.PILLAR.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 0, 0, 11, 0, 0, Registry.PILLAR.getDefaultState(), Registry.PILLAR.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 0, 8, 11, 0, 8, Registry.PILLAR.getDefaultState(), Registry.PILLAR.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 3, 0, 1, 3, 0, 7, Registry.BEAM.getDefaultState(), Registry.BEAM.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 9, 0, 1, 9, 0, 7, Registry.BEAM.getDefaultState(), Registry.BEAM.getDefaultState(), false);

      // For each z from 1 to 7, each position above a FENCE pair gets its strip's block with its
      // own metadata from randomIntInRange(randomIn, 2, 7). Adjacent positions in one strip can
      // therefore differ.
      for(int i = 1; i <= 7; ++i) {
         BlockState j = this.blockLeft.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 1, 1, i, structureBoundingBoxIn);
         j = this.blockLeft.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 2, 1, i, structureBoundingBoxIn);
         j = this.blockMidLeft.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 4, 1, i, structureBoundingBoxIn);
         j = this.blockMidLeft.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 5, 1, i, structureBoundingBoxIn);
         j = this.blockMidRight.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 7, 1, i, structureBoundingBoxIn);
         j = this.blockMidRight.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 8, 1, i, structureBoundingBoxIn);
         j = this.blockRight.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 10, 1, i, structureBoundingBoxIn);
         j = this.blockRight.getStateFromMeta(MathHelper2.randomIntInRange(randomIn, 2, 7));
         this.placeBlock(worldIn, j, 11, 1, i, structureBoundingBoxIn);
      }

      // Over the whole 13 x 9 footprint, clearColumn works on each column starting at y = 4, and
      // FLOOR_BLOCK is set at y = -1 beneath it.
      for(int k = 0; k < 9; ++k) {
         for(int l = 0; l < 13; ++l) {
            this.clearColumn(worldIn, l, 4, k, structureBoundingBoxIn);
            this.setBlockState(worldIn, Registry.FLOOR_BLOCK.getDefaultState(), l, -1, k, structureBoundingBoxIn);
         }
      }

      return true;
   }
}
