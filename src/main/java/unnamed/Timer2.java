/*
 * Turns real time into whole game ticks plus a fractional remainder for rendering. Each
 * updateTimer call measures the seconds since the previous call with System.nanoTime and scales
 * them by a correction factor that tracks GameClient's clock against nanoTime. It then adds that
 * delta times timerSpeed times tickLength to an accumulator. The whole part becomes elapsedTicks,
 * capped at 10, and the fraction carries over and is exposed as renderPartialTicks.
 */
package unnamed;

public class Timer2 {
   public int elapsedTicks;
   public float renderPartialTicks;
   /**
    * Multiplied by elapsed seconds, so it acts as ticks per second: 20 gives one tick every 0.05 s
    * at timerSpeed 1.
    */
   float tickLength;
   public float partialTicksAccum;
   private double lastElapsedSeconds;
   private long lastSyncClock;
   private long lastSyncMillis;
   private long elapsedMillisAccum;
   public float timerSpeed = 1.0F;
   /**
    * The ratio of GameClient clock time to nanoTime-based time, adjusted each time more than a
    * second of clock time has built up; it starts at 1.
    */
   private double smoothingFactor = 1.0D;

   // XOR-decodes the string from its end, alternating between two keys
   public static String decodeText(String text) {
      int unusedKey = 5 << 3 ^ 3;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ 5;
      int index;
      int cursor = index = length - 1;
      int firstKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
      for(; cursor >= 0; cursor = index) {
         int position = index;
         char decoded = (char)(text.charAt(position) ^ firstKey);
         index--;
         chars[position] = decoded;
         if(index < 0) {
            break;
         }

         int nextPosition = index;
         char next = text.charAt(nextPosition);
         index--;
         chars[nextPosition] = (char)(next ^ secondKey);
      }

      return new String(chars);
   }

   // XOR-decodes the string from its end, alternating between two keys
   public static String encodeText(String text) {
      int unusedKey = 2 << 3 ^ 4;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 3 ^ (2 ^ 5);
      int index;
      int cursor = index = length - 1;
      int firstKey = 4 << 4 ^ (2 ^ 5);
      for(; cursor >= 0; cursor = index) {
         int position = index;
         char current = text.charAt(position);
         index--;
         chars[position] = (char)(current ^ firstKey);
         if(index < 0) {
            break;
         }

         int nextPosition = index;
         index--;
         chars[nextPosition] = (char)(text.charAt(nextPosition) ^ secondKey);
      }

      return new String(chars);
   }

   public Timer2(float tickLength) {
      this.tickLength = tickLength;
      this.lastSyncClock = GameClient.getSystemTime();
      // lastElapsedSeconds is not set here and starts at 0, so the first update's raw delta is the
      // whole nanoTime value in seconds, held to the 0..1 clamp.
      this.lastSyncMillis = System.nanoTime() / 1000000L;
   }

   public void updateTimer() {
      long now;
      long elapsed = (now = GameClient.getSystemTime()) - this.lastSyncClock;
      long currentMillis;
      double currentSeconds = (currentMillis = System.nanoTime() / 1000000L) / 1000.0D;
      // A clock step outside 0..1000 counts as a jump: the factor update is skipped and
      // lastElapsedSeconds is reset, so this call adds no ticks.
      if(elapsed <= 1000L && elapsed >= 0L) {
         this.elapsedMillisAccum += elapsed;
         if(this.elapsedMillisAccum > 1000L) {
            long syncDuration = currentMillis - this.lastSyncMillis;
            // Once more than a second of clock time has built up, the factor moves a fifth of the
            // way toward the clock-to-nanoTime ratio. 1010 ms against 1000 ms gives a ratio of
            // 1.01, which moves a factor of 1.0 to 1.002.
            double ratio = (double)this.elapsedMillisAccum / (double)syncDuration;
            this.smoothingFactor += (ratio - this.smoothingFactor) * 0.20000000298023224D;
            this.lastSyncMillis = currentMillis;
            this.elapsedMillisAccum = 0L;
         }

         if(this.elapsedMillisAccum < 0L) {
            this.lastSyncMillis = currentMillis;
         }
      } else {
         this.lastElapsedSeconds = currentSeconds;
      }

      this.lastSyncClock = now;
      double delta = (currentSeconds - this.lastElapsedSeconds) * this.smoothingFactor;
      this.lastElapsedSeconds = currentSeconds;
      // Clamping to one second limits a single call to tickLength times timerSpeed ticks before
      // the cap is applied.
      delta = MathHelper2.clampDouble(delta, 0.0D, 1.0D);
      this.partialTicksAccum = (float)((double)this.partialTicksAccum + delta * (double)this.timerSpeed * (double)this.tickLength);
      // The integer part becomes the tick count and is removed from the accumulator: 0.3 carried
      // plus 1.2 new gives 1 tick with 0.5 left. The cap of 10 applies after the subtraction, so
      // ticks beyond 10 are dropped rather than carried.
      this.elapsedTicks = (int)this.partialTicksAccum;
      this.partialTicksAccum -= (float)this.elapsedTicks;
      if(this.elapsedTicks > 10) {
         this.elapsedTicks = 10;
      }

      this.renderPartialTicks = this.partialTicksAccum;
   }
}
