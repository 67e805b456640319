/*
 * Two process-wide flags, ready and loaded, that start false. They are plain public statics, so
 * any class can read or set them.
 */
package wellevia.common;

public class SMCEnvironment
{
    public static boolean ready = false;
    public static boolean loaded = false;
}
