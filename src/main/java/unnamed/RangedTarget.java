package unnamed;

public interface RangedTarget extends IInventory2
{
    World getWorld();
    
    double getRangeX();
    
    double getRangeY();
    
    double getRangeZ();
}
