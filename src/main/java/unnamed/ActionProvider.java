package unnamed;

public interface ActionProvider {

    void apply(PlayerEntity entityplayer);

    String[] getOptions();

    CompoundTag createTag(PlayerEntity entityplayer);
}
