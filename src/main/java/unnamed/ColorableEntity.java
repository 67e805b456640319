/*
 * Read-only view of an entity's health, scale and colour component.
 */
package unnamed;

public interface ColorableEntity
{
    float getHealth();

    float getScale();

    Component getColor();
}
