/*
 * Builds a PropertyBag for an entity and an optional opponent. The entity's name is always stored,
 * and the opponent's name only when the opponent is non-null. The label joins helper strings with
 * one name or with both.
 */
package unnamed;

import net.minecraft.world.gen.FlatGeneratorInfo;

public class FlatLevelDescriptor extends PropertyBag
{
    public FlatLevelDescriptor(EntityLivingBase2 entity, EntityLivingBase2 opponent)
    {
        super(RenderTarget.decodeStringB(FlatGeneratorInfo.e("")));
        String key = ProxyAuthenticator.reverseXorDecode("");
        this.putProperty(VillageSiege2.decryptStringA(key), entity.getName());

        if (opponent != null)
        {
            this.putProperty(RenderTarget.decodeStringB(ProxyAuthenticator.reverseXorDecode("")), opponent.getName());
        }

        // This checks the same opponent as above. With a null opponent, the label ends after the
        // entity name and one trailing helper string.
        if (opponent != null)
        {
            this.setLabel(VillageSiege2.decryptStringA(FlatGeneratorInfo.e("")) + entity.getName() + RenderTarget.decodeStringB(ProxyAuthenticator.reverseXorDecode("")) + opponent.getName());
        }
        else
        {
            this.setLabel(VillageSiege2.decryptStringA(FlatGeneratorInfo.e("")) + entity.getName() + RenderTarget.decodeStringB(ProxyAuthenticator.reverseXorDecode("")));
        }
    }
}
