/*
 * A named group of weighted sound variants with its own pitch and volume factors and a category.
 * Because the group is itself a weighted Payload, its weight is the sum of its entries' weights,
 * and getData picks one, so groups can be nested inside others. pickSound chooses an entry in
 * proportion to its weight, then scales that variant's pitch and volume by the group's factors
 * before returning it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class WeightedSoundGroup implements Payload {
    private final List<Payload> entries;
    private final ResourceLocation2 location;
    private final Random random;
    private final SoundCategory category;
    private double pitch;
    private double volume;

    public WeightedSoundGroup(final ResourceLocation2 location, final double pitch, final double volume, final SoundCategory category) {
        this.entries = Lists.newArrayList();
        this.random = new Random();
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
        this.category = category;
    }

    @Override
    public int getWeight() {
        int i = 0;
        // A nested group adds its own total, so weights add up through every level.
        for (final Payload weightedrandom$iweightedrandom : this.entries) {
            i += weightedrandom$iweightedrandom.getWeight();
        }
        return i;
    }

    public SoundAttributes pickSound() {
        final int i = this.getWeight();
        // An empty list or a total weight of 0 returns the shared EMPTY marker, which SoundEngine
        // checks by identity.
        if (!this.entries.isEmpty() && i != 0) {
            int j = this.random.nextInt(i);
            for (final Payload weightedrandom$iweightedrandom : this.entries) {
                // Example with weights 3 and 1: total 4, j from 0 to 3; j of 0 to 2 goes below
                // zero at the first entry, and j of 3 does so at the second, giving 3/4 and 1/4.
                j -= weightedrandom$iweightedrandom.getWeight();
                if (j < 0) {
                    // The cast requires every entry's getData to return SoundAttributes; a nested
                    // group satisfies this through pickSound.
                    final SoundAttributes attributes = (SoundAttributes) weightedrandom$iweightedrandom.getData();
                    attributes.setPitch(attributes.getPitch() * this.pitch);
                    attributes.setVolume(attributes.getVolume() * this.volume);
                    return attributes;
                }
            }
            return ResourceCache.EMPTY;
        }
        return ResourceCache.EMPTY;
    }

    @Override
    public Object getData() {
        return this.pickSound();
    }

    public void addSound(final Payload sound) {
        this.entries.add(sound);
    }

    public SoundCategory getCategory() {
        return this.category;
    }

    public ResourceLocation2 getLocation() {
        return this.location;
    }
}
