// Stand-in for the host game's jukebox block entity (registered under this name in BlockEntity's list): it keeps no data here.
package unnamed;

public class TrappedChestEntity extends BlockEntity {
}
