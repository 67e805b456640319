/*
 * Sprite tied to a player riding a minecart, scaled each tick by the cart's horizontal speed.
 */
package unnamed;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class TargetTrackingEffect extends BaseAnimatedSprite {
    private final AbstractMinecart target;
    private final PlayerEntity owner;

    public TargetTrackingEffect(PlayerEntity ownerIn, AbstractMinecart targetIn) {
        super(new ResourceLocation2(ComponentScatteredFeaturePieces.H(RenderManager.H(""))));
        this.owner = ownerIn;
        this.target = targetIn;
        this.animationType = RenderMode.NONE;
        this.loaded = true;
        this.frame = 0;
    }

    @Override
    public void tick() {
        // Once the cart is dead or the owner is no longer riding it, animated is set and scale
        // stops updating.
        if (this.target.isDead || !this.owner.isRiding() || this.owner.ridingEntity != this.target) {
            this.animated = true;
            return;
        }

        float speed;
        // Speed is horizontal only. For example, 0.4 gives 0.4 × 0.75 = 0.3, and any speed of 1 or
        // more gives the cap of 0.75; below 0.01 scale drops to 0.
        if ((speed = MathHelper2.sqrtToFloat(this.target.motionX * this.target.motionX + this.target.motionZ * this.target.motionZ)) >= 0.01D) {
            this.scale = 0 + MathHelper2.clampFloat(speed, 0f, 1.0f) * 0.75f;
        } else {
            this.scale = 0.0f;
        }
    }
}
