/*
 * Builds a whole village for one chunk. The constructor creates the village start piece two blocks
 * into the chunk, then repeatedly takes a random pending road, or a random pending building once
 * no roads remain, and expands it. Expanding can add new pending entries, and the loop runs until
 * both lists are empty. The village is valid only if more than two components are not
 * VillageStructure2, and that flag is saved and loaded with the extra NBT data.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.world.gen.FlatLayerInfo;

public class VillageStart4 extends StructureStart2 {
   public VillageStart4(World world, Random random, int chunkX, int chunkZ, int size) {
      super(chunkX, chunkZ);
      List pieceWeights = VillagePieces2.createPieceList(random, size);
      // Shifting left by 4 turns a chunk coordinate into a block coordinate; chunk 3 gives block
      // 48, plus 2 gives 50.
      VillageStart5 start = new VillageStart5(world.getWorldChunkManager(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, pieceWeights, size);
      this.components.add(start);
      start.buildComponent(start, this.components, random);
      List roads = start.roadPieces;
      List pieces = start.pieceList;

      while(!roads.isEmpty() || !pieces.isEmpty()) {
         if (roads.isEmpty()) {
            int index = random.nextInt(pieces.size());
            StructureComponent2 piece = (StructureComponent2)pieces.remove(index);
            piece.buildComponent(start, this.components, random);
         } else {
            int index = random.nextInt(roads.size());
            StructureComponent2 road = (StructureComponent2)roads.remove(index);
            road.buildComponent(start, this.components, random);
         }
      }

      // Computed only after expansion so the box covers every piece added.
      this.calculateBoundingBox();
      int count = 0;
      Iterator it = this.components.iterator();

      while(it.hasNext()) {
         StructureComponent2 component = (StructureComponent2)it.next();
         if (!(component instanceof VillageStructure2)) {
            ++count;
         }
      }

      this.valid = count > 2;
   }

   /**
    * Saves valid so a reloaded start reports the same result from getStructureName.
    */
   @Override
   public void writeExtraToNbt(CompoundTag tag) {
      String key = FlatLayerInfo.H("");
      super.writeExtraToNbt(tag);
      tag.putBoolean(CacheLocalByte.H(key), this.valid);
   }

   @Override
   public boolean getStructureName() {
      return this.valid;
   }

   /**
    * Leaves components empty and valid false until readFromNbt fills them.
    */
   public VillageStart4() {
   }

   @Override
   public void readExtraFromNbt(CompoundTag tag) {
      String key = ChunkPos.decryptB("");
      super.readExtraFromNbt(tag);
      this.valid = tag.getBoolean(PatternMatch.decodeStringD(key));
   }

   private boolean valid;
}
