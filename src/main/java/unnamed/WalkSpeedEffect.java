/*
 * Sprite that follows a minecart's position each tick and scales with its horizontal speed until
 * the cart is dead.
 */
package unnamed;

import net.minecraft.client.shader.ShaderLoader;

public class WalkSpeedEffect extends BaseAnimatedSprite {

    private float trailPhase = 0f;
    private final AbstractMinecart player;

    public WalkSpeedEffect(AbstractMinecart player) {
        super(new ResourceLocation2(LongHashMap2.decodeXorC(ShaderLoader.e(""))));
        this.player = player;
        this.loaded = true;
        this.frame = 0;
    }

    @Override
    public void tick() {
        if (this.player.isDead) {
            this.animated = true;
            return;
        }

        // The cart's world position is copied into u, v and depth.
        this.u = (float) this.player.posX;
        this.v = (float) this.player.posY;
        this.depth = (float) this.player.posZ;
        float speed;
        if ((speed = MathHelper2.sqrtToFloat(this.player.motionX * this.player.motionX + this.player.motionZ * this.player.motionZ)) >= 0.01D) {
            // Grows by 0.0025 per moving tick, reaching 1 after 400 ticks, and resets to 0 once
            // speed falls below 0.01.
            this.trailPhase = MathHelper2.clampFloat(this.trailPhase + 0.0025f, 0.0f, 1.0f);
            // Speed is capped at 0.5, so scale peaks at 0.35; a speed of 0.2 gives 0.14.
            this.scale = 0 + MathHelper2.clampFloat(speed, 0f, 0.5f) * 0.7f;
        } else {
            this.trailPhase = 0.0f;
            this.scale = 0.0f;
        }

    }
}
