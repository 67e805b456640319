/*
 * Callback interface that receives a single UpdateKind through accept.
 */
package unnamed;

public interface ImageCallback {
    void accept(UpdateKind kind);
}
