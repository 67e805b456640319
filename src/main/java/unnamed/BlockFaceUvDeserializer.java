/*
 * Builds a BlockFaceUv from a face's JSON object, which has an optional array of four floats and
 * an optional rotation. An absent array yields null coordinates, which ModelElement later fills
 * from the element's bounds.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.block.state.BlockWorldState;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.optifine.MatchBlock;

class BlockFaceUvDeserializer implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
      return this.parseUv(jsonElement, type, context);
   }

   public BlockFaceUv parseUv(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      JsonObject jsonObject = json.getAsJsonObject();
      float[] fs = this.parseUvValues(jsonObject);
      int i = this.parseRotation(jsonObject);
      return new BlockFaceUv(fs, i);
   }

   private float[] parseUvValues(JsonObject json) {
      if (!json.has("")) {
    	  // Returning null, not an empty array, lets BlockFaceUv.setUvs see the coordinates as
    	  // unset.
    	  return null;
      } else {
	      JsonArray jsonArray = JsonHelper.requireJsonArray(json, "");
	      // Any length other than four is rejected, and the message gives the actual size.
	      if (jsonArray.size() != 4) {
	    	  throw new JsonParseException(PacketThreadUtil.e(LabelCipher.decode("")) + jsonArray.size());
	      } else {
	    	  float[] fs = new float[4];
	    	  for (int i = 0; i < fs.length; ++i) {
	    		  // Each element's error label includes its index, so a bad entry can be located.
	    		  fs[i] = JsonHelper.asFloat(jsonArray.get(i), BlockWorldState.H(MatchBlock.e("")) + i + PacketThreadUtil.e(""));
	    	  }
	    	  return fs;
	      }
      }
   }

   protected int parseRotation(JsonObject json) {
      int i = JsonHelper.getInt(json, BlockWorldState.H(LabelCipher.decode("")), 0);
      // Accepts only 0, 90, 180 and 270, and defaults to 0. A value of 45 fails the modulo test,
      // 360 fails the quarter-turn limit and -90 fails the sign test.
      if (i >= 0 && i % 90 == 0 && i / 90 <= 3) {
    	  return i;
      } else {
    	  throw new JsonParseException(PacketThreadUtil.e(MatchBlock.e("")) + i + BlockWorldState.H(LabelCipher.decode("")));
      }
   }
}
