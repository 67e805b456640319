/*
 * Package-private class that declares no fields, methods or constructors.
 */
package unnamed;

class LeverSwitchMap {
}
