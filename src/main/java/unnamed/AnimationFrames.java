/*
 * Builds an ordered timeline from AnimationFrame2 entries: each added frame starts where the
 * previous one ended, and the running total becomes the animation's length. While adding, it
 * records the offset of the latest NORMAL frame as the start, the offset of the latest COLOR frame
 * as the end, and for UV frames the offset stored at their index, so these can be looked up
 * without rescanning. Start and end hold -1 until set, and at most one POSITION frame is accepted.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.resources.data.AnimationFrame;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnimationFrames {
   private int endFrame;
   private static final Logger logger = LogManager.getLogger();
   private int startFrame;
   private final List frameOffsets = Lists.newArrayList();
   /**
    * Position i holds the timeline offset of the UV frame with index i.
    */
   private List frameIndices;
   private final List frames = Lists.newArrayList();
   private int totalTime = 0;

   public int getFrameCount() {
      return this.frames.size();
   }

   public AnimationFrame2 getFrame(int index) {
      return (AnimationFrame2)this.frames.get(index);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         AnimationFrames that = (AnimationFrames)other;
         // Equality and the hash use only the frames, their offsets and the total; start, end and
         // the index lookups are derived from the frames.
         if(this.totalTime != that.totalTime) {
            return false;
         } else if(!this.frames.equals(that.frames)) {
            return false;
         } else if(!this.frameOffsets.equals(that.frameOffsets)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   public boolean hasStartFrame() {
      return this.startFrame >= 0;
   }

   public int hashCode() {
      byte prime = 31;
      int result = 31 * this.frames.hashCode() + this.frameOffsets.hashCode();
      result = prime * result + this.totalTime;
      return result;
   }

   public int getEndFrame() {
      return this.endFrame;
   }

   public int getStartFrame() {
      return this.startFrame;
   }

   public AnimationFrames(AnimationFrames other) {
      // Frames are re-added rather than copied, so offsets, index lookups, start and end are
      // rebuilt; the frame objects are shared, and addFrame resets each one's offset.
      this();

      for(int i = 0; i < other.getFrameCount(); ++i) {
         this.addFrame(other.getFrame(i));
      }

      this.totalTime = other.getTotalTime();
   }

   public AnimationFrames() {
      this.startFrame = -1;
      this.endFrame = -1;
      this.frameIndices = Lists.newArrayList();
   }

   public boolean hasIndex(int index) {
      // With three stored UV offsets, indices 0, 1 and 2 pass and 3 fails.
      return this.frameIndices.size() - 1 >= index;
   }

   public void clear() {
      this.frames.clear();
      this.frameOffsets.clear();
      this.startFrame = -1;
      this.endFrame = -1;
      this.frameIndices.clear();
      this.totalTime = 0;
   }

   public String toString() {
      String result = TextDecoder.decode(AnimationFrame.H("")) + this.frames.size() + LanServerListener.unscrambleKey(ChunkEntry.unscrambleLeft(""));

      for(int i = 0; i < this.frames.size(); ++i) {
         result = result + ((AnimationFrame2)this.frames.get(i)).toString();
         if(i != this.frames.size() - 1) {
            result = result + TextDecoder.decode(AnimationFrame.H(""));
         }
      }

      return result;
   }

   public void addFrame(AnimationFrame2 frame) {
      // only one special frame is allowed
      if(frame.isSpecial() && this.containsFixedFrame()) {
         logger.warn(LanServerListener.unscrambleKey(ChunkEntry.unscrambleLeft("")));
      } else {
         this.frames.add(frame);
         // Worked example: frames with durations 12 and 8 get offsets 0 and 12, leaving a total of
         // 20.
         this.frameOffsets.add(Integer.valueOf(this.totalTime));
         frame.setOffset(this.totalTime);
         this.totalTime += frame.getDuration();
         switch(frame.getType()) {
         case UV:
            // List.add at a position inserts there, so a UV index larger than the current count
            // throws IndexOutOfBoundsException, and inserting at a used index shifts the entries
            // after it up by one.
            this.frameIndices.add(frame.getIndex(), Integer.valueOf(frame.getOffset()));
            break;
         case NORMAL:
            // A later NORMAL or COLOR frame overwrites the earlier offset; other types only
            // advance the timeline.
            this.startFrame = frame.getOffset();
            break;
         case COLOR:
            this.endFrame = frame.getOffset();
         }

      }
   }

   public int getTotalTime() {
      return this.totalTime;
   }

   public List getFrames() {
      return this.frames;
   }

   public int getFrameIndex(int index) {
      // Throws IndexOutOfBoundsException for an index with no stored entry; hasIndex checks this
      // first.
      return ((Integer)this.frameIndices.get(index)).intValue();
   }

   private boolean containsFixedFrame() {
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         AnimationFrame2 frame = (AnimationFrame2)iterator.next();
         if(frame.isSpecial()) {
            return true;
         }
      }

      return false;
   }

   public boolean hasEndFrame() {
      return this.endFrame >= 0;
   }
}
