// Stand-in for the host game's kinds of chunk compile task: a full rebuild or a resort of translucent faces.
package unnamed;

public enum CompileType {
    FULL,
    RESORT;
}
