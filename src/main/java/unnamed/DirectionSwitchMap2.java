/*
 * Package-private class with no members, holding no state or behaviour.
 */
package unnamed;

class DirectionSwitchMap2 {

}
