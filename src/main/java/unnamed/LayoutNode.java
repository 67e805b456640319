/*
 * A node in a graph of rooms, with six door slots indexed by EnumFacing2.getIndex(). connect links
 * two nodes in both directions but leaves doors unchanged, so updateDoors must run afterwards to
 * open a door wherever a neighbour now exists; reachesTerminal then walks only through open doors.
 */
package unnamed;

class LayoutNode {

  public LayoutNode(int level) {
    doors = new boolean[6];
    this.level = level;
  }

  boolean isTerminal;
  boolean[] doors;
  int level;
  LayoutNode[] neighbors = new LayoutNode[6];
  boolean isMarked;
  int mark;

  /**
   * Depth-first search. Any node whose mark already equals id is skipped, so each search needs an
   * id that no node holds yet. A terminal node returns true before it is marked.
   */
  public boolean reachesTerminal(int id) {
    if (isTerminal) {
      return true;
    }
    this.mark = id;
    for (int i = 0; i < 6; ++i) {
      if (neighbors[i] != null && doors[i] && neighbors[i].mark != id
          && neighbors[i].reachesTerminal(id)) {
        return true;
      }
    }
    return false;
  }

  public int countDoors() {
    int n = 0;
    for (int i = 0; i < 6; ++i) {
      if (doors[i]) {
        ++n;
      }
    }
    return n;
  }

  public void updateDoors() {
    for (int i = 0; i < 6; ++i) {
      doors[i] = (neighbors[i] != null);
    }
  }

  public boolean isComplete() {
    // The threshold is inclusive: level 75 counts as complete and level 74 does not.
    if (level >= 75) {
      return true;
    }
    return false;
  }

  public void connect(EnumFacing2 dir, LayoutNode n2) {
    neighbors[dir.getIndex()] = n2;
    n2.neighbors[dir.getOpposite().getIndex()] = this;
  }
}
