// Stand-in for the host game's music context: the track to play and the pause between plays.
package unnamed;

public class ListenerContext {
    private final ResourceLocation2 location;
    private final int minDistance;
    private final int maxDistance;

    public ListenerContext(ResourceLocation2 location, int minDistance, int maxDistance) {
        this.location = location;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
    }

    public ResourceLocation2 getLocation() {
        return this.location;
    }

    public int getMinDistance() {
        return this.minDistance;
    }

    public int getMaxDistance() {
        return this.maxDistance;
    }
}
