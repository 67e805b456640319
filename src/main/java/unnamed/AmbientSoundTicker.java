/*
 * Each tick, keeps at most one ambient sound going for the listener's current location, tracked in
 * currentSound, with cooldown counting the ticks until the next one may start. A running sound is
 * removed when the context location stops matching its texture. Once the cache no longer reports
 * it loaded, it is dropped and a new random delay is drawn. When nothing is tracked and the
 * countdown reaches zero, a new sound is built from the location and handed to the cache.
 */
package unnamed;

import java.util.Random;

public class AmbientSoundTicker implements Tickable2 {
    private final GameClient soundHandler;
    private int cooldown;
    private EffectParams currentSound;
    private final Random random;

    public AmbientSoundTicker(final GameClient soundHandler) {
        this.random = new Random();
        // With the post-decrement test below, a start value of 100 makes the first sound begin on
        // the 101st tick with nothing tracked.
        this.cooldown = 100;
        this.soundHandler = soundHandler;
    }

    @Override
    public void tick() {
        final ListenerContext contextPicker = this.soundHandler.getListenerContext();
        if (this.currentSound != null) {
            if (!contextPicker.getLocation().equals(this.currentSound.getTexture())) {
                this.soundHandler.getResourceCache().remove(this.currentSound);
                // A short delay between 0 and half of getMinDistance, so a location change brings
                // the next sound in quickly.
                this.cooldown = MathHelper2.randomIntInRange(this.random, 0, contextPicker.getMinDistance() / 2);
            }
            if (!this.soundHandler.getResourceCache().isLoaded(this.currentSound)) {
                this.currentSound = null;
                // The min keeps a shorter delay already set by a location change; after a start,
                // the MAX_VALUE cooldown is always replaced here.
                this.cooldown = Math.min(MathHelper2.randomIntInRange(this.random, contextPicker.getMinDistance(), contextPicker.getMaxDistance()), this.cooldown);
            }
        }
        // The decrement runs only while nothing is tracked, because && short-circuits.
        if (this.currentSound == null && this.cooldown-- <= 0) {
            this.currentSound = OverlayLayer2.of(contextPicker.getLocation());
            this.soundHandler.getResourceCache().release(this.currentSound);
            // Holds the countdown still while the sound runs; it is only lowered again once the
            // sound stops being loaded.
            this.cooldown = Integer.MAX_VALUE;
        }
    }
}
