package unnamed;

public interface NamedContainer extends ItemContainer, MenuProvider {

    boolean hasAny();

    void setCustomName(TextComponent customName);

    TextComponent getCustomName();
}
