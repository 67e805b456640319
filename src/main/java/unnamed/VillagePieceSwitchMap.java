/*
 * Lookup tables from enum ordinal to case number for switches over EnumFacing2 and VillageType.
 * The table for each enum is sized to its constant count. The four listed constants get cases 1 to
 * 4, and any other constant stays 0.
 */
package unnamed;

class VillagePieceSwitchMap
{

    static final int $SwitchMap$unnamed$EnumFacing2[] = new int[EnumFacing2.values().length];
    static final int $SwitchMap$unnamed$VillageType[];

    static 
    {
        // Each assignment has its own try block, so a constant that is absent at run time only
        // leaves its slot at 0 and class setup still succeeds.
        try
        {
            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }
        try
        {
            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.WEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }
        try
        {
            $SwitchMap$unnamed$EnumFacing2[EnumFacing2.EAST.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror3) { }
        // This table is created inside the static block, unlike the facing table above, but it is
        // filled the same way.
        $SwitchMap$unnamed$VillageType = new int[VillageType.values().length];
        try
        {
            $SwitchMap$unnamed$VillageType[VillageType.OPENING.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror4) { }
        try
        {
            $SwitchMap$unnamed$VillageType[VillageType.WOOD_DOOR.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror5) { }
        try
        {
            $SwitchMap$unnamed$VillageType[VillageType.GRATES.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror6) { }
        try
        {
            $SwitchMap$unnamed$VillageType[VillageType.IRON_DOOR.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror7) { }
    }
}
