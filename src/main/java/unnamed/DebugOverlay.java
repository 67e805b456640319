/*
 * Builds and draws two columns of diagnostic text over the game screen: a left column of game
 * state from the client, world and view entity, and a right column of memory, display and OpenGL
 * details plus the targeted block. render pushes a matrix and calls renderGameInfo then
 * renderSystemInfo. Each of those asks its matching get…Info method for a list of strings and lays
 * them out one row per entry. Both lists shrink when isReducedDebugInfo is true. The visible flag
 * is only stored and read back; the drawing path does not check it.
 */
package unnamed;

import static unnamed.ReverseStringDecoder.decodeStringReverse;
import static unnamed.StringDecoder.decodeString;
import static unnamed.XorStringDecoder.decodeReverseXorA;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.item.crafting.RecipesTools;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class DebugOverlay extends GuiDrawUtils
{
    /**
     * Set through setVisible and reported by isEnabled; nothing in this class reads it while
     * rendering.
     */
    private boolean visible;
    /**
     * Source for every value shown: profiler, world, player, settings, renderers and the
     * integrated server are all reached through it.
     */
    private final GameClient minecraft;
    /**
     * Taken from the client once, so row height and text width are measured with the same renderer
     * that later draws the text.
     */
    private final FontRenderer2 fontRenderer;

    public DebugOverlay(GameClient client)
    {
        this.minecraft = client;
        this.fontRenderer = client.fontRenderer;
    }

    protected List getSystemInfo()
    {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        // Used memory is total minus free, and both percentages are relative to the maximum heap:
        // max 2048 MB and used 512 MB gives 25.
        long i = totalMemory - Runtime.getRuntime().freeMemory();
        // Each row is a format pattern filled with its arguments; bitness is 64 or 32 as the
        // client reports it. The empty element leaves a blank row, because the renderer skips
        // empty strings but still advances the row index.
        List list = Lists.newArrayList(new String[] {String.format(decodeString(decodeReverseXorA("")), new Object[] {System.getProperty(decodeStringReverse(RecipesTools.e(""))), Integer.valueOf(this.minecraft.isJava64bit() ? 64 : 32)}), String.format(decodeString(decodeReverseXorA("")), new Object[] {Long.valueOf(i * 100L / maxMemory), Long.valueOf(bytesToMegabytes(i)), Long.valueOf(bytesToMegabytes(maxMemory))}), String.format(decodeStringReverse(RecipesTools.e("")), new Object[] {Long.valueOf(totalMemory * 100L / maxMemory), Long.valueOf(bytesToMegabytes(totalMemory))}), "", String.format(decodeString(decodeReverseXorA("")), new Object[] {Integer.valueOf(Display.getWidth()), Integer.valueOf(Display.getHeight()), GL11.glGetString(GL11.GL_VENDOR)}), GL11.glGetString(GL11.GL_RENDERER), GL11.glGetString(GL11.GL_VERSION)});

        // With reduced debug info the list stops after the system rows, so no targeted-block
        // details are added.
        if (this.isReducedDebugInfo())
        {
            return list;
        }

        // Block details appear only when the crosshair result is a block hit with a position; any
        // other hit kind skips the section.
        if (this.minecraft.objectMouseOver != null && this.minecraft.objectMouseOver.side == Side.BLOCK && this.minecraft.objectMouseOver.getHitVec() != null)
        {
            BlockPos2 blockpos = this.minecraft.objectMouseOver.getHitVec();
            BlockState state = this.minecraft.world.getBlockState(blockpos);

            // Outside the DEBUG category the state goes through getActualState, so properties that
            // depend on surrounding blocks are resolved before they are listed.
            if (this.minecraft.world.getCategory() != SpawnCategory.DEBUG)
            {
                state = state.getBlock().getActualState(state, this.minecraft.world, blockpos);
            }

            list.add("");
            // After a blank separator row, the block's registry name heads the section.
            list.add(String.valueOf(Block3.blockRegistry.getNameForObject(state.getBlock())));

            for (Iterator iterator = state.getProperties().entrySet().iterator(); iterator.hasNext(); )
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Each property becomes one row made of its name, a separator and the value text.
                String s = ((Comparable)entry.getValue()).toString();

                // boolean property values are colored by their state
                if (entry.getValue() == Boolean.TRUE)
                {
                    // The check compares by identity, so only the shared Boolean.TRUE and
                    // Boolean.FALSE instances get a color prefix; any other value is listed as
                    // plain text.
                    s = ScoreComparison.GREEN + s;
                }
                else if (entry.getValue() == Boolean.FALSE)
                {
                    s = ScoreComparison.RED + s;
                }

                list.add(((Property2)entry.getKey()).getName() + decodeStringReverse(RecipesTools.e("")) + s);
            }
        }

        return list;
    }

    public void render(ScaledDisplay resolution)
    {
        // The whole overlay runs inside one profiler section, and the push/pop pair keeps matrix
        // changes made while drawing from reaching later rendering.
        this.minecraft.profiler.startSection(decodeString(decodeReverseXorA("")));
        GlStateManager2.pushMatrix();
        // The left column is drawn before the right column.
        this.renderGameInfo();
        this.renderSystemInfo(resolution);
        GlStateManager2.popMatrix();
        this.minecraft.profiler.endSection();
    }

    /**
     * Either the player's reduced-debug flag or the user setting is enough to turn reduced mode
     * on.
     */
    private boolean isReducedDebugInfo()
    {
        return this.minecraft.player.hasReducedDebug() || this.minecraft.gameSettings.reducedDebugInfo;
    }

    protected List getGameInfo()
    {
        // Position used for block, chunk, light and biome lookups: x and z of the view entity,
        // with y taken from the bottom of its bounding box.
        BlockPos2 blockpos = new BlockPos2(this.minecraft.getRenderViewEntity().posX, this.minecraft.getRenderViewEntity().getEntityBoundingBox().minY, ((Entity2)this.minecraft.getRenderViewEntity()).posZ);

        // Reduced mode still lists version, brand, counters and provider name, but gives
        // coordinates only as offsets inside the chunk.
        if (this.isReducedDebugInfo())
        {
            // The & 15 keeps the low four bits, the offset within a 16-block chunk: x = -17 gives
            // 15.
            return Lists.newArrayList(new String[] {decodeString(RecipesTools.e("")) + this.minecraft.getVersion() + decodeStringReverse(decodeReverseXorA("")) + ClientBrandRetriever.H() + decodeString(RecipesTools.e("")), this.minecraft.debug, this.minecraft.renderGlobal.getDebugInfoRenders(), this.minecraft.renderGlobal.getDebugInfoEntities(), (new StringBuilder()).append(decodeStringReverse(decodeReverseXorA(""))).append(this.minecraft.effectRenderer.getStatistics()).append(decodeString(RecipesTools.e(""))).append(this.minecraft.world.getDebugLoadedEntities()).toString(), this.minecraft.world.getProviderName(), "", String.format(decodeStringReverse(decodeReverseXorA("")), new Object[] {Integer.valueOf(blockpos.getX() & 15), Integer.valueOf(blockpos.getY() & 15), Integer.valueOf(blockpos.getZ() & 15)})});
        }
        else
        {
            Entity2 entity = this.minecraft.getRenderViewEntity();
            EnumFacing2 enumfacing = entity.getHorizontalFacing();
            // The initial value stays in effect for any facing not matched by the four cases
            // below.
            String s = decodeString(RecipesTools.e(""));

            switch (enumfacing)
            {
                case NORTH:
                    s = decodeStringReverse(decodeReverseXorA(""));
                    break;

                case SOUTH:
                    s = decodeString(RecipesTools.e(""));
                    break;

                case WEST:
                    s = decodeStringReverse(decodeReverseXorA(""));
                    break;

                case EAST:
                    s = decodeString(RecipesTools.e(""));
            }

            // Rows in order: version and brand, the frame debug string, render and entity counts,
            // particle and loaded-entity counts, provider name, a blank row, exact position, block
            // position, chunk-relative and chunk coordinates, then facing with yaw and pitch. The
            // >> 4 is an arithmetic shift, so x = -17 lands in chunk -2 at offset 15.
            List list = Lists.newArrayList(new String[] {(new StringBuilder()).append(decodeStringReverse(decodeReverseXorA(""))).append(this.minecraft.getVersion()).append(decodeString("")).append(ClientBrandRetriever.H()).append(decodeStringReverse(RecipesTools.e(""))).toString(), this.minecraft.debug, this.minecraft.renderGlobal.getDebugInfoRenders(), this.minecraft.renderGlobal.getDebugInfoEntities(), (new StringBuilder()).append(decodeString(decodeReverseXorA(""))).append(this.minecraft.effectRenderer.getStatistics()).append(decodeStringReverse(RecipesTools.e(""))).append(this.minecraft.world.getDebugLoadedEntities()).toString(), this.minecraft.world.getProviderName(), "", String.format(decodeString(decodeReverseXorA("")), new Object[] {Double.valueOf(this.minecraft.getRenderViewEntity().posX), Double.valueOf(this.minecraft.getRenderViewEntity().getEntityBoundingBox().minY), Double.valueOf(((Entity2)this.minecraft.getRenderViewEntity()).posZ)}), String.format(decodeStringReverse(RecipesTools.e("")), new Object[] {Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()), Integer.valueOf(blockpos.getZ())}), String.format(decodeString(decodeReverseXorA("")), new Object[] {Integer.valueOf(blockpos.getX() & 15), Integer.valueOf(blockpos.getY() & 15), Integer.valueOf(blockpos.getZ() & 15), Integer.valueOf(blockpos.getX() >> 4), Integer.valueOf(blockpos.getY() >> 4), Integer.valueOf(blockpos.getZ() >> 4)}), String.format(decodeStringReverse(RecipesTools.e("")), new Object[] {enumfacing, s, Float.valueOf(MathHelper2.wrapDegreesFloat(entity.rotationYaw)), Float.valueOf(MathHelper2.wrapDegreesFloat(entity.rotationPitch))})});

            // Biome, light and daylight rows need the chunk at this position, so they are added
            // only when that block is loaded.
            if (this.minecraft.world != null && this.minecraft.world.isBlockLoaded(blockpos))
            {
                Chunk chunk = this.minecraft.world.getChunkFromBlockCoords(blockpos);
                list.add((new StringBuilder()).append(decodeString(decodeReverseXorA(""))).append(this.minecraft.world.getBiome(blockpos).name).toString());
                // The light row joins three values read from the chunk: getLightSubtracted with 0,
                // then the sky level and the block level.
                list.add((new StringBuilder()).append(decodeStringReverse(RecipesTools.e(""))).append(chunk.getLightSubtracted(blockpos, 0)).append(decodeString(decodeReverseXorA(""))).append(chunk.getLightLevel(LightType.SKY, blockpos)).append(decodeStringReverse(RecipesTools.e(""))).append(chunk.getLightLevel(LightType.BLOCK, blockpos)).append(decodeString(decodeReverseXorA(""))).toString());
                DaylightLevel daylightlevel = this.minecraft.world.getDaylightLevel(blockpos);

                // When an integrated server is running and the player is found there by UUID, the
                // daylight value comes from the server-side player's world; otherwise the client
                // world's value stays.
                if (this.minecraft.isIntegratedServerRunning() && this.minecraft.getIntegratedServer() != null)
                {
                    ServerPlayer serverplayer = this.minecraft.getIntegratedServer().getPlayerList().getPlayerByUUID(this.minecraft.player.getUniqueID());

                    if (serverplayer != null)
                    {
                        daylightlevel = serverplayer.world.getDaylightLevel(new BlockPos2(serverplayer));
                    }
                }

                // The day number is world time divided by 24000 with integer division: 50000 gives
                // 2.
                list.add(String.format(decodeStringReverse(RecipesTools.e("")), new Object[] {Float.valueOf(daylightlevel.getValue()), Long.valueOf(this.minecraft.world.getWorldTime() / 24000L)}));
            }

            // The shader row appears only when a renderer exists and reports an active shader.
            if (this.minecraft.entityRenderer != null && this.minecraft.entityRenderer.isShaderActive())
            {
                list.add((new StringBuilder()).append(decodeString(decodeReverseXorA(""))).append(this.minecraft.entityRenderer.getShaderGroup().getShaderGroupName()).toString());
            }

            // Same block-hit check as in getSystemInfo; here only the hit coordinates are added.
            if (this.minecraft.objectMouseOver != null && this.minecraft.objectMouseOver.side == Side.BLOCK && this.minecraft.objectMouseOver.getHitVec() != null)
            {
                BlockPos2 blockpos1 = this.minecraft.objectMouseOver.getHitVec();
                list.add(String.format(decodeStringReverse(RecipesTools.e("")), new Object[] {Integer.valueOf(blockpos1.getX()), Integer.valueOf(blockpos1.getY()), Integer.valueOf(blockpos1.getZ())}));
            }

            return list;
        }
    }

    /**
     * Right-aligns each row 2 pixels from the screen's right edge.
     */
    protected void renderSystemInfo(ScaledDisplay resolution)
    {
        List list = this.getSystemInfo();

        for (int splitIndex = 0; splitIndex < list.size(); ++splitIndex)
        {
            String s = (String)list.get(splitIndex);

            // Null or empty rows are skipped but keep their index, so each leaves a gap of one row
            // height.
            if (!Strings.isNullOrEmpty(s))
            {
                int height = this.fontRenderer.fontHeight;
                int width = this.fontRenderer.getStringWidth(s);
                // A 320-wide screen and 100-pixel text give left = 218.
                int left = resolution.getWidth() - 2 - width;
                // Row i starts at 2 + fontHeight * i, so with fontHeight 9 row 3 starts at 29.
                int top = 2 + height * splitIndex;
                // The background reaches one pixel past the text on the left, right and top, and
                // ends one pixel above the next row.
                GuiDrawUtils.drawRect(left - 1, top - 1, left + width + 1, top + height - 1, -1873784752);
                this.fontRenderer.drawString(s, left, top, 14737632);
            }
        }
    }

    protected void renderGameInfo()
    {
        // Same layout as renderSystemInfo, but left-aligned at x = 2.
        List list = this.getGameInfo();

        for (int splitIndex = 0; splitIndex < list.size(); ++splitIndex)
        {
            String s = (String)list.get(splitIndex);

            if (!Strings.isNullOrEmpty(s))
            {
                int height = this.fontRenderer.fontHeight;
                int width = this.fontRenderer.getStringWidth(s);
                int left = 2;
                int top = 2 + height * splitIndex;
                GuiDrawUtils.drawRect(left - 1, top - 1, left + width + 1, top + height - 1, -1873784752);
                this.fontRenderer.drawString(s, left, top, 14737632);
            }
        }
    }

    /**
     * Integer division drops partial megabytes: 1,572,864 bytes gives 1.
     */
    private static long bytesToMegabytes(long bytes)
    {
        return bytes / 1024L / 1024L;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return this.visible;
    }
}
