/*
 * Interface pairing a name string with the Entity2 it refers to.
 */
package unnamed;

public abstract interface NamedHolder
{
  public abstract String getName();

  public abstract Entity2 getEntity();
}
