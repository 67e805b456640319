/*
 * Builds a PropertyBag, keyed by a helper-produced string, that records the names of a previous
 * and a current attacking entity. Each name is stored only when its entity is non-null. No label
 * is set, so getDisplayName returns the key.
 */
package unnamed;

import net.minecraft.entity.boss.BossStatus;
import net.minecraft.optifine.NbtTagValue;

public class StatusDescriptor extends PropertyBag
{
    public StatusDescriptor(EntityLivingBase2 previousAttackingEntity, EntityLivingBase2 attackingEntity)
    {
        super(CameraSmoother.decodeText(SavedDataBase.decodeXorAlt("")));

        if (previousAttackingEntity != null)
        {
            this.putProperty(NbtTagValue.e(BossStatus.e("")), previousAttackingEntity.getName());
        }

        if (attackingEntity != null)
        {
            this.putProperty(CameraSmoother.decodeText(SavedDataBase.decodeXorAlt("")), attackingEntity.getName());
        }
    }
}
