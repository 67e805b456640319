/*
 * Same 256 by 256 color lookup keyed by temperature and humidity, but an index greater than the
 * table length returns the constant -65281 instead.
 */
package unnamed;

public class ColorMapLookup {
   private static int[] colorMap = new int[65536];

   public static void setColorMap(int[] colors) {
      colorMap = colors;
   }

   public static int getColor(double temperature, double humidity) {
      humidity *= temperature;
      int column = (int)((1.0D - temperature) * 255.0D);
      int row = (int)((1.0D - humidity) * 255.0D);
      int index = row << 8 | column;
      return index > colorMap.length?-65281:colorMap[index];
   }
}
