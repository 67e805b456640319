/*
 * Option2 with no extra state; its constructor only forwards id, name and enabled.
 */
package unnamed;

public class SimpleOption extends Option2 {
    public SimpleOption(int id, String name, boolean enabled) {
        super(id, name, enabled);
    }
}
