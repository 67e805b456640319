// Stand-in for a host game horse body model; its parts are made by the host and not here.
package unnamed;

public class HorseArmorModel extends HorseModel {
}
