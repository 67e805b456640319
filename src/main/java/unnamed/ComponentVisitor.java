/*
 * Callback with one method taking a component, so it can be written as a lambda.
 */
package unnamed;

public interface ComponentVisitor
{
    void visit(Component component);
}
