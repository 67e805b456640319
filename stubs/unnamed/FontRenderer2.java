// Stand-in for the host game's font renderer: measures and splits text by a fixed glyph width; it draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer2 {
    public static final int CHAR_WIDTH = 6;
    public int FONT_HEIGHT = 9;
    public int fontHeight = 9;
    public int lineHeight = 9;
    private boolean unicodeFlag;

    public FontRenderer2() {
    }

    public FontRenderer2 getFont() {
        return this;
    }

    public void rebuild() {
    }

    public void setUnicodeFlag(boolean unicodeFlag) {
        this.unicodeFlag = unicodeFlag;
    }

    public boolean getUnicodeFlag() {
        return this.unicodeFlag;
    }

    /**
     * Every glyph but the space is six wide here and a space is four, while the host game's
     * renderer reads each glyph's own width.
     */
    public int getCharWidth(char c) {
        return c == ' ' ? CHAR_WIDTH - 2 : CHAR_WIDTH;
    }

    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            width += this.getCharWidth(text.charAt(i));
        }
        return width;
    }

    public int getWidth(String text) {
        return this.getStringWidth(text);
    }

    public int drawString(String text, float x, float y, int color) {
        return (int) x + this.getStringWidth(text);
    }

    public int drawString(String text, int x, int y, int color) {
        return x + this.getStringWidth(text);
    }

    public int drawStringAt(String text, float x, float y, int color) {
        return this.drawString(text, x, y, color);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return this.drawString(text, x, y, color) + 1;
    }

    public int drawStringWithShadow(String text, float x, float y, int color, boolean dropShadow) {
        return dropShadow ? this.drawStringWithShadow(text, x, y, color) : this.drawString(text, x, y, color);
    }

    public int drawText(String text, int x, int y, int color) {
        return this.drawString(text, x, y, color);
    }

    public void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
        for (String line : this.splitText(text, wrapWidth)) {
            this.drawString(line, x, y, color);
            y += this.FONT_HEIGHT;
        }
    }

    public String trimStringToWidth(String text, int width) {
        return this.trimStringToWidth(text, width, false);
    }

    /**
     * Section-sign formatting codes are measured as glyphs here, while the host game's renderer
     * skips them when measuring.
     */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        StringBuilder out = new StringBuilder();
        int used = 0;
        for (int k = 0; k < text.length(); ++k) {
            int index = reverse ? text.length() - 1 - k : k;
            char c = text.charAt(index);
            used += this.getCharWidth(c);
            if (used > width) {
                break;
            }
            if (reverse) {
                out.insert(0, c);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * A word wider than wrapWidth stays whole on its own line, and formatting codes are not
     * carried to the next line; the host game's renderer breaks such words and repeats the codes.
     */
    public List<String> splitText(String text, int wrapWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split(String.valueOf('\n'), -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(String.valueOf(' '))) {
                String candidate = line.length() == 0 ? word : line + String.valueOf(' ') + word;
                if (line.length() > 0 && this.getStringWidth(candidate) > wrapWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public List<String> splitLines(String text, int wrapWidth) {
        return this.splitText(text, wrapWidth);
    }

    public List<String> wrapToWidth(String text, int wrapWidth) {
        return this.splitText(text, wrapWidth);
    }

    public String wrapText(String text, int wrapWidth) {
        return String.join(String.valueOf('\n'), this.splitText(text, wrapWidth));
    }

    public int getWordWrappedHeight(String text, int wrapWidth) {
        return this.FONT_HEIGHT * this.splitText(text, wrapWidth).size();
    }

    public List<String> listFormattedStringToWidth(String text, int wrapWidth) {
        return this.splitText(text, wrapWidth);
    }

    public static String extractFormatting(String text) {
        StringBuilder formatting = new StringBuilder();
        for (int i = text.indexOf('\u00a7'); i >= 0 && i + 1 < text.length(); i = text.indexOf('\u00a7', i + 2)) {
            formatting.append(text, i, i + 2);
        }
        return formatting.toString();
    }

    /**
     * Gives white for every code, while the host game's renderer looks the code up in its colour
     * table.
     */
    public int getColorCode(char code) {
        return 0xFFFFFF;
    }
}
