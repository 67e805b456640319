/*
 * Places a large branching tree in stages. place checks the soil and the vertical clearance,
 * possibly shortening the height, then generateBranchStructure picks random leaf-cluster positions
 * that have clear lines to the trunk. After that, generateBranches draws leaf clusters at those
 * points, generateTrunk draws the trunk, and generateLeaves draws a log from the trunk to each
 * cluster. World, base position, random, height and the cluster list are fields shared by these
 * stages, so they must run in this order after place sets them.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WorldGenBigTree
  extends WorldGenAbstractTree
{
  private World world;
  private BlockPos2 basePos = BlockPos2.ORIGIN;
  int treeHeight;
  double branchScale;
  double heightScale;
  double leafHeightRatio;
  int leafDistance;
  int treeHeightBase;
  int trunkHeight;
  private Random rand;
  double leafDensity;
  List branches;
  int branchCount;
  
  @Override
  public void reset()
  {
      treeHeightBase = 5;
  }
  
  @Override
  public boolean place(World worldIn, Random random, BlockPos2 pos)
  {
    world = worldIn;
    basePos = pos;
    rand = new Random(random.nextLong());
    // treeHeight is only chosen while it is 0, so a height chosen or shortened by one call carries
    // over to later calls on the same instance. With leafDistance 12 the range is 5 to 16.
    if (treeHeight == 0) {
      treeHeight = (5 + rand.nextInt(leafDistance));
    }
    if (!validTreeLocation()) {
      return false;
    }
    generateBranchStructure();
    generateBranches();
    generateTrunk();
    generateLeaves();
    return true;
  }
  
  void generateBranches()
  {
      Iterator iterator = branches.iterator();
      while (iterator.hasNext())
      {
          FoliageCoordinates coordinates = (FoliageCoordinates)iterator.next();
          placeLeafCluster(coordinates);
      }
  }
  
  private ShapeType getDirection(BlockPos2 from, BlockPos2 to)
  {
      // The result is X when the X distance is largest, including ties with Z. It is TURNED when
      // the Z distance is largest, and COMBINED when both are 0, as for each block of a vertical
      // trunk.
      ShapeType facing = ShapeType.COMBINED;
      int i = Math.abs(to.getX() - from.getX());
      int j = Math.abs(to.getZ() - from.getZ());
      int k = Math.max(i, j);
      if (k > 0)
      {
          if (i == k) {
              facing = ShapeType.X;
          } else if (j == k) {
              facing = ShapeType.TURNED;
          }
      }
      return facing;
  }
  
  void generateTrunk()
  {
    BlockPos2 start = basePos;
    BlockPos2 end = basePos.up(trunkHeight);
    Block3 block = Blocks2.log;
    placeLogLine(start, end, block);
    // With branchCount 2, three more parallel lines are added at the north(), north().down() and
    // down() offsets to form a thicker trunk.
    if (branchCount == 2)
    {
      placeLogLine(start.north(), end.north(), block);
      placeLogLine(start.north().down(), end.north().down(), block);
      placeLogLine(start.down(), end.down(), block);
    }
  }
  
  private boolean validTreeLocation()
  {
      Block3 soil = world.getBlockState(basePos.south()).getBlock();
      if (soil != Blocks2.dirt && soil != Blocks2.grass && soil != Blocks2.farmland) {
          return false;
      }
      // checkBlockLine returns -1 when the whole column is clear. Otherwise it returns the step of
      // the first blocking block: below 6 the tree is rejected, and from 6 up the height is cut to
      // that step.
      int distance = checkBlockLine(basePos, basePos.up(treeHeight - 1));
      if (distance == -1) {
          return true;
      }
      if (distance < 6) {
          return false;
      }
      treeHeight = distance;
      return true;
  }
  
  /**
   * Layers below 30% of the height get -1, which means no clusters. Above that, the radius follows
   * half a circle across the height. With treeHeight 10: layer 3 gives sqrt(25 - 4) * 0.5, about
   * 2.29; layer 5 gives 2.5; and layers where |f2| is at least 5 give 0.
   */
  float getLeafRadius(int layer)
  {
    if (layer < treeHeight * 0.3F) {
      return -1.0F;
    }
    float f1 = treeHeight / 2.0F;
    float f2 = f1 - layer;
    float f3 = MathHelper2.sqrtFloat(f1 * f1 - f2 * f2);
    if (f2 == 0.0F) {
      f3 = f1;
    } else if (Math.abs(f2) >= f1) {
      return 0.0F;
    }
    return f3 * 0.5F;
  }
  
  /**
   * With the constructor's treeHeightBase of 4, the layers get radii 2, 3, 3 and 2. Indexes
   * outside that range get -1.
   */
  float getLayerRadius(int layer)
  {
    if ((layer < 0) || (layer >= treeHeightBase)) {
      return -1.0F;
    }
    if ((layer == 0) || (layer == treeHeightBase - 1)) {
      return 2.0F;
    }
    return 3.0F;
  }
  
  void generateLeaves()
  {
      Iterator iterator = branches.iterator();
      while (iterator.hasNext())
      {
          FoliageCoordinates coordinates = (FoliageCoordinates)iterator.next();
          int i = coordinates.getBranchBase();
          // A log line is drawn from the trunk at the cluster's stored base height out to the
          // cluster, but only when that base is at least 20% of treeHeight above the tree's base.
          BlockPos2 branchBase = new BlockPos2(basePos.getX(), i, basePos.getZ());
          if (leafBelowCutoff(i - basePos.getY())) {
              placeLogLine(branchBase, coordinates, Blocks2.log);
          }
      }
  }
  
  // Stacks leaf layers upward from the given position
  void placeLeafCluster(BlockPos2 pos)
  {
      for (int i = 0; i < treeHeightBase; i++) {
          placeLeafDisc(pos.up(i), getLayerRadius(i), Blocks2.leaves);
      }
  }
  
  /**
   * Despite the name, this returns true when the height is at or above 20% of treeHeight.
   */
  boolean leafBelowCutoff(int height)
  {
      if (height >= treeHeight * 0.2D) {
          return true;
      }
      return false;
  }
  
  /**
   * Returns the largest absolute coordinate, which is the step count for the line walks below.
   */
  private int getLargestDistance(BlockPos2 pos)
  {
      int i = MathHelper2.absInt(pos.getX());
      int j = MathHelper2.absInt(pos.getY());
      int k = MathHelper2.absInt(pos.getZ());
      if ((k > i) && (k > j)) {
          return k;
      }
      if (j > i) {
          return j;
      }
      return i;
  }
  
  void generateBranchStructure()
  {
      // With treeHeight 12, the trunk height is (int) 7.416, which is 7. The cap keeps the trunk
      // at least one block shorter than the tree.
      trunkHeight = ((int)(treeHeight * leafHeightRatio));
      if (trunkHeight >= treeHeight) {
          trunkHeight = (treeHeight - 1);
      }
      // This is the number of placement attempts per layer. With leafDensity 1: treeHeight 13
      // gives (int) 2.382, which is 2, and treeHeight 5 gives 1.
      int i = (int)(1.382D + Math.pow(leafDensity * treeHeight / 13.0D, 2.0D));
      if (i < 1) {
          i = 1;
      }
      int j = basePos.getY() + trunkHeight;
      int k = treeHeight - treeHeightBase;
      branches = Lists.newArrayList();
      // The first cluster sits on the trunk's axis at treeHeight - treeHeightBase, with its branch
      // base at the top of the trunk.
      branches.add(new FoliageCoordinates(basePos.up(k), j));
      for (; k >= 0; k--)
      {
          float f = getLeafRadius(k);
          if (f >= 0.0F)
          {
              for (int m = 0; m < i; m++)
              {
                  // Each attempt draws a distance between 0.328 and 1.328 times the layer radius
                  // and a random angle. The +0.5 centres the point in its block.
                  double d1 = branchScale * f * (rand.nextFloat() + 0.328D);
                  double d2 = rand.nextFloat() * 2.0F * 3.141592653589793D;
                  double d3 = d1 * Math.sin(d2) + 0.5D;
                  double d4 = d1 * Math.cos(d2) + 0.5D;
                  BlockPos2 leafPos = basePos.offset(d3, k - 1, d4);
                  BlockPos2 leafTop = leafPos.up(treeHeightBase);
                  if (checkBlockLine(leafPos, leafTop) == -1)
                  {
                      int n = basePos.getX() - leafPos.getX();
                      int i1 = basePos.getZ() - leafPos.getZ();
                      // The branch starts lower on the trunk the further the cluster is from it
                      // horizontally, by 0.381 per block, but never above the top of the trunk.
                      double d5 = leafPos.getY() - Math.sqrt(n * n + i1 * i1) * heightScale;
                      int i2 = d5 > j ? j : (int)d5;
                      BlockPos2 branchBase = new BlockPos2(basePos.getX(), i2, basePos.getZ());
                      if (checkBlockLine(branchBase, leafPos) == -1) {
                          branches.add(new FoliageCoordinates(leafPos, branchBase.getY()));
                      }
                  }
              }
          }
      }
  }
  
  int checkBlockLine(BlockPos2 start, BlockPos2 end)
  {
      // The divisions run before the zero check, but they are float divisions, so a zero length
      // gives NaN or infinity instead of throwing, and those values are never used.
      BlockPos2 delta = end.add2(-start.getX(), -start.getY(), -start.getZ());
      int i = getLargestDistance(delta);
      float f1 = (float)delta.getX() / i;
      float f2 = (float)delta.getY() / i;
      float f3 = (float)delta.getZ() / i;
      if (i == 0) {
          return -1;
      }
      // Walks i + 1 evenly spaced points from start to end, with +0.5 aiming at block centres. It
      // returns the index of the first point whose block fails isValidGround.
      for (int m = 0; m <= i; m++)
      {
          BlockPos2 pos = start.offset(0.5F + m * f1, 0.5F + m * f2, 0.5F + m * f3);
          if (!isValidGround(world.getBlockState(pos).getBlock())) {
              return m;
          }
      }
      return -1;
  }
  
  void placeLeafDisc(BlockPos2 center, float radius, Block3 block)
  {
      // Covers a square wide enough for the radius and keeps cells whose far corner lies within
      // it. For radius 3, the offset (2, 1) gives 8.5, which is kept, while (2, 2) and (3, 0) give
      // 12.5, which is dropped. Only air or leaves are replaced.
      int extent = (int)(radius + 0.618D);
      for (int n = -extent; n <= extent; n++) {
          for (int m1 = -extent; m1 <= extent; m1++)
          {
              if (Math.pow(Math.abs(n) + 0.5D, 2.0D) + Math.pow(Math.abs(m1) + 0.5D, 2.0D) <= radius * radius)
              {
                  BlockPos2 pos = center.add2(n, 0, m1);
                  Material2 material = world.getBlockState(pos).getBlock().getMaterial();
                  if ((material == Material2.AIR) || (material == Material2.LEAVES)) {
                      setBlock(world, pos, block, 0);
                  }
              }
          }
      }
  }
  
  void placeLogLine(BlockPos2 start, BlockPos2 end, Block3 block)
  {
      BlockPos2 delta = end.add2(-start.getX(), -start.getY(), -start.getZ());
      int i = getLargestDistance(delta);
      float f1 = (float)delta.getX() / i;
      float f2 = (float)delta.getY() / i;
      float f3 = (float)delta.getZ() / i;
      for (int m1 = 0; m1 <= i; m1++)
      {
          // Each log's axis comes from its offset from the line's start. Unlike leaves, no
          // material check is made before writing.
          BlockPos2 pos = start.offset(0.5F + m1 * f1, 0.5F + m1 * f2, 0.5F + m1 * f3);
          ShapeType facing = getDirection(start, pos);
          setBlockStateAt(world, pos, block.getDefaultState().withProperty(LeavesBlock.typeProperty, facing));
      }
  }
  
  /**
   * treeHeightBase starts at 4 here, while reset sets it to 5.
   */
  public WorldGenBigTree(boolean notifyBlocks)
  {
      super(notifyBlocks);
      leafHeightRatio = 0.618D;
      heightScale = 0.381D;
      branchScale = 1.0D;
      leafDensity = 1.0D;
      branchCount = 1;
      leafDistance = 12;
      treeHeightBase = 4;
  }
}
