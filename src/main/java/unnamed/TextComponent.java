package unnamed;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.optifine.ReflectorForge;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/**
 * Holds a text value that can be read from and written to a {@code CompoundTag}.
 */
public class TextComponent {

    private final String text;

    public static final TextComponent EMPTY;

    public String getText() {
        return this.text;
    }

    /**
     * Returns a text component from a compound tag object.
     */
    public static TextComponent fromNbt(final CompoundTag tag) {
        if (tag.hasTagOfType(ReflectorForge.H(EntitySenses.e("")), 8)) {
            return new TextComponent(tag.getString(StructureBoundingBox.H(LazyValue.xorDecodeA(""))));
        }
        return TextComponent.EMPTY;
    }

    public TextComponent(final String text) {
        this.text = text;
    }

    /**
     * Stores this text component in a compound tag.
     */
    public void saveTo(final CompoundTag tag) {
        tag.putString(StructureBoundingBox.H(EntitySenses.e("")), this.text);
    }

    public boolean isEmpty() {
        return this.text == null || this.text.isEmpty();
    }

    static {
        EMPTY = new TextComponent("");
    }
}
