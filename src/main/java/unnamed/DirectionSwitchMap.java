/*
 * Maps each EnumFacing2 ordinal to a case number 1–6 (EAST 1 to DOWN 6) for switch dispatch, while
 * slots not set stay 0. Each store sits in its own try catching NoSuchFieldError, so a constant
 * absent at run time leaves only its slot at 0 instead of failing class setup.
 */
package unnamed;

class DirectionSwitchMap {
   static final int[] FACING_LOOKUP = new int[EnumFacing2.values().length];

   static {
      try {
         DirectionSwitchMap.FACING_LOOKUP[EnumFacing2.EAST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[EnumFacing2.WEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[EnumFacing2.SOUTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[EnumFacing2.NORTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[EnumFacing2.UP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[EnumFacing2.DOWN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
