/*
 * A stat tied to a Block2 that can also be found as a score criterion under its prefix followed by
 * the block's numeric id.
 */
package unnamed;

public class ItemStat extends StatBase {
    private final Block2 item;

    /**
     * The stat's own name is prefix + suffix. When Block2.getIdFor returns non-zero, the same
     * criterion is also stored under prefix + id, so prefix "p." and id 5 add "p.5". An id of 0
     * adds no extra entry.
     */
    public ItemStat(String prefix, String suffix, Component displayName, Block2 block) {
        super(prefix + suffix, displayName);
        this.item = block;
        int id;
        if ((id = Block2.getIdFor(block)) != 0) {
            IScoreCriteria.criteriaByName.put(prefix + id, this.getScoreObjective());
        }
    }

    //  get the item
    public Block2 getItem() {
        return this.item;
    }

}
