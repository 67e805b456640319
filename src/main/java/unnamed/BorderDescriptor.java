/*
 * Builds a PropertyBag that describes an Achievement. Its key and property names come from helper
 * calls. Three properties hold the achievement's name, the unformatted text of its
 * createPacketBase() component and its display name.
 */
package unnamed;

import net.minecraft.optifine.ReflectorClass;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.gen.structure.StructureBoundingBox;

public class BorderDescriptor extends PropertyBag
{
    public BorderDescriptor(Achievement achievement)
    {
        super(StructureBoundingBox.H(WorldBorder.H("")));
        String keyA = ReflectorClass.H("");
        String keyB = WorldBorder.H("");
        String keyC = ReflectorClass.H("");
        this.putProperty(ExtendedBlockStorage2.decodeStringB(keyC), achievement.name);
        this.putProperty(StructureBoundingBox.H(keyB), achievement.createPacketBase().getUnformattedText());
        this.putProperty(ExtendedBlockStorage2.decodeStringB(keyA), achievement.getDisplayName());
        // The label puts that same unformatted text between two helper-produced strings, so it
        // repeats the second property's value.
        this.setLabel(StructureBoundingBox.H(ReflectorClass.H("")) + achievement.createPacketBase().getUnformattedText() + ExtendedBlockStorage2.decodeStringB(WorldBorder.H("")));
    }
}
