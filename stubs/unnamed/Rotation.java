// Stand-in for the host game's side of an item model's pixel run, as AxisRange keeps it; its callers name no kinds.
package unnamed;

public enum Rotation {
}
