/*
 * The common view of a weighted choice: a weight and its data object.
 */
package unnamed;

public interface Payload {

    public int getWeight();

    public Object getData();
}
