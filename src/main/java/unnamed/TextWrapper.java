/*
 * Splits a chat component into display lines no wider than a limit. wrapFormattedText works
 * through a growing list of text pieces, cutting at newlines and wherever a piece overflows. Each
 * remainder is inserted right after the current piece, so it is handled next. Finished lines are
 * ConstantTextValue containers holding styled children, and localizeIfEnabled translates each
 * piece's text.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.world.DifficultyInstance;

public class TextWrapper {
    public static String decodeTextA(String c) {
        final int i = 4 << 3;
        final int k = i ^ (2 ^ 5);
        final int a = 3 << 3;
        final int b = a ^ 5;

        final int len = c.length();
        final char[] lookup = new char[len];
        int i1 = len - 1;

        while (i1 >= 0) {
            lookup[i1] = (char) (c.charAt(i1--) ^ b);

            if (i1 < 0) {
                break;
            }

            lookup[i1] = (char) (c.charAt(i1--) ^ k);
        }

        return new String(lookup);
    }

    public static String decodeTextB(String input) {
        final int i2 = 5;
        final int t0 = i2 << 4;
        final int z = 3 ^ 5;
        final int t1 = z << 1;
        final int t2 = t0 ^ t1;
        final int l0 = 4 << 4 ^ (2 << 2 ^ 3);
        final int m = 3 << 3;
        final int u = 3 ^ 5;
        final int k1 = m ^ u;
        final int len = input.length();
        final char[] out = new char[len];
        int t = len - 1;

        while (t >= 0) {
            out[t] = (char) (input.charAt(t--) ^ k1);

            if (t < 0) {
                break;
            }

            out[t] = (char) (input.charAt(t--) ^ l0);
        }

        return new String(out);
    }

    public static String localizeIfEnabled(String localizeStatic, boolean ds) {
        // Translates unless ds is set or the forceEnglish setting is on.
        return !ds && !GameClient.getInstance().gameSettings.forceEnglish ? ScoreComparison.translate(localizeStatic) : localizeStatic;
    }

    public static List wrapFormattedText(Component chatComponent, int maxTextWidth, FontRenderer2 fontRendererIn, boolean trimLeadingSpaces, boolean forceTranslate) {
        int i = 0;
        Component ho = new ConstantTextValue("");
        final List list = Lists.newArrayList();
        final List list1 = Lists.newArrayList(chatComponent);

        // list1 grows during the loop, so its size is read again on each pass.
        for (int j = 0; j < list1.size(); ++j) {
            final Component ho1 = (Component) list1.get(j);
            String s = ho1.getUnformattedText();
            boolean flag = false;

            // Cuts at the first newline. The text after it becomes a new piece with a copy of the
            // style, and flag ends the line after this piece.
            if (s.contains("\n")) {
                final int k = s.indexOf(10);
                final String s1 = s.substring(k + 1);
                s = s.substring(0, k + 1);
                final ConstantTextValue chatcomponenttext1 = new ConstantTextValue(s1);
                chatcomponenttext1.setStyle(ho1.getStyle().copy());
                list1.add(j + 1, chatcomponenttext1);
                flag = true;
            }

            String s4 = localizeIfEnabled(ho1.getStyle().getFormattingCode() + s, forceTranslate);
            // The formatting code is prefixed before measuring, and a trailing newline is not
            // drawn.
            final String s5 = s4.endsWith("\n") ? s4.substring(0, s4.length() - 1) : s4;
            int i2 = fontRendererIn.getStringWidth(s5);
            ConstantTextValue chatcomponenttext2 = new ConstantTextValue(s5);
            chatcomponenttext2.setStyle(ho1.getStyle().copy());

            if (i + i2 > maxTextWidth) {
                // s2 is the part that fits the remaining width, and s3 is the rest.
                String s2 = fontRendererIn.trimStringToWidth(s4, maxTextWidth - i, false);
                String s3 = s2.length() < s4.length() ? s4.substring(s2.length()) : null;

                if (s3 != null && s3.length() > 0) {
                    int l = s2.lastIndexOf(BedRecipes.e(Vec3f.decodeHigh("")));

                    // Prefers to break at the last separator in s2 when the text before it has
                    // width. trimLeadingSpaces moves the cut past the separator.
                    if (l >= 0 && fontRendererIn.getStringWidth(s4.substring(0, l)) > 0) {
                        s2 = s4.substring(0, l);

                        if (trimLeadingSpaces) {
                            ++l;
                        }

                        s3 = s4.substring(l);
                    } else if (i > 0 && !s4.contains(Timer2.decodeText(DifficultyInstance.e("")))) {
                        s2 = "";
                        s3 = s4;
                    }

                    final ConstantTextValue chatcomponenttext3 = new ConstantTextValue(s3);
                    chatcomponenttext3.setStyle(ho1.getStyle().copy());
                    list1.add(j + 1, chatcomponenttext3);
                }

                i2 = fontRendererIn.getStringWidth(s2);
                chatcomponenttext2 = new ConstantTextValue(s2);
                chatcomponenttext2.setStyle(ho1.getStyle().copy());
                flag = true;
            }

            // The piece joins the current line if it fits, and i tracks the line's width so far.
            if (i + i2 <= maxTextWidth) {
                i += i2;
                ho.addChild(chatcomponenttext2);
            } else {
                flag = true;
            }

            // Closing a line resets the width count and starts an empty container.
            if (flag) {
                list.add(ho);
                i = 0;
                ho = new ConstantTextValue("");
            }
        }

        // The last container is added unconditionally, so the result always has at least one line.
        list.add(ho);
        return list;
    }

    public static String H(String s) {
        return s;
    }
}
