/*
 * Size tracker whose add ignores every amount, so UNLIMITED reads never fail on size.
 */
package unnamed;

final class UnlimitedSizeTracker extends NBTSizeTracker {
   UnlimitedSizeTracker(long maxSize) {
      super(maxSize);
   }

   @Override
   public void add(long bytesRead) {
   }
}
