/*
 * Block item whose getPowerOutput always returns 7, whatever the argument.
 */
package unnamed;

public class SimpleItemBlock extends BlockItem
{

    public SimpleItemBlock(Block3 parBlock)
    {
        super(parBlock);
    }

    @Override
    public int getPowerOutput(int problem)
    {
        return 7;
    }
}
