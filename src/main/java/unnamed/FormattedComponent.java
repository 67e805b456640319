/*
 * Builds display text from a format key and arguments. The key is looked up through Translations
 * and split at format specifiers by parse into a flat list of child components: literal pieces
 * become ConstantTextValue and each argument becomes a component. Parsing is lazy: iterator and
 * getUnformattedText call refresh, which reparses only when the Translations update stamp differs
 * from the one cached in lastUpdate. Styles are chained by setting each argument's and child's
 * style parent to this component's style, so setStyle must relink them. Equality and hashing use
 * the format, the args array and the base state, not the parsed children.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.Vec4b;
import net.minecraft.world.MinecraftException;

public class FormattedComponent extends ComponentBase {
    private final String format;
    private final Object lock = new Object();
    /**
     * Group 1 of a match is an optional explicit argument position and group 2 is the conversion,
     * as read by parse.
     */
    public static final Pattern PATTERN = Pattern.compile(MissingResourceException.xorTextA(MinecraftException.e("")));
    /**
     * -1 means never parsed; refresh replaces it with the translation stamp before each parse.
     */
    private long lastUpdate = -1L;
    /**
     * Rebuilt from scratch on every reparse; getUnformattedText reads only this list and leaves
     * siblings out.
     */
    List children = Lists.newArrayList();
    private final Object[] args;

    @Override
    public Iterator iterator() {
        this.refresh();
        return Iterators.concat(flatten(this.children), flatten(this.siblings));
    }

    @Override
    public Component setStyle(PropertyOverrides style) {
        super.setStyle(style);
        // Argument components are pointed at the new style so they inherit from it.
        for (Object o : this.args) {
            if (!(o instanceof Component)) continue;
            ((Component) o).getStyle().setParent(this.getStyle());
        }
        // Children exist only after a parse, so they are relinked only then; children created
        // later by parse pick up the style when they are made.
        if (this.lastUpdate > -1L) {
            for (Object child : this.children) {
                ((Component) child).getStyle().setParent(style);
            }
        }
        return this;
    }

    public Object[] getArgs() {
        return this.args;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = 31 * i + this.format.hashCode();
        i = 31 * i + Arrays.hashCode(this.args);
        return i;
    }

    public FormattedComponent deepCopy() {
        // Component arguments are copied with copy(), and other arguments are shared by reference.
        // Children are not copied: the copy starts with lastUpdate -1 and parses on first use.
        Object[] copiedArgs = new Object[this.args.length];
        for (int i = 0; i < ((FormattedComponent) this).args.length; ++i) {
            if (this.args[i] instanceof Component) {
                copiedArgs[i] = ((Component) this.args[i]).copy();
                continue;
            }
            copiedArgs[i] = this.args[i];
        }
        FormattedComponent formattedComponent = new FormattedComponent(this.format, copiedArgs);
        formattedComponent.setStyle(this.getStyle().copy());
        // Siblings are copied onto the new component.
        for (Object sibling : this.getSiblings()) {
            formattedComponent.addChild(((Component) sibling).copy());
        }
        return formattedComponent;
    }

    @Override
    public Component copy() {
        return this.deepCopy();
    }

    public FormattedComponent(String format, Object ... args) {
        this.format = format;
        this.args = args;
        for (Object object : args) {
            if (!(object instanceof Component)) continue;
            ((Component) object).getStyle().setParent(this.getStyle());
        }
    }

    private Component getArg(int i) {
        // An index at or past the argument count raises a FormatException that carries the index.
        if (i >= this.args.length) {
            throw new FormatException(this, i);
        }
        Object object = this.args[i];
        if (object instanceof Component) {
            return (Component) object;
        }
        // A non-component argument becomes a text leaf from toString, or a fixed text when it is
        // null, and is parented to this style.
        ConstantTextValue constantTextValue = new ConstantTextValue(object == null ? Vec4b.e(DistanceComparator.decode("")) : object.toString());
        ((Component) constantTextValue).getStyle().setParent(this.getStyle());
        return constantTextValue;
    }

    @Override
    public String getUnformattedText() {
        this.refresh();
        StringBuilder stringBuilder = new StringBuilder();
        for (Object child : this.children) {
            stringBuilder.append(((Component) child).getUnformattedText());
        }
        return stringBuilder.toString();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof FormattedComponent) {
            FormattedComponent formattedComponent = (FormattedComponent) object;
            // Equal only when args, format and the base class state all match.
            return !Arrays.equals(this.args, formattedComponent.args) || !this.format.equals(formattedComponent.format) || !super.equals(object) ? false : true;
        }
        return false;
    }

    public String toString() {
        return Vec4b.e(MinecraftException.e("")) + this.format + '\'' + MissingResourceException.xorTextA(DistanceComparator.decode("")) + Arrays.toString(this.args) + Vec4b.e(MinecraftException.e("")) + this.siblings + MissingResourceException.xorTextA(DistanceComparator.decode("")) + this.getStyle() + '}';
    }

    // Splits the text at each format specifier into literal parts and argument components.
    protected void parse(String text) {
        // argIndex counts only specifiers without an explicit position. An explicit position of 2
        // maps to index 1, while two unpositioned specifiers take 0 and then 1 from argIndex.
        int argIndex = 0;
        Matcher matcher = PATTERN.matcher(text);
        int position = 0;
        int searchFrom = 0;
        try {
            int start;
            int end;
            while (matcher.find(searchFrom)) {
                ConstantTextValue constantTextValue;
                start = matcher.start();
                end = matcher.end();
                // Text before the specifier becomes a literal child. String.format with no
                // arguments throws IllegalFormatException on any leftover specifier, and the catch
                // turns that into a FormatException.
                if (start > position) {
                    constantTextValue = new ConstantTextValue(String.format(text.substring(position, start)));
                    constantTextValue.getStyle().setParent(this.getStyle());
                    this.children.add(constantTextValue);
                }
                String conversion = matcher.group(2);
                String token = text.substring(start, end);
                // One specific pair of conversion and token yields a fixed literal child and
                // consumes no argument.
                if (Vec4b.e(MinecraftException.e("")).equals(conversion) && MissingResourceException.xorTextA(DistanceComparator.decode("")).equals(token)) {
                    constantTextValue = new ConstantTextValue(Vec4b.e(MinecraftException.e("")));
                    constantTextValue.getStyle().setParent(this.getStyle());
                    this.children.add(constantTextValue);
                } else {
                    // Any conversion other than the one accepted for arguments aborts the parse,
                    // with the token in the message.
                    if (!MissingResourceException.xorTextA(DistanceComparator.decode("")).equals(conversion)) {
                        throw new FormatException(this, Vec4b.e(MinecraftException.e("")) + token + MissingResourceException.xorTextA(DistanceComparator.decode("")));
                    }
                    String indexGroup = matcher.group(1);
                    int index = indexGroup != null ? Integer.parseInt(indexGroup) - 1 : argIndex++;
                    // Indexes past the argument list are skipped without adding a child; for
                    // example, three unpositioned specifiers with two args produce no child for
                    // the third.
                    if (index < this.args.length) {
                        this.children.add(this.getArg(index));
                    }
                }
                position = end;
                searchFrom = end;
            }
            // Text after the last specifier becomes the final literal child.
            if (position < text.length()) {
                ConstantTextValue constantTextValue = new ConstantTextValue(String.format(text.substring(position)));
                constantTextValue.getStyle().setParent(this.getStyle());
                this.children.add(constantTextValue);
            }
        } catch (IllegalFormatException illegalFormatException) {
            throw new FormatException(this, illegalFormatException);
        }
    }

    public String getFormat() {
        return this.format;
    }

    /**
     * The stamp check and the clear run under lock, and the method is synchronized as well, so
     * concurrent callers parse one at a time.
     */
    synchronized void refresh() {
        Object object = this.lock;
        synchronized (object) {
            long l = Translations.getLastUpdate();
            if (l == this.lastUpdate) {
                return;
            }
            this.lastUpdate = l;
            this.children.clear();
        }
        // If the translated text fails, the partial children are dropped and the local translation
        // is tried; if that also fails, the first exception is thrown. The stamp is already stored
        // by then, so after a double failure later calls return early with no children until the
        // stamp changes.
        try {
            this.parse(Translations.translate(this.format));
        } catch (FormatException formatException) {
            this.children.clear();
            try {
                this.parse(Translations.translateLocal(this.format));
            } catch (FormatException formatException2) {
                throw formatException;
            }
        }
    }
}
