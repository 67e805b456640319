/*
 * A Payload that holds SoundAttributes and a weight, both fixed at construction.
 */
package unnamed;

public class FixedPayload implements Payload {
    private final int weight;
    private final SoundAttributes data;

    FixedPayload(SoundAttributes config, int subset) {
        this.data = config;
        this.weight = subset;
    }

    @Override
    public Object getData() {
        // Each call builds a new SoundAttributes from the stored one instead of returning the
        // stored instance.
        return this.copySettings();
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public SoundAttributes copySettings() {
        return new SoundAttributes(this.data);
    }
}
