/*
 * Groups four element boxes in final fields, one each for the side, top, bottom and other faces.
 */
package unnamed;

public class BlockFaces {
    public final ElementBox sideUv;

    public final ElementBox topUv;

    public final ElementBox bottomUv;

    public final ElementBox otherUv;

    public BlockFaces(ElementBox sideUv, ElementBox topUv, ElementBox bottomUv, ElementBox otherUv)
    {
        this.sideUv = sideUv;
        this.topUv = topUv;
        this.bottomUv = bottomUv;
        this.otherUv = otherUv;
    }

    /**
     * Shared default whose four slots all reference ElementBox.EMPTY.
     */
    public static final BlockFaces EMPTY = new BlockFaces(ElementBox.EMPTY, ElementBox.EMPTY, ElementBox.EMPTY, ElementBox.EMPTY);
}
