/*
 * Stores the red, blue and green float tables passed in, in that constructor order, as a metadata
 * section.
 */
package unnamed;

public class LightColorTable implements MetadataSection {
   private final float[] redTable;
   private final float[] blueTable;
   private final float[] greenTable;

   public LightColorTable(float[] red, float[] blue, float[] green) {
      this.redTable = red;
      this.blueTable = blue;
      this.greenTable = green;
   }
}
