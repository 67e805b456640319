package unnamed;

public interface NamedContainer extends ItemContainer, MenuProvider {

    boolean hasAny();

    void setCustomName(TextComponent customName);

    TextComponent getCustomName();

    // the names the server player uses for these
    default boolean isLocked() { return this.hasAny(); }

    default TextComponent getLockCode() { return this.getCustomName(); }
}
