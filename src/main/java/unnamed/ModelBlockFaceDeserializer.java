/*
 * Turns a face's JSON object into a ModelBlockFace. It reads the cull face, tint index and texture
 * directly and hands the same object back to the context to get its BlockFaceUv. The texture is
 * required, while the cull face and tint index are optional.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.minecraft.client.audio.SoundPoolEntry;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.optifine.WorldServerMultiOF;

class ModelBlockFaceDeserializer implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return this.parseFace(json, typeOfT, context);
   }

   public ModelBlockFace parseFace(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      JsonObject jsonObject = json.getAsJsonObject();
      EnumFacing2 enumFacing = this.parseCullFace(jsonObject);
      int i = this.getTintIndex(jsonObject);
      String string = this.getTexture(jsonObject);
      // The UV data sits in the face object itself, so the whole object is passed on instead of a
      // nested element.
      BlockFaceUv blockFaceUv = (BlockFaceUv)context.deserialize(jsonObject, BlockFaceUv.class);
      return new ModelBlockFace(enumFacing, i, string, blockFaceUv);
   }

   private String getTexture(JsonObject json) {
      return JsonHelper.requireString(json, WorldServerMultiOF.e(SoundPoolEntry.H("")));
   }

   private EnumFacing2 parseCullFace(JsonObject json) {
      String string = JsonHelper.getString(json, WorldServerMultiOF.e(SoundPoolEntry.H("")), "");
      return EnumFacing2.byName(string);
   }

   protected int getTintIndex(JsonObject object) {
      // Defaults to -1 when the entry is absent.
      return JsonHelper.getInt(object, FieldCipher.decode(PacketThreadUtil.H("")), -1);
   }
}
