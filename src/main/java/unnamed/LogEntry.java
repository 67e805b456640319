/*
 * Pairs a key with a text value. A null value becomes the literal ~~NULL~~, a Throwable becomes a
 * prefix, its simple class name, a separator and its message, and any other value becomes its
 * toString.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

import net.minecraft.client.model.ModelBox;
import net.minecraft.item.crafting.RecipesIngots;

class LogEntry
{
    private final String message;
    private final String value;

    public String getMessage()
    {
        return message;
    }

    public String getValue()
    {
        return value;
    }

    public LogEntry(String key, Object val)
    {
        message = key;

        if (null == val)
        {
            value = "~~NULL~~";
        }
        else
        {
            if (val instanceof Throwable)
            {
                Throwable t = (Throwable)val;
                value = EventManager.decode(RecipesIngots.H("")) + t.getClass().getSimpleName() + ModelBox.e(Start.unscrambleA("")) + t.getMessage();
            }
            else
            {
                value = val.toString();
            }
        }
    }
}
