// Stand-in for a host game body model; its parts are made by the host and not here.
package unnamed;

public class LargeMobModel extends ModelBase2 {
}
