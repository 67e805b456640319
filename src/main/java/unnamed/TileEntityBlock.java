/*
 * Abstract block base that adds nothing but a shared enum property over EnumAxis values for
 * subclasses to use.
 */
package unnamed;

import net.minecraft.optifine.ReflectorField;

public abstract class TileEntityBlock extends Block3
{
    public static final EnumProperty TILE_ENTITY = EnumProperty.createAll(SessionData.reverseXorDecode(ReflectorField.H("")), EnumAxis.class);

    protected TileEntityBlock(Material2 materialIn)
    {
        super(materialIn);
    }
}
