/*
 * Generates a small village house in a 9 x 9 x 6 box: a WALL shell with a stepped STAIRS roof,
 * PANE and LOG wall panels, TABLE, PLANT and CHEST blocks, a door, an optional torch, and then
 * villagers. The constructor only stores orientation and box, and the class adds no fields of its
 * own. createPiece checks that the box fits, and addComponentParts aligns the box to the ground.
 * It then places blocks in a fixed order, where a later placement overwrites an earlier one at the
 * same position.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallHousePiece extends VillagePiece2 {
   public SmallHousePiece(VillageStart5 startPiece, int type, Random rand, StructureBoundingBox2 box, EnumFacing2 facing) {
      super(startPiece, type);
      this.orientation = facing;
      this.boundingBox = box;
   }

   public SmallHousePiece() {
   }

   public static SmallHousePiece createPiece(VillageStart5 startPiece, List pieces, Random rand, int x, int y, int z, EnumFacing2 facing, int type) {
      // Builds a 9 x 9 x 6 box. Null is returned when isTall rejects it or it overlaps an existing
      // piece.
      StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, 0, 0, 0, 9, 9, 6, facing);
      return isTall(structureboundingbox) && StructureComponent2.findIntersecting(pieces, structureboundingbox) == null?new SmallHousePiece(startPiece, type, rand, structureboundingbox, facing):null;
   }

   @Override
   protected int adjustY(int depth, int y) {
      return 1;
   }

   @Override
   public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox2 structureBoundingBoxIn) {
      // As with other pieces, a negative groundLevel is resolved once; if it is still negative,
      // nothing is placed and true is returned.
      if(this.groundLevel < 0) {
         this.groundLevel = this.averageGroundLevel(worldIn, structureBoundingBoxIn);
         if(this.groundLevel < 0) {
            return true;
         }

         // New minY becomes groundLevel + 8. For example, groundLevel 64 and minY 60 shift the box
         // by 64 - 60 + 9 - 1 = 12, to minY 72.
         this.boundingBox.offset(0, this.groundLevel - this.boundingBox.minY + 9 - 1, 0);
      }

      // FILL clears the interior (x 1–7, y 1–5, z 1–4) first. WALL then forms the floor at y = 0,
      // a layer at y = 5, and narrower layers at y = 6 (z 1–4) and y = 7 (z 2–3).
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 1, 7, 5, 4, Registry.FILL.getDefaultState(), Registry.FILL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 8, 0, 5, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 5, 0, 8, 5, 5, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 6, 1, 8, 6, 4, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 7, 2, 8, 7, 3, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      // Two stair metas from getFacingMeta, one with 3 and one with 2, are computed once and used
      // for the two sides of the roof.
      int i = this.getFacingMeta(Registry.STAIRS, 3);
      int j = this.getFacingMeta(Registry.STAIRS, 2);

      // Each step k lays a full row, x 0–8, at y = 6 + k on both z = k and the mirrored z = 5 - k.
      // k = -1 puts rows at y 5 on z -1 and z 6, just outside the 0–5 footprint, and k = 2 meets
      // in the middle at y 8 on z 2 and 3.
      for(int k = -1; k <= 2; ++k) {
         for(int l = 0; l <= 8; ++l) {
            this.placeBlock(worldIn, Registry.STAIRS.getStateFromMeta(i), l, 6 + k, k, structureBoundingBoxIn);
            this.placeBlock(worldIn, Registry.STAIRS.getStateFromMeta(j), l, 6 + k, 5 - k, structureBoundingBoxIn);
         }
      }

      // Walls at y = 1 run round the edge, but the z = 0 run starts at x = 2, leaving x = 1 open
      // for the door placed later.
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 0, 0, 1, 5, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 5, 8, 1, 5, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 8, 1, 0, 8, 1, 4, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 2, 1, 0, 7, 1, 0, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      // Corner posts cover y 2–4, then PANE fills each wall between them. The single LOG
      // placements that follow replace some of those PANE positions.
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 2, 0, 0, 4, 0, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 2, 5, 0, 4, 5, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 8, 2, 5, 8, 4, 5, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 8, 2, 0, 8, 4, 0, Registry.WALL.getDefaultState(), Registry.WALL.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 0, 2, 1, 0, 4, 4, Registry.PANE.getDefaultState(), Registry.PANE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 2, 5, 7, 4, 5, Registry.PANE.getDefaultState(), Registry.PANE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 8, 2, 1, 8, 4, 4, Registry.PANE.getDefaultState(), Registry.PANE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 2, 0, 7, 4, 0, Registry.PANE.getDefaultState(), Registry.PANE.getDefaultState(), false);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 4, 2, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 5, 2, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 6, 2, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 4, 3, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 5, 3, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 6, 3, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 0, 2, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 0, 3, 2, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 0, 3, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 8, 2, 2, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 8, 2, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 8, 3, 2, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 8, 3, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 2, 2, 5, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 3, 2, 5, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 5, 2, 5, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.LOG.getDefaultState(), 6, 2, 5, structureBoundingBoxIn);
      // Inside the room, two PANE rows are placed at y = 4 along z 1 and z 4, and a ROOF row at y
      // 3 along z 4.
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 4, 1, 7, 4, 1, Registry.PANE.getDefaultState(), Registry.PANE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 4, 4, 7, 4, 4, Registry.PANE.getDefaultState(), Registry.PANE.getDefaultState(), false);
      this.generateBox(worldIn, structureBoundingBoxIn, 1, 3, 4, 7, 3, 4, Registry.ROOF.getDefaultState(), Registry.ROOF.getDefaultState(), false);
      // At y = 1 along the back row, a PANE goes at (7,1,4), stairs with facing meta 0 at (7,1,3),
      // and x 3–6 share one stair state built with meta 3.
      this.placeBlock(worldIn, Registry.PANE.getDefaultState(), 7, 1, 4, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.STAIRS.getStateFromMeta(this.getFacingMeta(Registry.STAIRS, 0)), 7, 1, 3, structureBoundingBoxIn);
      BlockState iblockstate = Registry.STAIRS.getStateFromMeta(this.getFacingMeta(Registry.STAIRS, 3));
      this.placeBlock(worldIn, iblockstate, 6, 1, 4, structureBoundingBoxIn);
      this.placeBlock(worldIn, iblockstate, 5, 1, 4, structureBoundingBoxIn);
      this.placeBlock(worldIn, iblockstate, 4, 1, 4, structureBoundingBoxIn);
      this.placeBlock(worldIn, iblockstate, 3, 1, 4, structureBoundingBoxIn);
      // Each TABLE has a PLANT directly above it, at x 6 and x 4 on z 3.
      this.placeBlock(worldIn, Registry.TABLE.getDefaultState(), 6, 1, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.PLANT.getDefaultState(), 6, 2, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.TABLE.getDefaultState(), 4, 1, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.PLANT.getDefaultState(), 4, 2, 3, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.CHEST.getDefaultState(), 7, 1, 1, structureBoundingBoxIn);
      // FILL fills the open (1,1,0) and replaces the PANE the front wall put at (1,2,0), just
      // before placeDoor sets the door at (1,1,0).
      this.placeBlock(worldIn, Registry.FILL.getDefaultState(), 1, 1, 0, structureBoundingBoxIn);
      this.placeBlock(worldIn, Registry.FILL.getDefaultState(), 1, 2, 0, structureBoundingBoxIn);
      this.placeDoor(worldIn, structureBoundingBoxIn, randomIn, 1, 1, 0, EnumFacing2.fromMeta(this.getFacingMeta(Registry.DOOR, 1)));
      // The torch at (1,0,-1), in front of the doorway, is placed only when that position's
      // material is Material2.emptyBiome and the material of the position below it is not.
      if(this.getBlockStateAt(worldIn, 1, 0, -1, structureBoundingBoxIn).getBlock().getMaterial() == Material2.emptyBiome && this.getBlockStateAt(worldIn, 1, -1, -1, structureBoundingBoxIn).getBlock().getMaterial() != Material2.emptyBiome) {
         this.placeBlock(worldIn, Registry.TORCH.getStateFromMeta(this.getFacingMeta(Registry.TORCH, 3)), 1, 0, -1, structureBoundingBoxIn);
      }

      // A final pass over the 9 x 6 footprint clears each column from y = 9 and sets WALL at y =
      // -1 beneath it.
      for(int i1 = 0; i1 < 6; ++i1) {
         for(int j1 = 0; j1 < 9; ++j1) {
            this.clearColumn(worldIn, j1, 9, i1, structureBoundingBoxIn);
            this.setBlockState(worldIn, Registry.WALL.getDefaultState(), j1, -1, i1, structureBoundingBoxIn);
         }
      }

      // Villagers are spawned last with arguments 2, 1, 2 and 1. This is reached only once
      // groundLevel is known, because the early return above skips it otherwise.
      this.spawnVillagers(worldIn, structureBoundingBoxIn, 2, 1, 2, 1);
      return true;
   }
}
