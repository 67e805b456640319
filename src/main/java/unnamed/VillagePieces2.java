/*
 * Grows a village outward from its start piece. generateNextPiece and generateStreet each reject
 * work beyond a depth limit or more than 112 blocks from the start. They then build a candidate,
 * check its biomes, and record it both in the shared component list and in the start's pending
 * list (pieceList or roadPieces) so it is expanded later. Buildings are drawn by weight from the
 * start's pieceTypes list, whose entries count placements and are dropped when full.
 * createPieceList builds that list for a new village, and registerPieces binds the piece classes
 * to string keys in StructureMapper.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.optifine.HttpRequest;
import net.minecraft.util.Rotations;

public class VillagePieces2 {
   /**
    * Returns null past depth 50 or more than 112 blocks from the start's minimum corner. A built
    * piece is kept only if the biomes within half its larger side plus 4 of its centre are viable.
    * Example: a box spanning x 0..10 and z 0..6 has centre (5, 3), sizes 10 and 6, and radius 9.
    */
   static StructureComponent2 generateNextPiece(VillageStart5 start, List components, Random random, int x, int y, int z, EnumFacing2 facing, int depth) {
      if (depth > 50) {
         return null;
      } else if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         // The child gets depth + 1, so the limit of 50 counts the chain of pieces back to the
         // start.
         StructureComponent2 piece = generatePiece(start, components, random, x, y, z, facing, depth + 1);
         if (piece != null) {
            int centerX = (piece.boundingBox.minX + piece.boundingBox.maxX) / 2;
            int centerZ = (piece.boundingBox.minZ + piece.boundingBox.maxZ) / 2;
            int sizeX = piece.boundingBox.maxX - piece.boundingBox.minX;
            int sizeZ = piece.boundingBox.maxZ - piece.boundingBox.minZ;
            int largest = sizeX > sizeZ ? sizeX : sizeZ;
            if (start.getWorld().areBiomesViable(centerX, centerZ, largest / 2 + 4, VillageGenerator2.spawnBiomes)) {
               components.add(piece);
               start.pieceList.add(piece);
               return piece;
            }
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * Makes up to five weighted draws, then falls back to a FallbackPiece if every draw fails. A
    * draw is abandoned if the chosen entry can't take a piece at this depth, or if it repeats the
    * previous type while other types remain.
    */
   private static VillagePiece2 generatePiece(VillageStart5 start, List components, Random random, int x, int y, int z, EnumFacing2 facing, int depth) {
      int weightSum = totalWeight(start.pieceTypes);
      // totalWeight returns -1 when no entry has room left, so no draw is attempted.
      if (weightSum <= 0) {
         return null;
      } else {
         for(int attempt = 0; attempt < 5; ++attempt) {
            // Example with weights 4, 20, 20: a roll of 10 leaves 6 after the first entry and -14
            // after the second, so the second entry is chosen.
            int remaining = random.nextInt(weightSum);
            Iterator it = start.pieceTypes.iterator();

            while(it.hasNext()) {
               StructurePieceLimit weight = (StructurePieceLimit)it.next();
               remaining -= weight.weight;
               if (remaining < 0) {
                  // the type placed last is not picked again unless it is the only one left
                  if (!weight.canAddPieceAt(depth) || weight == start.currentPiece && start.pieceTypes.size() > 1) {
                     break;
                  }

                  // If this returns null, the loop goes on and the remainder stays negative, so
                  // the next entry in the list is tried within the same draw.
                  VillagePiece2 piece = createPiece(start, weight, components, random, x, y, z, facing, depth);
                  if (piece != null) {
                     // The count is raised and the type is remembered as currentPiece. A type that
                     // can take no more is removed, so later totals leave out its weight.
                     ++weight.placedCount;
                     start.currentPiece = weight;
                     if (!weight.canAddPiece()) {
                        start.pieceTypes.remove(weight);
                     }

                     return piece;
                  }
               }
            }
         }

         StructureBoundingBox2 box = FallbackPiece.createBox(start, components, random, x, y, z, facing);
         return box != null ? new FallbackPiece(start, depth, random, box, facing) : null;
      }
   }

   /**
    * Pairs each of the thirteen village classes, including the start piece, with a decoded string
    * key.
    */
   public static void registerPieces() {
      StructureMapper.registerStart(SmallHousePiece.class, Rotations.e(Frustum.decryptStringLegacy("")));
      StructureMapper.registerStart(RowHousePiece.class, ParticleGenerator.decryptString(HttpRequest.e("")));
      StructureMapper.registerStart(FieldPiece2.class, Rotations.e(Frustum.decryptStringLegacy("")));
      StructureMapper.registerStart(FallbackPiece.class, ParticleGenerator.decryptString(HttpRequest.e("")));
      StructureMapper.registerStart(HutPiece.class, Rotations.e(Frustum.decryptStringLegacy("")));
      StructureMapper.registerStart(FieldPiece1.class, ParticleGenerator.decryptString(HttpRequest.e("")));
      StructureMapper.registerStart(SmallHouse.class, Rotations.e(Frustum.decryptStringLegacy("")));
      StructureMapper.registerStart(LargeHouse2.class, ParticleGenerator.decryptString(HttpRequest.e("")));
      StructureMapper.registerStart(Library.class, Rotations.e(Frustum.decryptStringLegacy("")));
      StructureMapper.registerStart(VillageStart5.class, ParticleGenerator.decryptString(HttpRequest.e("")));
      StructureMapper.registerStart(VillageRoad.class, Rotations.e(Frustum.decryptStringLegacy("")));
      StructureMapper.registerStart(VillageHouse3.class, ParticleGenerator.decryptString(HttpRequest.e("")));
      StructureMapper.registerStart(VillageWatchtower.class, Rotations.e(Frustum.decryptStringLegacy("")));
   }

   /**
    * Sums the weights of all entries, full ones included. It returns -1 unless some entry has
    * maxCount above zero and placedCount below it.
    */
   private static int totalWeight(List weights) {
      boolean anyAvailable = false;
      int sum = 0;
      Iterator it = weights.iterator();

      StructurePieceLimit weight;
      while(it.hasNext()) {
         weight = (StructurePieceLimit)it.next();
         if (weight.maxCount > 0 && weight.placedCount < weight.maxCount) {
            anyAvailable = true;
         }

         sum += weight.weight;
      }

      return anyAvailable ? sum : -1;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String xorDecode(String encoded) {
      int spareKey = 5 << 4 ^ (2 ^ 5);
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 3 ^ 4;
      int index = length - 1;
      int firstKey = 4 << 4 ^ 5 << 1;

      for (int pos = index; pos >= 0; pos = index) {
         char c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ firstKey);
         if (index < 0) {
            break;
         }

         pos = index;
         c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ secondKey);
      }

      return new String(chars);
   }

   /**
    * Each entry gets a fixed weight and a random cap that grows with size, and entries whose cap
    * is zero are dropped. Example at size 0: Library's cap is drawn from the range 0 to 1, and a 0
    * removes Library so it never enters the weighted draw.
    */
   public static List createPieceList(Random random, int size) {
      List weights = Lists.newArrayList();
      weights.add(new StructurePieceLimit(FieldPiece1.class, 4, MathHelper2.randomIntInRange(random, 2 + size, 4 + size * 2)));
      weights.add(new StructurePieceLimit(LargeHouse2.class, 20, MathHelper2.randomIntInRange(random, 0 + size, 1 + size)));
      weights.add(new StructurePieceLimit(SmallHousePiece.class, 20, MathHelper2.randomIntInRange(random, 0 + size, 2 + size)));
      weights.add(new StructurePieceLimit(SmallHouse.class, 3, MathHelper2.randomIntInRange(random, 2 + size, 5 + size * 3)));
      weights.add(new StructurePieceLimit(HutPiece.class, 15, MathHelper2.randomIntInRange(random, 0 + size, 2 + size)));
      weights.add(new StructurePieceLimit(RowHousePiece.class, 3, MathHelper2.randomIntInRange(random, 1 + size, 4 + size)));
      weights.add(new StructurePieceLimit(FieldPiece2.class, 3, MathHelper2.randomIntInRange(random, 2 + size, 4 + size * 2)));
      weights.add(new StructurePieceLimit(Library.class, 15, MathHelper2.randomIntInRange(random, 0, 1 + size)));
      weights.add(new StructurePieceLimit(VillageHouse3.class, 8, MathHelper2.randomIntInRange(random, 0 + size, 3 + size * 2)));
      Iterator it = weights.iterator();

      while(it.hasNext()) {
         if (((StructurePieceLimit)it.next()).maxCount == 0) {
            it.remove();
         }
      }

      return weights;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String xorDecodeSwap(String encoded) {
      int spareKey = 5 << 3 ^ 2;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ 2 << 1;
      int index = length - 1;
      int firstKey = 5 << 3 ^ 1;

      for (int pos = index; pos >= 0; pos = index) {
         char c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ firstKey);
         if (index < 0) {
            break;
         }

         pos = index;
         c = encoded.charAt(index);
         --index;
         chars[pos] = (char)(c ^ secondKey);
      }

      return new String(chars);
   }

   /**
    * Roads stop at depth above 3 + start.size, so larger villages get longer road chains; the
    * 112-block limit and the biome test match generateNextPiece. A road box whose minY is 10 or
    * lower is rejected. Accepted roads go into roadPieces, which VillageStart4 expands before any
    * pending building.
    */
   static StructureComponent2 generateStreet(VillageStart5 start, List components, Random random, int x, int y, int z, EnumFacing2 facing, int depth) {
      if (depth > 3 + start.size) {
         return null;
      } else if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         StructureBoundingBox2 box = VillageRoad.createRoadBox(start, components, random, x, y, z, facing);
         if (box != null && box.minY > 10) {
            // Unlike generateNextPiece, this keeps the depth passed in instead of adding one.
            VillageRoad road = new VillageRoad(start, depth, random, box, facing);
            int centerX = (road.boundingBox.minX + road.boundingBox.maxX) / 2;
            int centerZ = (road.boundingBox.minZ + road.boundingBox.maxZ) / 2;
            int sizeX = road.boundingBox.maxX - road.boundingBox.minX;
            int sizeZ = road.boundingBox.maxZ - road.boundingBox.minZ;
            int largest = sizeX > sizeZ ? sizeX : sizeZ;
            if (start.getWorld().areBiomesViable(centerX, centerZ, largest / 2 + 4, VillageGenerator2.spawnBiomes)) {
               components.add(road);
               start.roadPieces.add(road);
               return road;
            }
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * Picks the factory for the entry's class. A class not listed here yields null, which
    * generatePiece treats like a piece that did not fit.
    */
   private static VillagePiece2 createPiece(VillageStart5 start, StructurePieceLimit weight, List components, Random random, int x, int y, int z, EnumFacing2 facing, int depth) {
      Class pieceClass = weight.pieceClass;
      VillagePiece2 piece = null;
      if (pieceClass == FieldPiece1.class) {
         piece = FieldPiece1.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == LargeHouse2.class) {
         piece = LargeHouse2.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == SmallHousePiece.class) {
         piece = SmallHousePiece.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == SmallHouse.class) {
         piece = SmallHouse.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == HutPiece.class) {
         piece = HutPiece.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == RowHousePiece.class) {
         piece = RowHousePiece.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == FieldPiece2.class) {
         piece = FieldPiece2.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == Library.class) {
         piece = Library.createPiece(start, components, random, x, y, z, facing, depth);
      } else if (pieceClass == VillageHouse3.class) {
         // VillageHouse3 is built through createHouse rather than createPiece.
         piece = VillageHouse3.createHouse(start, components, random, x, y, z, facing, depth);
      }

      return piece;
   }

   public VillagePieces2() {
   }
}
