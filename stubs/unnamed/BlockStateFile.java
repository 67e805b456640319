// Stand-in for the host game's block state file: its variants by name; it reads no file contents.
package unnamed;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockStateFile {
    private final Map<String, VariantGroup> variants = new HashMap<>();

    public BlockStateFile(List<BlockStateFile> files) {
        for (BlockStateFile file : files) {
            this.variants.putAll(file.variants);
        }
    }

    public BlockStateFile(Map<String, VariantGroup> variants) {
        this.variants.putAll(variants);
    }

    public static BlockStateFile parse(Reader reader) {
        return new BlockStateFile(new HashMap<String, VariantGroup>());
    }

    public VariantGroup getVariant(String name) {
        return this.variants.get(name);
    }
}
