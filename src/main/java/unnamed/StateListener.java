/*
 * Callback that BandwidthTest.setState calls on each actual state change, passing the test and its
 * new state.
 */
package unnamed;

public interface StateListener {

    void onStateChanged(BandwidthTest test, BroadcastState state);
}
