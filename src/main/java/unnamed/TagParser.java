/*
 * Parse node: a name for the built tag, and build() producing it.
 */
package unnamed;

abstract class TagParser {

    protected String name;

    public abstract Tag build();
}
