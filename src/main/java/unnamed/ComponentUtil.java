/*
 * Holds two character-XOR string decoders, an identity decode method, and resolveComponent, which
 * rebuilds a component tree for a command sender. Resolution replaces selector-based text with
 * entity names, copies styles, and recurses into formatted arguments and children.
 */
package unnamed;

import java.util.List;

public class ComponentUtil
{
    // XORs the characters with two alternating keys, starting from the last one
    public static String decodeReverse(String encrypted) {
    	int key0 = 4 << 3;

    	char[] chars = new char[encrypted.length()];

    	int xorLow = 1;
    	int xorHigh = 5 << 4;

    	// Walks from the last index down, two characters per pass. Example for length 3: index 2
    	// uses xorHigh, index 1 uses xorLow and index 0 uses xorHigh; the break ends the last pass
    	// when an odd length leaves one character.
    	int i = chars.length - 1;
    	while (i >= 0) {
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorHigh);
    	    if (i < 0) break;
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorLow);
    	}

    	return new String(chars);
    }

    // XORs the characters with two alternating keys, starting from the last one
    public static String decodeXor(String encrypted) {
    	int key0 = (3 ^ 5) << 3 ^ 3;

    	char[] chars = new char[encrypted.length()];

    	int xorLow = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
    	int xorHigh = 5 << 3 ^ 1;

    	// Same stepping as decodeReverse with only the two keys differing, so the last character
    	// always takes xorHigh.
    	int i = chars.length - 1;
    	while (i >= 0) {
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorHigh);
    	    if (i < 0) break;
    	    chars[i] = (char) (encrypted.charAt(i--) ^ xorLow);
    	}

    	return new String(chars);
    }

    public static Component resolveComponent(CommandSender sender, Component componentIn, Entity2 entity) throws NoiseTextureException
    {
        Component iChatComponent = null;
        String text;

        // Each handled kind is rebuilt as a new object; only unknown kinds return the input
        // itself.
        if (componentIn instanceof CachedServerValue)
        {
            CachedServerValue chatcomponentscore = (CachedServerValue)componentIn;
            text = chatcomponentscore.getGroupName();

            // A group name in selector syntax must match exactly one entity, otherwise
            // NoiseTextureException is thrown; with one match, that entity's name replaces the
            // text.
            if (SelectorParser.matchesSelector(text))
            {
                List<Entity2> list = SelectorParser.select(sender, text, Entity2.class);

                if (list.size() != 1)
                {
                    throw new NoiseTextureException();
                }

                text = ((Entity2)list.get(0)).getName();
            }

            // When an entity is supplied and the name equals a fixed decoded token, the supplied
            // entity's name is used instead. In both cases the new value keeps the key name and
            // takes the old component's unformatted text as its cached value.
            if (entity != null && text.equals(ProxyAuthenticator.xorDecode(ScheduledTick.unscrambleName(""))))
            {
                iChatComponent = new CachedServerValue(entity.getName(), chatcomponentscore.getKeyName());
            }
            else
            {
                iChatComponent = new CachedServerValue(text, chatcomponentscore.getKeyName());
            }

            ((CachedServerValue)iChatComponent).setCachedValue(chatcomponentscore.getUnformattedText());
        }
        else if (componentIn instanceof PlainTextValue)
        {
            // The text is resolved by SelectorParser, and a null result falls back to a
            // ConstantTextValue with no text.
            iChatComponent = SelectorParser.selectEntity(sender, ((PlainTextValue)componentIn).getText());

            if (iChatComponent == null)
            {
                iChatComponent = new ConstantTextValue("");
            }
        }
        else if (componentIn instanceof ConstantTextValue)
        {
            iChatComponent = new ConstantTextValue(((ConstantTextValue)componentIn).getText());
        }
        else
        {
            if (!(componentIn instanceof FormattedComponent))
            {
                // Unknown kinds return early, so their style and children are neither copied nor
                // resolved.
                return componentIn;
            }

            Object[] aobject = ((FormattedComponent)componentIn).getArgs();

            // Component arguments are resolved recursively and written back into the array
            // returned by getArgs; other arguments stay as they are.
            for (int i = 0; i < aobject.length; ++i)
            {
                Object object = aobject[i];

                if (object instanceof Component)
                {
                    aobject[i] = resolveComponent(sender, (Component)object, entity);
                }
            }

            iChatComponent = new FormattedComponent(((FormattedComponent)componentIn).getFormat(), aobject);
        }

        PropertyOverrides chatstyle = componentIn.getStyle();

        // The result gets chatstyle.copy() rather than the input's style object.
        if (chatstyle != null)
        {
            iChatComponent.setStyle(chatstyle.copy());
        }

        // Children are resolved with the same sender and entity and attached through addChild,
        // which parents them to the copied style.
        for (Component iChatComponent1 : componentIn.getSiblings())
        {
            iChatComponent.addChild(resolveComponent(sender, iChatComponent1, entity));
        }

        return iChatComponent;
    }

    /**
     * Identity: returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
