// Stand-in for the host game's witch model: the villager model with its nose.
package unnamed;

public class WitchModel extends ModelVillager2 {
}
