/*
 * Exception that carries a message plus a format-argument array; getArgs and getErrorObjects
 * return the same array. The two static decoders differ only in their keys. Each walks the string
 * from its last character backward, XOR-ing positions alternately with firstKey and secondKey, so
 * the last character always takes firstKey.
 */
package unnamed;

public class CommandException2 extends Exception
{
 private final Object[] body;

 // Decodes text by XOR-ing its characters from the end with two alternating keys.
 public static String xorDecodeA(String text) {
  int unusedKey = 2 << 3 ^ (2 ^ 5);
  int length = text.length();
  char[] chars = new char[length];
  int secondKey = (3 ^ 5) << 3 ^ 4;
  int index = length - 1;
  int firstKey = 5 << 4 ^ 3;

  while (true) {
   while (true) {
    while (index >= 0)
    {
     int pos = index--;
     chars[pos] = (char)(text.charAt(pos) ^ firstKey);
     // An odd-length string ends here after the first character, so charAt never reads index -1.
     if (index < 0) {
      break;
     }

     int nextPos = index--;
     char ch = text.charAt(nextPos);
     chars[nextPos] = (char)(ch ^ secondKey);
    }

    return new String(chars);
   }
  }
 }

 public CommandException2(String message, Object ... args)
 {
  super(message);
  // The array is stored as given, not copied, so later changes made by the caller show through
  // getArgs.
  this.body = args;
 }

 public Object[] getArgs()
 {
  return this.body;
 }

 // Same scheme as xorDecodeA with different keys.
 public static String xorDecodeB(String text) {
  int unusedKey = (3 ^ 5) << 4 ^ 1;
  int length = text.length();
  char[] chars = new char[length];
  int secondKey = (3 ^ 5) << 3 ^ 3;
  int index = length - 1;
  int firstKey = 2 << 3 ^ (3 ^ 5);

  while (true) {
   while (true) {
    while (index >= 0)
    {
     int pos = index--;
     chars[pos] = (char)(text.charAt(pos) ^ firstKey);
     if (index < 0) {
      break;
     }

     int nextPos = index--;
     char ch = text.charAt(nextPos);
     chars[nextPos] = (char)(ch ^ secondKey);
    }

    return new String(chars);
   }
  }
 }

 public Object[] getErrorObjects()
 {
  return this.getArgs();
 }
}
