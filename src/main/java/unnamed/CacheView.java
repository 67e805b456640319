/*
 * A Payload that holds no sound data of its own. It refers to a group in the owning ResourceCache
 * by key and looks that group up on each call, so it sees a group that was added or replaced after
 * it was built.
 */
package unnamed;

class CacheView implements Payload {

    final ResourceCache owner;
    final ResourceLocation2 key;
    final EffectEntry definition;
    final String domain;

    CacheView(ResourceCache manager, String owner, EffectEntry entry) {
        this.owner = manager;
        this.domain = owner;
        this.definition = entry;
        // The key joins the given domain with the entry's label.
        this.key = new ResourceLocation2(this.domain, this.definition.getLabel());
    }

    public SoundAttributes getSettings() {
        final WeightedSoundGroup group = (WeightedSoundGroup) owner.entries.get(this.key);
        // If the referenced group is absent, the shared ResourceCache.EMPTY attributes are
        // returned; getWeight returns 0 in the same case.
        if(group == null) return ResourceCache.EMPTY;
        return group.pickSound();
    }

    @Override
    public Object getData() {
        return this.getSettings();
    }

    @Override
    public int getWeight() {
        final WeightedSoundGroup group = (WeightedSoundGroup) owner.entries.get(this.key);
        if(group == null) return 0;
        return group.getWeight();
    }
}
