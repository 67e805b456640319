// Stand-in for the host game's mark of a thing that can be shot in a direction.
package unnamed;

public interface Shootable {
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
