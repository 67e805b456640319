/*
 * Given a block, returns a map from its states to model variant locations.
 */
package unnamed;

import java.util.Map;

public interface StateMapper {

    Map getVariantMap(Block3 block);

}
