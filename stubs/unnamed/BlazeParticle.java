// Stand-in for the host game's sound that follows a mob: it is done when the mob dies.
package unnamed;

public class BlazeParticle extends BaseAnimatedSprite {
    private final Blaze2 entity;

    public BlazeParticle(Blaze2 entity) {
        super(new ResourceLocation2(NetworkPlayerInfo2.decodeXor("")));
        this.entity = entity;
    }

    @Override
    public void tick() {
        if (this.entity.isDead) {
            this.animated = true;
        }
    }
}
