// Stand-in for the host game's AI goal of looking at the trading player: its creature as state; it never starts.
package unnamed;

public class LookAtCustomerGoal extends AiTaskBase {
    private final TradingVillager owner;

    public LookAtCustomerGoal(TradingVillager owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute() {
        return false;
    }
}
