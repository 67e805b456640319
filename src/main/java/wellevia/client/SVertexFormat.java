/*
 * Builds vertex layouts as AnimationFrames lists of AnimationFrame2 elements, each given a type, a
 * usage and a component count. Every layout adds nine slots in the same order: position, a
 * four-component ubyte slot, UV, a two-short slot, normal, then four padding slots. The layouts
 * differ only in their second and fourth slots. DEFAULT_FORMAT is built once at class load by
 * createDefaultFormat. The other factories return new instances, and addDefaultElements refills a
 * caller's list in place.
 */
package wellevia.client;

import unnamed.AnimationFrame2;
import unnamed.AnimationFrames;
import unnamed.ElementType;
import unnamed.ElementUsage;

public class SVertexFormat {
    /**
     * Shared by reference. AnimationFrames has clear and addFrame, so passing this field to
     * addDefaultElements would change it for every holder. Its second slot is PADDING, where the
     * other layouts use COLOR.
     */
    public static final AnimationFrames DEFAULT_FORMAT = createDefaultFormat();

    public static final int ENTRY_SIZE_8 = 8;
    public static final int ENTRY_SIZE_10 = 10;
    public static final int ENTRY_SIZE_12 = 12;
    public static final int ENTRY_SIZE_14 = 14;

    public SVertexFormat() {
    }

    /**
     * Adds nine elements with 25 components in total (3+4+2+2+3+1+2+4+4). The ubyte group after
     * position is marked PADDING, so a lookup for a COLOR usage finds nothing in this layout.
     */
    public static AnimationFrames createDefaultFormat() {
        AnimationFrames format = new AnimationFrames();
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.UBYTE, ElementUsage.PADDING, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.NORMAL, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.PADDING, 1));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        return format;
    }

    /**
     * Clears first, so the call replaces any existing elements instead of appending to them. The
     * result has the same layout as createShadowFormat, with COLOR in the second slot.
     */
    public static void addDefaultElements(AnimationFrames format) {
        format.clear();
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.NORMAL, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.PADDING, 1));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
    }

    /**
     * Same nine elements as addDefaultElements, but in a newly created list, so a caller can
     * change it without touching DEFAULT_FORMAT.
     */
    public static AnimationFrames createShadowFormat() {
        AnimationFrames format = new AnimationFrames();
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.NORMAL, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.PADDING, 1));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        return format;
    }

    public static AnimationFrames createLightmapFormat() {
        AnimationFrames format = new AnimationFrames();
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.UV, 2));
        // The only element built with 1 as its first argument. It takes the two-short slot that is
        // PADDING in the other layouts, so every later element stays at the same position in the
        // list.
        format.addFrame(new AnimationFrame2(1, ElementType.SHORT, ElementUsage.UV, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.NORMAL, 3));
        format.addFrame(new AnimationFrame2(0, ElementType.BYTE, ElementUsage.PADDING, 1));
        format.addFrame(new AnimationFrame2(0, ElementType.FLOAT, ElementUsage.PADDING, 2));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        format.addFrame(new AnimationFrame2(0, ElementType.SHORT, ElementUsage.PADDING, 4));
        return format;
    }
}
