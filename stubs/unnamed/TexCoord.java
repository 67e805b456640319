// Stand-in for the host game's texture coordinates that texture generation can drive.
package unnamed;

public enum TexCoord {
    S,
    T,
    R,
    Q;
}
