/*
 * Read-only view of parsed animation settings: a frame list, an optional frame width and height, a
 * default frame time and an interpolation flag. Per-frame queries find the frame by its position
 * in the list. They fall back to the default time when the frame carries the -1 marker.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AnimationMetadata implements MetadataSection {
   /**
    * Elements are AnimationFrame3. Positions in this list are the indices that every per-frame
    * method takes.
    */
   private final List frames;
   private final int frameWidth;
   private final int frameHeight;
   private final int defaultFrameTime;
   private final boolean interpolate;

   public AnimationMetadata(List frames, int frameWidth, int frameHeight, int defaultFrameTime, boolean interpolate) {
      this.frames = frames;
      this.frameWidth = frameWidth;
      this.frameHeight = frameHeight;
      this.defaultFrameTime = defaultFrameTime;
      this.interpolate = interpolate;
   }

   private AnimationFrame3 getFrame(int index) {
      return (AnimationFrame3)this.frames.get(index);
   }

   public int getFrameCount() {
      return this.frames.size();
   }

   public int getFrameTime(int index) {
      AnimationFrame3 animationframe;
      // Example: with defaultFrameTime 2, a frame built as (3) yields 2 and a frame built as (3,
      // 5) yields 5.
      return (animationframe = this.getFrame(index)).hasDefaultTime() ? this.defaultFrameTime : animationframe.getTime();
   }

   public int getFrameIndex(int index) {
      return ((AnimationFrame3)this.frames.get(index)).getIndex();
   }

   public Set getFrameIndices() {
      // Duplicates collapse and order is lost, so frames with indices 0, 1, 1, 2 give the set {0,
      // 1, 2}.
      Set set = Sets.newHashSet();
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         AnimationFrame3 animationframe = (AnimationFrame3)iterator.next();
         set.add(animationframe.getIndex());
      }

      return set;
   }

   public int getFrameWidth() {
      return this.frameWidth;
   }

   public int getFrameHeight() {
      return this.frameHeight;
   }

   public int getDefaultFrameTime() {
      return this.defaultFrameTime;
   }

   public boolean isInterpolated() {
      return this.interpolate;
   }

   /**
    * True whenever the frame's time is not -1. The serializer uses this to write the object form
    * rather than a bare index.
    */
   public boolean hasCustomTime(int index) {
      return !((AnimationFrame3) this.frames.get(index)).hasDefaultTime();
   }
}
