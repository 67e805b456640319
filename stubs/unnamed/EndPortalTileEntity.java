// Stand-in for the host game's end portal block entity: it holds no data; only its renderer draws it.
package unnamed;

public class EndPortalTileEntity extends BlockEntity {
}
