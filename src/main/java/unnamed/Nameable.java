package unnamed;

public interface Nameable {

    Component createNbt();

    boolean isEmpty();

    String getName();
}
