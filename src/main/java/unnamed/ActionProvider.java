package unnamed;

public interface ActionProvider {

    void apply(EntityPlayer2 entityplayer);

    String[] getOptions();

    CompoundTag createTag(EntityPlayer2 entityplayer);
}
