/*
 * A block position that also keeps the Y of the trunk point its branch starts from, as
 * WorldGenBigTree fills it.
 */
package unnamed;

class FoliageCoordinates
  extends BlockPos2
{
  private final int branchBase;
  
  public FoliageCoordinates(BlockPos2 pos, int branchBase)
  {
    super(pos.getX(), pos.getY(), pos.getZ());
    this.branchBase = branchBase;
  }
  
  public int getBranchBase()
  {
    return branchBase;
  }
}
