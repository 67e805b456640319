// Stand-in for the host game's enchanting table book model.
package unnamed;

public class ModelBook extends ModelBase2 {
}
