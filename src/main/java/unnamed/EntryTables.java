/*
 * Defines two shared vertex layouts, filled once when the class loads. Each entry takes a number,
 * an element type, a usage and a component count.
 */
package unnamed;

public class EntryTables {
   public static final AnimationFrames DEFAULT_ENTRIES = new AnimationFrames();
   public static final AnimationFrames ALT_ENTRIES = new AnimationFrames();

   static {
      DEFAULT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
      DEFAULT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
      DEFAULT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2));
      // The default layout ends with a second two-component UV entry of shorts with first argument
      // 1. The alt layout adds three byte normals and one padding byte instead.
      DEFAULT_ENTRIES.addFrame(new AnimationFrame2(1, ElementType.SHORT, ElementUsage.UV, 2));
      ALT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
      ALT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
      ALT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2));
      ALT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.NORMAL, 3));
      ALT_ENTRIES.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.PADDING, 1));
   }
}
