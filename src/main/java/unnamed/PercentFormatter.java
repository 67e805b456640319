/*
 * Holds and draws the chat panel. addMessage wraps each message to the panel width, then stores
 * the wrapped lines in visibleLines and the whole message in chatLog, both newest first and capped
 * at 100. refreshChat rebuilds the wrapped lines from chatLog. drawChat renders lines bottom-up
 * starting from scrollPos with an age-based fade, and getChatComponent maps a mouse position back
 * onto that layout. In each LootEntry, getId holds the tick counter and getMeta holds the line id.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PercentFormatter extends GuiDrawUtils {
    private final List visibleLines;
    private final List chatLog;
    private static final Logger logger = LogManager.getLogger();
    private final GameClient mc;
    /**
     * New entries are appended at the end, so this list runs oldest first, unlike the two chat
     * lists.
     */
    private final List sentHistory = Lists.newArrayList();
    /**
     * Set when new lines arrive while the view is scrolled back; drawChat uses it to choose the
     * scrollbar colour.
     */
    private boolean scrolled;
    private int scrollPos;

    public int getLineCount() {
        // Each line takes nine units, so a height of 180 gives 20 lines.
        return this.getChatHeight() / 9;
    }

    public void refreshChat() {
        this.visibleLines.clear();
        this.resetScroll();

        // Replays chatLog oldest first, so that addMessage's insert at index 0 leaves the newest
        // line at the front. Passing refresh = true keeps these messages from being logged again.
        for (int i = this.chatLog.size() - 1; i >= 0; --i) {
            final LootEntry f = (LootEntry) this.chatLog.get(i);
            this.addMessage(f.getResource(), f.getMeta(), f.getId(), true);
        }
    }

    public void printChatMessageWithId(Component chatComponent, int chatLineId) {
        // The current in-game tick becomes the line's counter, which drawChat compares against to
        // fade old lines.
        this.addMessage(chatComponent, chatLineId, this.mc.ingameGui.getTicks(), false);
        logger.info(TextCipher.decode(LocalizedText.xorTextSecondary("")) + chatComponent.getUnformattedTextForChat());
    }

    public boolean isChatOpen() {
        return this.mc.currentScreen instanceof ChatScreen;
    }

    public Component getChatComponent(int mouseX, int mouseY) {
        if (!this.isChatOpen()) {
            return null;
        } else {
            final ScaledDisplay scaledresolution = new ScaledDisplay(this.mc, this.mc.displayWidth, this.mc.displayHeight);
            final int i = scaledresolution.getScaleFactor();
            final float f = this.getChatScale();
            // Mouse pixels are divided by the GUI scale factor, offset by the panel origin, then
            // divided by the chat scale. For example, factor 2, chat scale 1 and mouse (50, 80)
            // give j = 22 and k = 13.
            int j = mouseX / i - 3;
            int k = mouseY / i - 27;
            j = MathHelper2.floorToInt((float) j / f);
            k = MathHelper2.floorToInt((float) k / f);

            if (j >= 0 && k >= 0) {
                final int l = Math.min(this.getLineCount(), this.visibleLines.size());

                if (j <= MathHelper2.floorToInt((float) this.getChatWidth() / this.getChatScale()) && k < this.mc.fontRenderer.fontHeight * l + l) {
                    final int i1 = k / this.mc.fontRenderer.fontHeight + this.scrollPos;

                    if (i1 >= 0 && i1 < this.visibleLines.size()) {
                        final LootEntry l1 = (LootEntry) this.visibleLines.get(i1);
                        int j1 = 0;

                        // Adds up the widths of the line's text pieces and returns the first piece
                        // whose running total passes j. Running off the end returns null, as every
                        // other out-of-range case does.
                        for (final Component s : (Iterable<Component>) l1.getResource()) {
                            if (s instanceof ConstantTextValue) {
                                final ConstantTextValue chatcomponenttext1 = (ConstantTextValue) s;
                                j1 += this.mc.fontRenderer.getStringWidth(TextWrapper.localizeIfEnabled(chatcomponenttext1.getText(), false));

                                if (j1 > j) {
                                    return chatcomponenttext1;
                                }
                            }
                        }

                        return null;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public void resetScroll() {
        this.scrollPos = 0;
        this.scrolled = false;
    }

    public void drawChat(int updateCounter) {
        if (this.mc.gameSettings.chatVisibility != ChatVisibility.HIDDEN) {
            final int i = this.getLineCount();
            boolean flag = false;
            int j = 0;
            final int k = this.visibleLines.size();
            // An opacity setting from 0 to 1 maps to a range of 0.1 to 1.
            final float f = this.mc.gameSettings.chatOpacity * 0.9F + 0.1F;

            if (k > 0) {
                if (this.isChatOpen()) {
                    flag = true;
                }

                final float f1 = this.getChatScale();
                final int l = MathHelper2.ceilFloatToInt((float) this.getChatWidth() / f1);
                GlStateManager2.pushMatrix();
                GlStateManager2.translate(2.0F, 20.0F, 0.0F);
                GlStateManager2.scale(f1, f1, 1.0F);

                for (int i1 = 0; i1 + this.scrollPos < this.visibleLines.size() && i1 < i; ++i1) {
                    final int j1 = i1 + this.scrollPos;
                    final LootEntry f2 = (LootEntry) this.visibleLines.get(j1);

                    if (f2 != null) {
                        final int k1 = updateCounter - f2.getId();

                        // When chat is closed, only lines under 200 ticks old are shown. Alpha is
                        // 255 * clamp((1 - age / 200) * 10)^2, which stays full until age 180. At
                        // age 190 it is 255 * 0.5^2 = 63, and the result is then scaled by
                        // opacity.
                        if (k1 < 200 || flag) {
                            final double d2 = 1.0D - (double) k1 / 200.0D;
                            final double d0 = d2 * 10.0D;
                            final double d1 = MathHelper2.clampDouble(d0, 0.0D, 1.0D);
                            int l1 = (int) (255.0D * (d1 * d1));

                            if (flag) {
                                l1 = 255;
                            }

                            l1 = (int) ((float) l1 * f);
                            ++j;

                            // Lines with an alpha of 3 or below are skipped, and the background
                            // behind a line uses half the text alpha.
                            if (l1 > 3) {
                                final int m0 = 0;
                                // Line i1 sits i1 * 9 units above the origin, so index 0 is the
                                // bottom row.
                                final int i2 = -i1 * 9;
                                drawRect(0, i2 - 9, m0 + l + 4, i2, l1 / 2 << 24);
                                final String s = f2.getResource().getFormattedText();
                                GlStateManager2.enableBlend();
                                this.mc.fontRenderer.drawString(s, (float) m0, (float) (i2 - 8), 16777215 + (l1 << 24));
                                GlStateManager2.disableAlphaTest();
                                GlStateManager2.disableBlend();
                            }
                        }
                    }
                }

                if (flag) {
                    final int k2 = this.mc.fontRenderer.fontHeight;
                    GlStateManager2.translate(-3.0F, 0.0F, 0.0F);
                    // l2 is the height of all lines and i3 the height of the counted lines. The
                    // thumb length is i3^2 / l2 and its offset is scrollPos * i3 / k. For 40
                    // lines, 20 counted, font height 9 and scrollPos 10, this gives l2 = 400, i3 =
                    // 200, a thumb of 100 and an offset of 50.
                    final int l2 = k * k2 + k;
                    final int i3 = j * k2 + j;
                    final int j3 = this.scrollPos * i3 / k;
                    final int k3 = i3 * i3 / l2;

                    // The scrollbar is hidden when every line is counted. The thumb is drawn more
                    // opaque once the view is scrolled away from the bottom.
                    if (l2 != i3) {
                        final int k1 = j3 > 0 ? 170 : 96;
                        final int l3 = this.scrolled ? 13382451 : 3355562;
                        drawRect(0, -j3, 2, -j3 - k3, l3 + (k1 << 24));
                        drawRect(2, -j3, 1, -j3 - k3, 13421772 + (k1 << 24));
                    }
                }

                GlStateManager2.popMatrix();
            }
        }
    }

    private void addMessage(Component chatComponent, int chatLineId, int updateCounter, boolean refresh) {
        // A nonzero id replaces earlier wrapped lines with that id, and the first logged message
        // with that id.
        if (chatLineId != 0) {
            this.deleteChatLine(chatLineId);
        }

        final int i = MathHelper2.floorToInt((float) this.getChatWidth() / this.getChatScale());
        final List list = TextWrapper.wrapFormattedText(chatComponent, i, this.mc.fontRenderer, false, false);
        final boolean flag = this.isChatOpen();

        for (final Object line : list) {
            // While chat is open and scrolled back, each new wrapped line scrolls the view by one,
            // so it stays on the same lines.
            if (flag && this.scrollPos > 0) {
                this.scrolled = true;
                this.scroll(1);
            }

            this.visibleLines.add(0, new LootEntry(updateCounter, (Component) line, chatLineId));
        }

        while (this.visibleLines.size() > 100) {
            this.visibleLines.remove(this.visibleLines.size() - 1);
        }

        if (!refresh) {
            this.chatLog.add(0, new LootEntry(updateCounter, chatComponent, chatLineId));

            while (this.chatLog.size() > 100) {
                this.chatLog.remove(this.chatLog.size() - 1);
            }
        }
    }

    public float getChatScale() {
        return this.mc.gameSettings.chatScale;
    }

    public void printChatMessage(Component chatComponent) {
        this.printChatMessageWithId(chatComponent, 0);
    }

    public int getChatHeight() {
        return calcChatHeight(this.isChatOpen() ? this.mc.gameSettings.chatHeightFocused : this.mc.gameSettings.chatHeightUnfocused);
    }

    public static int calcChatHeight(float chatScale) {
        final int i = 180;
        final int j = 20;
        // Height is linear from 20 at 0 to 180 at 1, so 0.5 gives 100.
        return MathHelper2.floorToInt(chatScale * (float) (i - j) + (float) j);
    }

    public static int calcChatWidth(float chatScale) {
        final int i = 320;
        final int j = 40;
        // Width is linear from 40 at 0 to 320 at 1.
        return MathHelper2.floorToInt(chatScale * (float) (i - j) + (float) j);
    }

    public void addSentMessage(String message) {
        // Only a repeat of the latest entry is skipped; older duplicates are kept.
        if (this.sentHistory.isEmpty() || !((String) this.sentHistory.get(this.sentHistory.size() - 1)).equals(message)) {
            this.sentHistory.add(message);
        }
    }

    public int getChatWidth() {
        return calcChatWidth(this.mc.gameSettings.chatWidth);
    }

    public void scroll(int amount) {
        this.scrollPos += amount;
        final int i = this.visibleLines.size();

        // The upper bound is the line count minus the visible slots. If there are fewer lines than
        // slots, the bound goes negative and the next check sets 0; for example, 5 lines with 20
        // slots.
        if (this.scrollPos > i - this.getLineCount()) {
            this.scrollPos = i - this.getLineCount();
        }

        if (this.scrollPos <= 0) {
            this.scrollPos = 0;
            this.scrolled = false;
        }
    }

    public List getSentHistory() {
        return this.sentHistory;
    }

    public PercentFormatter(GameClient mcIn) {
        this.chatLog = Lists.newArrayList();
        this.visibleLines = Lists.newArrayList();
        this.mc = mcIn;
    }

    public void deleteChatLine(int id) {
        Iterator iterator = this.visibleLines.iterator();

        while (iterator.hasNext()) {
            final LootEntry f = (LootEntry) iterator.next();

            // Every matching wrapped line is removed, but only the first matching chatLog entry.
            if (f.getMeta() == id) {
                iterator.remove();
            }
        }

        iterator = this.chatLog.iterator();

        while (iterator.hasNext()) {
            final LootEntry f1 = (LootEntry) iterator.next();

            if (f1.getMeta() == id) {
                iterator.remove();
                break;
            }
        }
    }

    public void clearChat() {
        this.visibleLines.clear();
        this.chatLog.clear();
        this.sentHistory.clear();
    }
}
