/*
 * Criterion keyed and registered by the given stat's name.
 */
package unnamed;

public class BoundQuery extends SimpleQuery {

   private final StatBase source;

   public BoundQuery(StatBase stat) {
      super(stat.name);
      this.source = stat;
   }
}
