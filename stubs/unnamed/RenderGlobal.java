// Stand-in for the host game's world renderer: renders no world, so it counts nothing.
package unnamed;

public class RenderGlobal {
    public void reloadRenderers() {
    }

    public void onDistanceChanged() {
    }

    public String getDebugInfoRenders() {
        return String.valueOf(0);
    }

    public String getDebugInfoEntities() {
        return String.valueOf(0);
    }
}
