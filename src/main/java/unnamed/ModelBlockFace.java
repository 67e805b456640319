/*
 * Holds one model face's cull direction, tint index, texture reference and UV mapping, as built by
 * ModelBlockFaceDeserializer.
 */
package unnamed;

public class ModelBlockFace {
   public static final EnumFacing2 defaultCullFace = null;
   
   public final EnumFacing2 cullFace;
   public final int tintIndex;
   public final String texture;
   public final BlockFaceUv uv;

   public ModelBlockFace(EnumFacing2 cullFace, int tintIndex, String texture, BlockFaceUv uv) {
      this.cullFace = cullFace;
      this.tintIndex = tintIndex;
      this.texture = texture;
      this.uv = uv;
   }
}
