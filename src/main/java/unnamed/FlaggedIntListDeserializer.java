/*
 * Turns a JSON object into a FlaggedIntList: two booleans that default to false and, when the
 * checked key is present, an array of integers. parse does the work, deserialize forwards to it,
 * and getJsonKey names the section. Element errors include the element's index and value, so a bad
 * entry can be located.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.realms.RealmsServerAddress;

public class FlaggedIntListDeserializer implements MetadataSource
{
    public FlaggedIntListDeserializer()
    {
    }
    
    public FlaggedIntList parse(final JsonElement element, final Type type, final JsonDeserializationContext context)
    {
        JsonObject jsonobject = element.getAsJsonObject();
        final boolean flag = JsonHelper.getBoolean(jsonobject, LabelDecoder.decodeLabelA(RealmsServerAddress.e("")), false);
        final boolean flag1 = JsonHelper.getBoolean(jsonobject, EnumConverter.decode(ShaderGroup.e_4("")), false);
        final List<Integer> list = Lists.<Integer>newArrayList();
        
        // Without this key the list stays empty and only the flags are returned.
        if (jsonobject.has(LabelDecoder.decodeLabelA(RealmsServerAddress.e(""))))
        {
            try
            {
                // Gson throws ClassCastException here when the value is not an array; the catch
                // below rethrows it as JsonParseException.
                final JsonArray jsonarray = jsonobject.getAsJsonArray(EnumConverter.decode(ShaderGroup.e_4("")));
                
                for (int i = 0; i < jsonarray.size(); ++i)
                {
                    final JsonElement jsonelement = jsonarray.get(i);
                    
                    // String primitives are parsed too: "2" becomes 2, while "x" or true make
                    // getAsInt throw NumberFormatException.
                    if (jsonelement.isJsonPrimitive())
                    {
                        try
                        {
                            list.add(Integer.valueOf(jsonelement.getAsInt()));
                        }
                        catch (NumberFormatException numberformatexception)
                        {
                            throw new JsonParseException(LabelDecoder.decodeLabelA(RealmsServerAddress.e("")) + i + EnumConverter.decode(ShaderGroup.e_4("")) + jsonelement, numberformatexception);
                        }
                    }
                    else if (jsonelement.isJsonObject())
                    {
                        throw new JsonParseException(LabelDecoder.decodeLabelA(RealmsServerAddress.e("")) + i + EnumConverter.decode(ShaderGroup.e_4("")) + jsonelement);
                    }
                }
            }
            catch (ClassCastException classcastexception)
            {
                throw new JsonParseException(LabelDecoder.decodeLabelA(RealmsServerAddress.e("")) + jsonobject.get(EnumConverter.decode(ShaderGroup.e_4(""))), classcastexception);
            }
        }
        
        // The flags are returned even when the array is absent or empty.
        return new FlaggedIntList(flag, flag1, list);
    }
    
    @Override
    public String getJsonKey()
    {
        return EnumConverter.decode(RealmsServerAddress.e(""));
    }
    
    @Override
    public Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context)
    {
        return this.parse(element, type, context);
    }
}
