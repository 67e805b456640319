/*
 * Base for creatures that cannot be leashed: an empty fall override does no fall handling, sound
 * names come from helper calls, and ambient sounds use a 120-tick interval.
 */
package unnamed;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.block.model.BlockPart;
import net.minecraft.util.MovementInput;

public abstract class AbstractAnimal2 extends EntityCreature implements Animal
{

    public AbstractAnimal2(World world)
    {
        super(world);
    }

    protected boolean isLeashable()
    {
        return false;
    }

    /**
     * Empty body, so subclasses get no fall handling unless they override it again.
     */
    public void fall(float distance, float damageMultiplier) {}

    protected String getAmbientSound() {
        return PropertyRegistry.decodeXorA(GuiSlot.H(""));
    }

    protected String getHurtSound() {
        return PropertyRegistry.decodeXorA(BlockPart.H(""));
    }

    protected String getLivingSound() {
        return MovementInput.e(GuiSlot.H(""));
    }

    public int getAmbientSoundInterval()
    {
        return 120;
    }
}
