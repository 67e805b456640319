/*
 * Animated texture whose frame follows a damped spring toward a target in [0, 1). The target is
 * the world's partial time, a fresh random value on each update in non-surface worlds, or 0 when
 * there is no world or player.
 */
package unnamed;

public class RandomAnimatedTexture extends AbstractAnimatedTexture {
   private double velocity;
   private double position;

   public RandomAnimatedTexture(String shaderName) {
      super(shaderName);
   }

   @Override
   public void updateAnimation() {
      if(!this.frames.isEmpty()) {
         double targetPos = 0.0D;
         GameClient client = GameClient.getInstance();
         if(client.world != null && client.player != null) {
            float partialTime = client.world.getPartialTime(1.0F);
            targetPos = (double)partialTime;
            if(!client.world.provider.isSurfaceWorld()) {
               targetPos = Math.random();
            }
         }

         // The delta is wrapped into [-0.5, 0.5) so the spring moves the short way round the
         // cycle. Velocity gains a tenth of it and then decays by 0.8.
         double delta = targetPos - this.position;

         while(delta < -0.5D) {
            ++delta;
         }

         while(delta >= 0.5D) {
            --delta;
         }

         double clamped = MathHelper2.clampDouble(delta, -1.0D, 1.0D);
         this.velocity += clamped * 0.1D;
         this.velocity *= 0.8D;
         this.position += this.velocity;
         // Example with 4 frames: position 0.3 gives int(5.2)=5 and 5%4=1. Position -1.6 gives -2,
         // which the loop below lifts to 2.
         int frame = (int)((this.position + 1.0D) * (double)this.frames.size()) % this.frames.size();

         while(frame < 0) {
            frame = (frame + this.frames.size()) % this.frames.size();
         }

         if(frame != this.frameIndex) {
            this.frameIndex = frame;
            PackUtil.uploadMipmaps((int[][])this.frames.get(this.frameIndex), this.frameWidth, this.frameHeight, this.offsetX, this.offsetY, false, false);
         }
      }

   }
}
