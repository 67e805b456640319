/*
 * Animated texture whose frame tracks an angle from the given position toward the world spawn
 * point, offset by yaw. It uses a damped spring over a full turn. In non-surface worlds the target
 * is a random angle on each update, and snap sets the rotation straight to the target.
 */
package unnamed;

public class RotatingAnimatedTexture extends AbstractAnimatedTexture {
   public double rotation;
   public double velocity;
   /**
    * Static, so each new instance overwrites the name for every instance.
    */
   public static String textureName;

   public RotatingAnimatedTexture(String shaderName) {
      super(shaderName);
      textureName = shaderName;
   }

   public void updateRotation(World world, double x, double z, double yaw, boolean noTarget, boolean snap) {
      if(!this.frames.isEmpty()) {
         double targetAngle = 0.0D;
         if(world != null && !noTarget) {
            BlockPos2 spawnPos = world.getSpawnPoint();
            double dx = (double)spawnPos.getX() - x;
            double dz = (double)spawnPos.getZ() - z;
            targetAngle = -(((yaw %= 360.0D) - 90.0D) * 3.141592653589793D / 180.0D - Math.atan2(dz, dx));
            if(!world.provider.isSurfaceWorld()) {
               targetAngle = Math.random() * 3.1415927410125732D * 2.0D;
            }
         }

         if(snap) {
            this.rotation = targetAngle;
         } else {
            // The delta is wrapped into [-pi, pi) so the rotation turns the shorter way.
            double delta = targetAngle - this.rotation;

            while(delta < -3.141592653589793D) {
               delta += 6.283185307179586D;
            }

            while(delta >= 3.141592653589793D) {
               delta -= 6.283185307179586D;
            }

            double clamped = MathHelper2.clampDouble(delta, -1.0D, 1.0D);
            this.velocity += clamped * 0.1D;
            this.velocity *= 0.8D;
            this.rotation += this.velocity;
         }

         // Example: 8 frames at rotation pi/2 give (0.25+1)*8=10, and 10%8=2. The loop below lifts
         // negative remainders.
         int frame = (int)((this.rotation / 6.283185307179586D + 1.0D) * (double)this.frames.size()) % this.frames.size();

         while(frame < 0) {
            frame = (frame + this.frames.size()) % this.frames.size();
         }

         if(frame != this.frameIndex) {
            this.frameIndex = frame;
            PackUtil.uploadMipmaps((int[][])this.frames.get(this.frameIndex), this.frameWidth, this.frameHeight, this.offsetX, this.offsetY, false, false);
         }
      }

   }

   @Override
   public void updateAnimation() {
      GameClient client = GameClient.getInstance();
      if(client.world != null && client.player != null) {
         this.updateRotation(client.world, client.player.posX, ((ClientPlayerEntity)client.player).posZ, ((ClientPlayerEntity)client.player).yaw, false, false);
      } else {
         // Without a world or player the target angle is 0, and the spring keeps easing toward it.
         this.updateRotation((World)null, 0.0D, 0.0D, 0.0D, true, false);
      }

   }
}
