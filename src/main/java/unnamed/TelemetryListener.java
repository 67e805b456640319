/*
 * Callbacks after startup and after each memory refresh, plus a send gate.
 */
package unnamed;

public interface TelemetryListener {
    public void onStart(Telemetry telemetry);

    public void onStop(Telemetry telemetry);

    public boolean isEnabled();
}
