/*
 * Adds no behaviour; both constructors just forward to the village piece base.
 */
package unnamed;

public abstract class VillageStructure2 extends VillagePiece2 {
    protected VillageStructure2(VillageStart5 villageStart5, int i) {
        super(villageStart5, i);
    }

    public VillageStructure2() {
    }
}
