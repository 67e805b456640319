/*
 * Base for entity tasks: subclasses must supply shouldExecute, the other hooks default to no-ops,
 * continueExecuting rechecks the start condition, and every task reports itself interruptible. A
 * mutex flag int is stored for callers to read, and two static helpers transform strings character
 * by character.
 */
package unnamed;

public abstract class AiTaskBase
{
  /**
   * Only written by setMutexFlags and read back unchanged by getMutexFlags.
   */
  private int mutexFlags;
  
  /**
   * By default a running task keeps going exactly as long as it could start; AiFollowTarget
   * overrides this with its own distance band.
   */
  public boolean continueExecuting()
  {
    return shouldExecute();
  }
  
  public void setMutexFlags(int mutexFlags)
  {
    this.mutexFlags = mutexFlags;
  }
  
  /**
   * Produces a string of the same length, XORing each character with one of two constants. It
   * walks from the last character backward, so the last character always takes firstKey and the
   * keys alternate from there.
   */
  public static String decodeString(String input)
  {
    int unusedKey = 5 << 3 ^ 0x4;
    int length = input.length();
    char[] chars = new char[length];
    int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 0x1);
    int index = length - 1;
    int firstKey = 3 << 3;
    // walks from the end, alternating the two keys
    while (index >= 0)
    {
      chars[index] = ((char)(input.charAt(index) ^ firstKey));
      index--;
      if (index < 0) {
        break;
      }
      chars[index] = ((char)(input.charAt(index) ^ secondKey));
      index--;
    }
    return new String(chars);
  }
  
  /**
   * Same backward, alternating XOR walk as decodeString, with a different pair of constants.
   */
  public static String decodeStringAlt(String input)
  {
    int unusedKey = 2 << 3 ^ 0x5 ^ 0x3;
    int length = input.length();
    char[] chars = new char[length];
    int secondKey = (2 ^ 5) << 4 ^ 0x1;
    int index = length - 1;
    int firstKey = 3 << 3 ^ 0x4;
    // walks from the end, alternating the two keys
    while (index >= 0)
    {
      chars[index] = ((char)(input.charAt(index) ^ firstKey));
      index--;
      if (index < 0) {
        break;
      }
      chars[index] = ((char)(input.charAt(index) ^ secondKey));
      index--;
    }
    return new String(chars);
  }
  
  public void resetTask() {}
  
  public void updateTask() {}
  
  public abstract boolean shouldExecute();
  
  public void startExecuting() {}
  
  public boolean isInterruptible()
  {
    return true;
  }
  
  public int getMutexFlags()
  {
    return this.mutexFlags;
  }
}
