/*
 * Declares an item container that also reports its world and its X, Y and Z range values.
 */
package unnamed;

public interface RangedTarget extends ItemContainer
{
    World getWorld();
    
    double getRangeX();
    
    double getRangeY();
    
    double getRangeZ();
}
