/*
 * Converts component trees to and from JSON through Gson. The static GSON instance routes every
 * Component subtype to this class, styles to OverridesTypeAdapter and enums through
 * LowerCaseEnumAdapterFactory, with toJson and fromJson as the entry points. Reading picks the
 * component kind from which keys an object has, then attaches children and the style. Writing
 * mirrors that, and an unstyled, childless ConstantTextValue becomes a bare JSON string and back.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import net.minecraft.realms.RealmsServerAddress;

public class ComponentSerializer implements JsonDeserializer, JsonSerializer
{
    private static final Gson GSON;

    /**
     * Recursive: JSON strings, numbers and booleans become ConstantTextValue, objects are decoded
     * by key, arrays chain their elements, and anything else (JSON null) is rejected.
     */
    public Component deserializeComponent(JsonElement json, Type type, JsonDeserializationContext context)
    {
        if (json.isJsonPrimitive())
        {
            return new ConstantTextValue(json.getAsString());
        }
        else if (json.isJsonObject())
        {
            JsonObject jsonobject = json.getAsJsonObject();
            Component iChatComponent;

            // The key checks below are tried in order, so an object carrying keys for more than
            // one kind becomes the first kind matched.
            if (jsonobject.has(PageView.decodeA(RealmsServerAddress.e(""))))
            {
                iChatComponent = new ConstantTextValue(jsonobject.get(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))).getAsString());
            }
            else if (jsonobject.has(""))
            {
                // Format string for a FormattedComponent; its arguments come from an optional
                // array in the same object.
                String s1 = jsonobject.get("").getAsString();

                if (jsonobject.has(PageView.decodeA(RealmsServerAddress.e(""))))
                {
                    JsonArray jsonarray = jsonobject.getAsJsonArray(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")));
                    Object[] aobject = new Object[jsonarray.size()];

                    for (int j = 0; j < aobject.length; ++j)
                    {
                        aobject[j] = this.deserializeComponent(jsonarray.get(j), type, context);

                        if (aobject[j] instanceof ConstantTextValue)
                        {
                            ConstantTextValue chatcomponenttext1 = (ConstantTextValue)aobject[j];

                            // A plain text argument with no style and no children is stored as its
                            // String instead of a component, which matches how serializeComponent
                            // writes such values as bare strings. Example: arguments ["x", {styled
                            // object}] become a String and a Component.
                            if (chatcomponenttext1.getStyle().isEmpty() && chatcomponenttext1.getSiblings().isEmpty())
                            {
                                aobject[j] = chatcomponenttext1.getText();
                            }
                        }
                    }

                    iChatComponent = new FormattedComponent(s1, aobject);
                }
                else
                {
                    iChatComponent = new FormattedComponent(s1);
                }
            }
            else if (jsonobject.has(PageView.decodeA(RealmsServerAddress.e(""))))
            {
                JsonObject jsonobject1 = jsonobject.getAsJsonObject(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")));

                // The nested object must hold both required fields, otherwise parsing fails here
                // rather than producing a partial CachedServerValue.
                if (jsonobject1.has(PageView.decodeA(RealmsServerAddress.e(""))) && jsonobject1.has(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))))
                {
                    iChatComponent = new CachedServerValue(JsonHelper.requireString(jsonobject1, PageView.decodeA(RealmsServerAddress.e(""))), JsonHelper.requireString(jsonobject1, StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))));

                    // The cached value is optional and is only copied when its field is present.
                    if (jsonobject1.has(PageView.decodeA(RealmsServerAddress.e(""))))
                    {
                        ((CachedServerValue)iChatComponent).setCachedValue(JsonHelper.requireString(jsonobject1, StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))));
                    }
                }
                else
                {
                    throw new JsonParseException(PageView.decodeA(RealmsServerAddress.e("")));
                }
            }
            else
            {
                // Fallback kind: an object matching none of the earlier keys must carry this
                // field, and the exception message embeds the offending JSON.
                if (!jsonobject.has(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))))
                {
                    throw new JsonParseException(new StringBuilder().insert(0, StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))).append(json.toString()).append(PageView.decodeA(RealmsServerAddress.e(""))).toString());
                }

                iChatComponent = new PlainTextValue(JsonHelper.requireString(jsonobject, PageView.decodeA(RealmsServerAddress.e(""))));
            }

            if (jsonobject.has(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))))
            {
                JsonArray jsonarray1 = jsonobject.getAsJsonArray(PageView.decodeA(RealmsServerAddress.e("")));

                // A children array that is present but empty is an error, not an empty child list.
                if (jsonarray1.size() <= 0)
                {
                    throw new JsonParseException(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")));
                }

                for (int k = 0; k < jsonarray1.size(); ++k)
                {
                    // Each child is decoded recursively and attached through addChild, which links
                    // its style to this component's style.
                    iChatComponent.addChild(this.deserializeComponent(jsonarray1.get(k), type, context));
                }
            }

            // The style is read from the same JSON object, because style fields sit beside the
            // text fields. It is set after the children, so setStyle re-parents all of them to
            // this final style.
            iChatComponent.setStyle(context.<PropertyOverrides>deserialize(json, PropertyOverrides.class));
            return iChatComponent;
        }
        else if (json.isJsonArray())
        {
            JsonArray jsonarray2 = json.getAsJsonArray();
            // Array form: the first element becomes the root and every later element is added as
            // its child. Example: ["a","b","c"] gives a with children b and c; an empty array
            // returns null.
            Component iChatComponent1 = null;

            for (JsonElement jsonelement : jsonarray2)
            {
                Component iChatComponent2 = this.deserializeComponent(jsonelement, jsonelement.getClass(), context);

                if (iChatComponent1 == null)
                {
                    iChatComponent1 = iChatComponent2;
                }
                else
                {
                    iChatComponent1.addChild(iChatComponent2);
                }
            }

            return iChatComponent1;
        }
        else
        {
            throw new JsonParseException(new StringBuilder().insert(0, PageView.decodeA(RealmsServerAddress.e(""))).append(json.toString()).append(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))).toString());
        }
    }

    private void serializeStyle(PropertyOverrides style, JsonObject object, JsonSerializationContext ctx)
    {
        // The style is serialized with the context, which uses the registered PropertyOverrides
        // adapter.
        JsonElement jsonelement = ctx.serialize(style);

        if (jsonelement.isJsonObject())
        {
            JsonObject jsonobject = (JsonObject)jsonelement;

            // Each top-level style field is copied into the component's object, so styles are
            // written flat rather than nested; a non-object result adds nothing.
            for (Map.Entry<String, JsonElement> entry : jsonobject.entrySet())
            {
                object.add(entry.getKey(), entry.getValue());
            }
        }
    }

    public JsonElement serializeComponent(Component component, Type type, JsonSerializationContext ctx)
    {
        // Short form: a ConstantTextValue with an empty style and no children is written as a JSON
        // string, which deserializeComponent reads back as a ConstantTextValue.
        if (component instanceof ConstantTextValue && component.getStyle().isEmpty() && component.getSiblings().isEmpty())
        {
            return new JsonPrimitive(((ConstantTextValue)component).getText());
        }
        else
        {
            JsonObject jsonobject = new JsonObject();

            if (!component.getStyle().isEmpty())
            {
                this.serializeStyle(component.getStyle(), jsonobject, ctx);
            }

            // Children go into one array, and an empty child list writes no array, which matters
            // because the reader rejects an empty one.
            if (!component.getSiblings().isEmpty())
            {
                JsonArray jsonarray = new JsonArray();

                for (Component iChatComponent : component.getSiblings())
                {
                    jsonarray.add(this.serializeComponent(iChatComponent, iChatComponent.getClass(), ctx));
                }

                jsonobject.add(PageView.decodeA(RealmsServerAddress.e("")), jsonarray);
            }

            if (component instanceof ConstantTextValue)
            {
                jsonobject.addProperty(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")), ((ConstantTextValue)component).getText());
            }
            else if (component instanceof FormattedComponent)
            {
                FormattedComponent chatcomponenttranslation = (FormattedComponent)component;
                jsonobject.addProperty("", chatcomponenttranslation.getFormat());

                // Arguments are written only when the array is non-null and non-empty. Component
                // arguments recurse, and anything else is stored through String.valueOf, so a null
                // argument becomes the text "null" and numbers lose their type.
                if (chatcomponenttranslation.getArgs() != null && chatcomponenttranslation.getArgs().length > 0)
                {
                    JsonArray jsonarray1 = new JsonArray();

                    for (Object object : chatcomponenttranslation.getArgs())
                    {
                        if (object instanceof Component)
                        {
                            jsonarray1.add(this.serializeComponent((Component)object, object.getClass(), ctx));
                        }
                        else
                        {
                            jsonarray1.add(new JsonPrimitive(String.valueOf(object)));
                        }
                    }

                    jsonobject.add(PageView.decodeA(RealmsServerAddress.e("")), jsonarray1);
                }
            }
            else if (component instanceof CachedServerValue)
            {
                CachedServerValue chatcomponentscore = (CachedServerValue)component;
                // CachedServerValue fields go into a nested object holding the group name, the key
                // name and the current unformatted text, matching the nested object the reader
                // expects.
                JsonObject jsonobject1 = new JsonObject();
                jsonobject1.addProperty(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")), chatcomponentscore.getGroupName());
                jsonobject1.addProperty(PageView.decodeA(RealmsServerAddress.e("")), chatcomponentscore.getKeyName());
                jsonobject1.addProperty(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")), chatcomponentscore.getUnformattedText());
                jsonobject.add(PageView.decodeA(RealmsServerAddress.e("")), jsonobject1);
            }
            else
            {
                // Any component type not handled above cannot be written, and the error message
                // includes the component's toString.
                if (!(component instanceof PlainTextValue))
                {
                    throw new IllegalArgumentException(new StringBuilder().insert(0, PageView.decodeA(RealmsServerAddress.e(""))).append(component).append(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse(""))).toString());
                }

                PlainTextValue chatcomponentselector = (PlainTextValue)component;
                jsonobject.addProperty(StateMapperBuilder.decodeKeyedFourth(RenderChunk.xorDecodeReverse("")), chatcomponentselector.getText());
            }

            return jsonobject;
        }
    }

    /**
     * Serializes through the shared GSON, so the hierarchy adapter registered below handles the
     * whole tree.
     */
    public static String toJson(Component component)
    {
        return GSON.toJson(component);
    }

    public static Component fromJson(String json)
    {
        // Parses through the shared GSON into the Component hierarchy; the result is null for an
        // empty top-level array.
        return (Component)GSON.fromJson(json, Component.class);
    }

    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException
    {
        return this.deserializeComponent(json, type, ctx);
    }

    /**
     * Raw Gson interface method that forwards to serializeComponent; the cast means a
     * non-Component value throws ClassCastException.
     */
    public JsonElement serialize(Object component, Type type, JsonSerializationContext ctx)
    {
        return this.serializeComponent((Component)component, type, ctx);
    }

    static
    {
        GsonBuilder gsonbuilder = new GsonBuilder();
        // Hierarchy adapters also apply to subclasses, so every Component and PropertyOverrides
        // implementation is routed to these adapters.
        gsonbuilder.registerTypeHierarchyAdapter(Component.class, new ComponentSerializer());
        gsonbuilder.registerTypeHierarchyAdapter(PropertyOverrides.class, new OverridesTypeAdapter());
        gsonbuilder.registerTypeAdapterFactory(new LowerCaseEnumAdapterFactory());
        GSON = gsonbuilder.create();
    }
}
