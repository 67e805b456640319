/*
 * Registry held only in memory: register and load touch byName alone, so entries stays empty,
 * allocateId always returns 0 and saveAll writes nothing.
 */
package unnamed;

public class TransientDataRegistry extends DataRegistry {

    public TransientDataRegistry() {
        super(null);
    }

    @Override
    public void register(String s, SavedDataBase worldsavedata) {
        byName.put(s, worldsavedata);
    }

    @Override
    public SavedDataBase load(Class oclass, String s) {
        return (SavedDataBase) byName.get(s);
    }

    @Override
    public int allocateId(String s) {
        return 0;
    }

    @Override
    public void saveAll() {}
}
