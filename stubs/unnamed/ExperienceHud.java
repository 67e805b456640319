// Stand-in for the host game's in-game corner indicator: it counts ticks and draws nothing.
package unnamed;

public class ExperienceHud {
    private final GameClient client;
    private int ticks;

    public ExperienceHud(GameClient client) {
        this.client = client;
    }

    public void render(int x, int y) {
    }

    public void tick() {
        ++this.ticks;
    }
}
