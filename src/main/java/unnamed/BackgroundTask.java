/*
 * A unit of work the background worker polls; update returning false means finished.
 */
package unnamed;

public interface BackgroundTask {

    boolean update();
}
