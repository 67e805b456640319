/*
 * Draws the player list: an optional wrapped header, a grid of up to 80 sorted players with an
 * optional head, name, objective score and ping icon, then an optional footer. renderPlayerList
 * measures widths and picks the column layout, then calls drawPlayerEntry for the score and
 * drawPingIcon for each cell. setActive stamps the activation time that drawPlayerEntry compares
 * with each entry's join time, to tell a fresh opening from a continued one. Header and footer
 * come from setHeader and setFooter and stay until replaced.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.resources.ResourcePackFileNotFoundException;
import net.minecraft.optifine.HttpPipelineConnection;

public class PlayerListOverlay extends GuiDrawUtils {
    private boolean active;
    private final GameClient client;
    /**
     * Set only on the false-to-true transition in setActive, so repeated setActive(true) calls
     * keep the first time stamp.
     */
    private long activatedAt;
    private final IngameHud settings;
    private Component footer;
    private static final Ordering playerOrdering = Ordering.from(new PlayerComparator());
    private Component header;

    protected void drawPingIcon(int width, int x, int y, NetworkPlayerInfo2 info) {
        byte column = 0;
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        this.client.getTextureManager().bindTexture(defaultTexture);
        byte level = 0;
        // Example: a value of 420 is below 600, so it gets level 2 and the icon is read from
        // texture row 176 + 2*8 = 192. A negative value selects level 5.
        if (info.getGameType() < 0) {
            level = 5;
        } else if (info.getGameType() < 150) {
            level = 0;
        } else if (info.getGameType() < 300) {
            level = 1;
        } else if (info.getGameType() < 600) {
            level = 2;
        } else if (info.getGameType() < 1000) {
            level = 3;
        } else {
            level = 4;
        }

        // The z level is raised only around this draw and restored right after, so later draws by
        // this object are unaffected.
        this.zLevel += 100.0F;
        // The icon is 10 by 8 and is drawn 11 pixels left of the right edge, x + width.
        this.drawTexturedQuad(x + width - 10 - 1, y, 0 + column * 10, 176 + level * 8, 10, 8);
        this.zLevel -= 100.0F;
    }

    public void setFooter(Component footer) {
        this.footer = footer;
    }

    public String getDisplayName(NetworkPlayerInfo2 info) {
        // A team's formatted text replaces the decorated profile name when present.
        return info.getTeam() != null ? info.getTeam().getFormattedText() : ScoreObjective2.decorateWith(info.getPlayerEntity(), info.getProfile().getName());
    }

    public void setHeader(Component header) {
        this.header = header;
    }

    public void setActive(boolean active) {
        if (active && !this.active) {
            this.activatedAt = GameClient.getSystemTime();
        }

        this.active = active;
    }

    private void drawPlayerEntry(ScoreCriteria objective, int y, String playerName, int left, int right, NetworkPlayerInfo2 info) {
        Scoreboard scoreboard = objective.getParent();
        int score = scoreboard.getOrCreateScore(playerName, objective).getScoreValue();
        if (objective.getValue() == Value2.PLAYER) {
            this.client.getTextureManager().bindTexture(defaultTexture);
            // When the entry was stamped by this same activation, a drop in score against the
            // stored one starts a 20-tick blink window and a rise starts a 10-tick one.
            if (this.activatedAt == info.getJoinTime()) {
                if (score < info.getResponseTime()) {
                    info.setLatency(GameClient.getSystemTime());
                    info.setLastUpdate((long)(this.settings.getTicks() + 20));
                } else if (score > info.getResponseTime()) {
                    info.setLatency(GameClient.getSystemTime());
                    info.setLastUpdate((long)(this.settings.getTicks() + 10));
                }
            }

            // After more than a second since the last change, or on a fresh activation, the stored
            // previous score catches up with the current one.
            if (GameClient.getSystemTime() - info.getLatency() > 1000L || this.activatedAt != info.getJoinTime()) {
                info.setResponseTime(score);
                info.setScore(score);
                info.setLatency(GameClient.getSystemTime());
            }

            // Stamping the entry with the activation time makes the next frame treat it as
            // continued.
            info.setJoinTime(this.activatedAt);
            info.setResponseTime(score);
            // filled counts two points per icon, rounded up, and slots is at least 10. Example:
            // score 7 with a stored 12 gives filled 6 and slots max(3, 6, 10) = 10.
            int filled = MathHelper2.ceilFloatToInt((float)Math.max(score, info.getScore()) / 2.0F);
            int slots = Math.max(MathHelper2.ceilFloatToInt((float)(score / 2)), Math.max(MathHelper2.ceilFloatToInt((float)(info.getScore() / 2)), 10));
            // Blinks only while lastUpdate is ahead of the tick count, switching every 3 ticks.
            // With 10 ticks left, 10/3 = 3 is odd, so it is on; with 7 left it gives 2, so it is
            // off.
            boolean blinking = info.getLastUpdate() > (long)this.settings.getTicks() && (info.getLastUpdate() - (long)this.settings.getTicks()) / 3L % 2L == 1L;
            // Example: a 90-pixel score column with 10 slots gives spacing 86/10 = 8.6, so icons
            // are used.
            if (filled > 0) {
                float spacing;
                // too little room for the icons: the score is written as text instead
                if (!((spacing = Math.min((float)(right - left - 4) / (float)slots, 9.0F)) > 3.0F)) {
                    // The colour goes from red to green as the score rises toward 20. Example: 15
                    // gives ratio 0.75, red 63 and green 191, and the text "7.5".
                    float ratio = MathHelper2.clampFloat((float)score / 20.0F, 0.0F, 1.0F);
                    int color = (int)((1.0F - ratio) * 255.0F) << 16 | (int)(ratio * 255.0F) << 8;
                    String text = (float)score / 2.0F + "";
                    if (right - this.client.fontRenderer.getStringWidth(text + "") >= left) {
                        text = text + "";
                    }

                    this.client.fontRenderer.drawString(text, (float)((right + left) / 2 - this.client.fontRenderer.getStringWidth(text) / 2), (float)y, color);
                    return;
                }

                // Empty slots after the filled ones get only the background icon, whose texture
                // column switches from 16 to 25 while blinking.
                for (int slot = filled; slot < slots; ++slot) {
                    this.drawScaledTexture(left + slot * spacing, y, blinking ? 25 : 16, 0, 9, 9);
                }

                // Slot i stands for points 2i+1 and 2i+2: it gets a full icon when 2i+1 is below
                // the score and a half one when equal. Example: score 7 fills slots 0 to 2 and
                // half-fills slot 3.
                for (int slot = 0; slot < filled; ++slot) {
                    this.drawScaledTexture(left + slot * spacing, y, blinking ? 25 : 16, 0, 9, 9);
                    // While blinking, the stored previous score is overlaid first with its own
                    // full and half icons, so where it exceeds the current score those icons stay
                    // visible.
                    if (blinking) {
                        if (slot * 2 + 1 < info.getScore()) {
                            this.drawScaledTexture(left + slot * spacing, y, 70, 0, 9, 9);
                        }

                        if (slot * 2 + 1 == info.getScore()) {
                            this.drawScaledTexture(left + slot * spacing, y, 79, 0, 9, 9);
                        }
                    }

                    if (slot * 2 + 1 < score) {
                        // Slots from index 10 onward use other texture columns for the full and
                        // half icons.
                        this.drawScaledTexture(left + slot * spacing, y, slot >= 10 ? 160 : 52, 0, 9, 9);
                    }

                    if (slot * 2 + 1 == score) {
                        this.drawScaledTexture(left + slot * spacing, y, slot >= 10 ? 169 : 61, 0, 9, 9);
                    }
                }
            }
        } else {
            // Objectives of other kinds print the number in white (0xFFFFFF), after the
            // SCORE_STYLE prefix, right-aligned to the right edge.
            playerName = ScoreComparison.SCORE_STYLE + "" + score;
            this.client.fontRenderer.drawString(playerName, (float)(right - this.client.fontRenderer.getStringWidth(playerName)), (float)y, 16777215);
        }
    }

    public void renderPlayerList(int width, Scoreboard scoreboard, ScoreCriteria objective) {
        ClientPlayHandler connection = this.client.player.connection;
        // A sorted copy is made, so the connection's own collection keeps its order.
        List players = playerOrdering.sortedCopy(connection.getPlayerInfos());
        int nameWidth = 0;
        int scoreWidth = 0;
        Iterator iterator = players.iterator();

        while (iterator.hasNext()) {
            NetworkPlayerInfo2 info = (NetworkPlayerInfo2)iterator.next();
            nameWidth = Math.max(nameWidth, this.client.fontRenderer.getStringWidth(this.getDisplayName(info)));
            // The score width is needed only for text scores; PLAYER objectives get a fixed
            // 90-pixel column below.
            if (objective != null && objective.getValue() != Value2.PLAYER) {
                scoreWidth = Math.max(scoreWidth, this.client.fontRenderer.getStringWidth(HttpPipelineConnection.e(ResourcePackFileNotFoundException.H("")) + scoreboard.getOrCreateScore(info.getProfile().getName(), objective).getScoreValue()));
            }
        }

        // At most the first 80 sorted players are shown.
        List shown = players.subList(0, Math.min(players.size(), 80));
        int count = shown.size();
        int rows = count;
        int columns = 1;

        // add columns until no column holds more than 20 rows
        while (rows > 20) {
            ++columns;
            rows = (count + columns - 1) / columns;
        }

        // Heads are drawn only with an integrated server or an encrypted connection, and then take
        // 9 pixels per cell.
        boolean showHeads = this.client.isIntegratedServerRunning() || this.client.getNetHandler().getNetworkManager().isEncrypted();
        int scoreColumn;
        if (objective != null) {
            if (objective.getValue() == Value2.PLAYER) {
                scoreColumn = 90;
            } else {
                scoreColumn = scoreWidth;
            }
        } else {
            scoreColumn = 0;
        }

        // Each column fits the head, name, score column and 13 pixels, but all columns together
        // are capped at width - 50. Example: 2 columns with heads, name 60 and score 20 need 102
        // each; at width 200 the cap of 150 gives 75 per column.
        int columnWidth = Math.min(columns * ((showHeads ? 9 : 0) + nameWidth + scoreColumn + 13), width - 50) / columns;
        // Columns are centred with a 5-pixel gap between them.
        int left = width / 2 - (columnWidth * columns + (columns - 1) * 5) / 2;
        int top = 10;
        // Starts as the grid width and grows to the widest header or footer line, so the
        // backgrounds cover all the text.
        int totalWidth = columnWidth * columns + (columns - 1) * 5;
        List headerLines = null;
        List footerLines = null;
        if (this.header != null) {
            // Wrapped to the same width - 50 limit as the grid.
            headerLines = this.client.fontRenderer.listFormattedStringToWidth(this.header.getFormattedText(), width - 50);
            Iterator lineIterator = headerLines.iterator();

            while (lineIterator.hasNext()) {
                String line = (String)lineIterator.next();
                totalWidth = Math.max(totalWidth, this.client.fontRenderer.getStringWidth(line));
            }
        }

        if (this.footer != null) {
            footerLines = this.client.fontRenderer.listFormattedStringToWidth(this.footer.getFormattedText(), width - 50);
            Iterator lineIterator = footerLines.iterator();

            while (lineIterator.hasNext()) {
                String line = (String)lineIterator.next();
                totalWidth = Math.max(totalWidth, this.client.fontRenderer.getStringWidth(line));
            }
        }

        if (headerLines != null) {
            drawRect(width / 2 - totalWidth / 2 - 1, top - 1, width / 2 + totalWidth / 2 + 1, top + headerLines.size() * this.client.fontRenderer.FONT_HEIGHT, Integer.MIN_VALUE);
            Iterator lineIterator = headerLines.iterator();

            while (lineIterator.hasNext()) {
                String line = (String)lineIterator.next();
                int lineWidth = this.client.fontRenderer.getStringWidth(line);
                this.client.fontRenderer.drawString(line, (float)(width / 2 - lineWidth / 2), (float)top, -1);
                top += this.client.fontRenderer.FONT_HEIGHT;
            }

            // One extra pixel separates the header from the list.
            ++top;
        }

        // Background for the whole grid, one 9-pixel row per list row.
        drawRect(width / 2 - totalWidth / 2 - 1, top - 1, width / 2 + totalWidth / 2 + 1, top + rows * 9, Integer.MIN_VALUE);

        for (int index = 0; index < count; ++index) {
            // Cells fill column by column: with 15 rows, index 17 lands in column 1, row 2.
            int column = index / rows;
            int row = index % rows;
            int x = left + column * columnWidth + column * 5;
            int y = top + row * 9;
            drawRect(x, y, x + columnWidth, y + 8, 553648127);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager2.enableAlphaTest();
            GlStateManager2.enableBlend();
            // Standard OpenGL blending: source alpha and one minus source alpha for colour, ONE
            // and ZERO for alpha, set before the head and text of each cell.
            GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
            if (index < shown.size()) {
                NetworkPlayerInfo2 info = (NetworkPlayerInfo2)shown.get(index);
                String name = this.getDisplayName(info);
                if (showHeads) {
                    this.client.getTextureManager().bindTexture(info.getSkinLocation());
                    // Draws the 8 by 8 region at (8,8) of the 64 by 64 skin. The region at (40,8)
                    // goes on top only when the player is loaded in the world and shows the HAT
                    // part.
                    GuiDrawUtils.drawScaledTextureRectEx(x, y, 8.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
                    PlayerEntity player;
                    if ((player = this.client.world.getPlayerEntityByUUID(info.getProfile().getId())) != null && player.hasFlag(SkinPart.HAT)) {
                        GuiDrawUtils.drawScaledTextureRectEx(x, y, 40.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
                    }

                    // The name and everything after it shift right past the head.
                    x += 9;
                }

                // LOCAL entries get the LOCAL_STYLE prefix, a different colour and no score.
                if (info.getConnection() == ChatComponent.LOCAL) {
                    String styledName = ScoreComparison.LOCAL_STYLE + name;
                    this.client.fontRenderer.drawString(styledName, (float)x, (float)y, -1862270977);
                } else {
                    this.client.fontRenderer.drawString(name, (float)x, (float)y, -1);
                }

                int scoreLeft;
                int scoreRight;
                // scoreRight minus scoreLeft is just scoreColumn, so the score is drawn only when
                // that column is wider than 5 pixels; it starts one pixel after the widest name.
                if (objective != null && info.getConnection() != ChatComponent.LOCAL && (scoreRight = (scoreLeft = x + nameWidth + 1) + scoreColumn) - scoreLeft > 5) {
                    this.drawPlayerEntry(objective, y, info.getProfile().getName(), scoreLeft, scoreRight, info);
                }

                // The head shift is undone, so the ping icon sits at the column's right edge
                // whether heads are drawn or not.
                this.drawPingIcon(columnWidth, x - (showHeads ? 9 : 0), y, info);
            }
        }

        if (footerLines != null) {
            // The footer starts one pixel below the last grid row.
            int footerTop = top + rows * 9 + 1;
            drawRect(width / 2 - totalWidth / 2 - 1, footerTop - 1, width / 2 + totalWidth / 2 + 1, footerTop + footerLines.size() * this.client.fontRenderer.FONT_HEIGHT, Integer.MIN_VALUE);
            Iterator lineIterator = footerLines.iterator();

            while (lineIterator.hasNext()) {
                String line = (String)lineIterator.next();
                int lineWidth = this.client.fontRenderer.getStringWidth(line);
                this.client.fontRenderer.drawString(line, (float)(width / 2 - lineWidth / 2), (float)footerTop, -1);
                footerTop += this.client.fontRenderer.FONT_HEIGHT;
            }
        }

    }

    public PlayerListOverlay(GameClient client, IngameHud settings) {
        this.client = client;
        this.settings = settings;
    }
}
