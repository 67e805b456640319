// Stand-in for the host game's water guardian: whether it is an elder as state.
package unnamed;

public class Villager extends HostileMob {
    private boolean elder;

    public Villager(World world) {
        super(world);
    }

    public boolean isElder() {
        return this.elder;
    }

    public void setElder(boolean elder) {
        this.elder = elder;
    }
}
