/*
 * Single-method callback that receives the resource manager to read from.
 */
package unnamed;

public interface PackListener {
    public void handle(ResourceManager resourceManager);
}
