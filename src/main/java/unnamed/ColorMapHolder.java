/*
 * Looks up a color in a 256 by 256 table, with the row from temperature times humidity and the
 * column from temperature. It also offers three constant colors, and setColorMap replaces the
 * whole table.
 */
package unnamed;

public class ColorMapHolder {
   private static int[] colorMap = new int[65536];

   public static int getDefaultColorA() {
      return 6396257;
   }

   public static int getDefaultColorB() {
      return 8431445;
   }

   public static int getColor(double temperature, double humidity) {
      humidity *= temperature;
      int column = (int)((1.0D - temperature) * 255.0D);
      int row = (int)((1.0D - humidity) * 255.0D);
      return colorMap[row << 8 | column];
   }

   public static int getDefaultColorC() {
      return 4764952;
   }

   public static void setColorMap(int[] colors) {
      colorMap = colors;
   }
}
