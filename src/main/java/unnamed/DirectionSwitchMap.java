package unnamed;

class DirectionSwitchMap {
   static final int[] FACING_LOOKUP = new int[Direction.values().length];

   static {
      try {
         DirectionSwitchMap.FACING_LOOKUP[Direction.EAST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[Direction.WEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[Direction.SOUTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[Direction.NORTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[Direction.UP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         DirectionSwitchMap.FACING_LOOKUP[Direction.DOWN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
