/*
 * Bundles a RenderChunk, an EnumFacing2 value, a count and its owner with a mutable set of
 * EnumFacing2 values that starts empty.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

class EnumSetHolder
{
    final RenderChunk shape;
    final ChunkProvider owner;
    final EnumFacing2 type;
    final int count;
    final Set selected;

    EnumSetHolder(ChunkProvider owner, RenderChunk shape, EnumFacing2 type, int count)
    {
        this.owner = owner;
        // EnumSet.noneOf gives an empty set that can only hold EnumFacing2 constants; this is the
        // one field not taken from the constructor.
        this.selected = EnumSet.noneOf(EnumFacing2.class);
        this.shape = shape;
        this.type = type;
        this.count = count;
    }
}
