/*
 * Draws a liquid block as textured quads into a BufferBuilder: a top surface whose corner heights
 * come from neighbouring liquid levels, a horizontal quad at the block's base, and up to four side
 * walls. Two-slot sprite arrays are chosen by material; slot 0 serves still tops and the base,
 * slot 1 serves flowing tops and the walls. initSprites fills the arrays from the client texture
 * map; the constructor calls it, and it must run again after a resource reload. Two static helpers
 * decode strings by walking them from the end.
 */
package unnamed;

import net.minecraft.client.renderer.StitcherException;
import net.minecraft.pathfinding.Path;
import net.minecraft.scoreboard.ScoreObjective;

public class FluidRenderer
{
    /**
     * Filled by initSprites; the constructor must allocate this array before calling it.
     */
    private AbstractAnimatedTexture[] defaultSprites;
    private AbstractAnimatedTexture[] lavaSprites = new AbstractAnimatedTexture[2];

    /**
     * Returns true only if at least one quad was emitted. Six neighbour checks decide which faces
     * are drawn; if all six fail, nothing is written and false is returned.
     */
    public boolean renderLiquid(SpawnQuery p_renderLiquid_1_, BlockState p_renderLiquid_2_, BlockPos2 p_renderLiquid_3_, BufferBuilder p_renderLiquid_4_)
    {
        BlockLiquid var5 = (BlockLiquid)p_renderLiquid_2_.getBlock();
        var5.setBlockBoundsBasedOnState(p_renderLiquid_1_, p_renderLiquid_3_);
        // Material mushroomIslandShore selects the lavaSprites pair; any other material uses
        // defaultSprites.
        AbstractAnimatedTexture[] var6 = var5.getMaterial() == Material2.mushroomIslandShore ? this.lavaSprites : this.defaultSprites;
        // Unpacks a packed 0xRRGGBB tint into channels from 0 to 1. For 0x3F76E4, red is 0x3F =
        // 63, giving about 0.247.
        int var7 = var5.colorMultiplier(p_renderLiquid_1_, p_renderLiquid_3_);
        float var8 = (float)(var7 >> 16 & 255) / 255.0F;
        float var9 = (float)(var7 >> 8 & 255) / 255.0F;
        float var10 = (float)(var7 & 255) / 255.0F;
        boolean var11 = var5.shouldSideBeRendered(p_renderLiquid_1_, p_renderLiquid_3_.up(), EnumFacing2.UP);
        boolean var12 = var5.shouldSideBeRendered(p_renderLiquid_1_, p_renderLiquid_3_.south(), EnumFacing2.SOUTH);
        // The order of this array matters: the wall loop below reads entry i when drawing wall i.
        boolean[] var13 = new boolean[] {var5.shouldSideBeRendered(p_renderLiquid_1_, p_renderLiquid_3_.west(), EnumFacing2.WEST), var5.shouldSideBeRendered(p_renderLiquid_1_, p_renderLiquid_3_.down(), EnumFacing2.DOWN), var5.shouldSideBeRendered(p_renderLiquid_1_, p_renderLiquid_3_.east(), EnumFacing2.EAST), var5.shouldSideBeRendered(p_renderLiquid_1_, p_renderLiquid_3_.north(), EnumFacing2.NORTH)};

        if (!var11 && !var12 && !var13[0] && !var13[1] && !var13[2] && !var13[3])
        {
            return false;
        }
        else
        {
            boolean var14 = false;
            // Shade factors are 0.5 for the base quad, 1.0 for the top, 0.8 for the first two
            // walls and 0.6 for the last two.
            float var15 = 0.5F;
            float var16 = 1.0F;
            float var17 = 0.8F;
            float var18 = 0.6F;
            Material2 var19 = var5.getMaterial();
            // Corner heights of the top surface, as (x,z) block offsets: var20 is used at corner
            // (0,0), var21 at (0,1), var22 at (1,1) and var23 at (1,0).
            float var20 = this.getLiquidBrightness(p_renderLiquid_1_, p_renderLiquid_3_, var19);
            float var21 = this.getLiquidBrightness(p_renderLiquid_1_, p_renderLiquid_3_.down(), var19);
            float var22 = this.getLiquidBrightness(p_renderLiquid_1_, p_renderLiquid_3_.north().down(), var19);
            float var23 = this.getLiquidBrightness(p_renderLiquid_1_, p_renderLiquid_3_.north(), var19);
            double var24 = (double)p_renderLiquid_3_.getX();
            double var26 = (double)p_renderLiquid_3_.getY();
            double var28 = (double)p_renderLiquid_3_.getZ();
            // A small inset that lowers the top and pulls the walls inside the block edges.
            float var30 = 0.001F;
            BufferBuilder var31;
            BlockLiquid var32;
            float var45;
            float var46;
            float var47;
            float var48;
            float var49;
            float var50;
            float var51;
            float var52;

            if (var11)
            {
                var14 = true;
                AbstractAnimatedTexture var33 = var6[0];
                float var34;

                // A flow angle above -999 marks a flowing surface and switches to the slot-1
                // sprite, while one below -999 keeps the still sprite with unrotated UVs. Exactly
                // -999 keeps slot 0 but takes the rotated branch.
                if ((var34 = (float)BlockLiquid.getFlowAngle(p_renderLiquid_1_, p_renderLiquid_3_, var19)) > -999.0F)
                {
                    var33 = var6[1];
                }

                var20 -= var30;
                var21 -= var30;
                var22 -= var30;
                var23 -= var30;

                if (var34 < -999.0F)
                {
                    // Still liquid maps the whole sprite, 0 to 16, across the top.
                    var47 = var33.getInterpolatedU(0.0D);
                    var49 = var33.getInterpolatedV(0.0D);
                    var48 = var47;
                    var50 = var33.getInterpolatedV(16.0D);
                    var51 = var33.getInterpolatedU(16.0D);
                    var52 = var50;
                    var46 = var51;
                    var45 = var49;
                    var31 = p_renderLiquid_4_;
                    var32 = var5;
                }
                else
                {
                    // UVs are rotated about the sprite centre (8,8) by the flow angle, at a radius
                    // of 0.25 × 16 = 4 units. If cosTable returned 1 and sinTable 0, the first
                    // corner would get U = 8 + (0 - 0.25) × 16 = 4 and V = 8 + 0.25 × 16 = 12.
                    float var40 = MathHelper2.cosTable(var34) * 0.25F;
                    float var41 = MathHelper2.sinTable(var34) * 0.25F;
                    float var42 = 8.0F;
                    var47 = var33.getInterpolatedU(var42 + (-var41 - var40) * 16.0F);
                    var49 = var33.getInterpolatedV(var42 + (-var41 + var40) * 16.0F);
                    var48 = var33.getInterpolatedU(var42 + (-var41 + var40) * 16.0F);
                    var50 = var33.getInterpolatedV(var42 + (var41 + var40) * 16.0F);
                    var51 = var33.getInterpolatedU(var42 + (var41 + var40) * 16.0F);
                    var52 = var33.getInterpolatedV(var42 + (var41 - var40) * 16.0F);
                    var46 = var33.getInterpolatedU(var42 + (var41 - var40) * 16.0F);
                    var45 = var33.getInterpolatedV(var42 + (-var41 - var40) * 16.0F);
                    var31 = p_renderLiquid_4_;
                    var32 = var5;
                }

                var31.setBrightness(var32.getMixedBrightness(p_renderLiquid_1_, p_renderLiquid_3_));
                p_renderLiquid_4_.setColorFloat(var16 * var8, var16 * var9, var16 * var10);
                // The top quad goes in (0,0), (0,1), (1,1), (1,0) order, matching the corner
                // heights above.
                p_renderLiquid_4_.addVertexWithUv(var24 + 0.0D, var26 + (double)var20, var28 + 0.0D, (double)var47, (double)var49);
                p_renderLiquid_4_.addVertexWithUv(var24 + 0.0D, var26 + (double)var21, var28 + 1.0D, (double)var48, (double)var50);
                p_renderLiquid_4_.addVertexWithUv(var24 + 1.0D, var26 + (double)var22, var28 + 1.0D, (double)var51, (double)var52);
                p_renderLiquid_4_.addVertexWithUv(var24 + 1.0D, var26 + (double)var23, var28 + 0.0D, (double)var46, (double)var45);

                // When the check on the block above passes, the same quad is added again with
                // reversed winding so that it also shows from below.
                if (var5.shouldRenderTopBackFace(p_renderLiquid_1_, p_renderLiquid_3_.up()))
                {
                    p_renderLiquid_4_.addVertexWithUv(var24 + 0.0D, var26 + (double)var20, var28 + 0.0D, (double)var47, (double)var49);
                    p_renderLiquid_4_.addVertexWithUv(var24 + 1.0D, var26 + (double)var23, var28 + 0.0D, (double)var46, (double)var45);
                    p_renderLiquid_4_.addVertexWithUv(var24 + 1.0D, var26 + (double)var22, var28 + 1.0D, (double)var51, (double)var52);
                    p_renderLiquid_4_.addVertexWithUv(var24 + 0.0D, var26 + (double)var21, var28 + 1.0D, (double)var48, (double)var50);
                }
            }

            if (var12)
            {
                // The base quad sits at the block's own y, uses the full still sprite, is gated by
                // the south check, and is lit from the south neighbour.
                p_renderLiquid_4_.setBrightness(var5.getMixedBrightness(p_renderLiquid_1_, p_renderLiquid_3_.south()));
                p_renderLiquid_4_.setColorFloat(var15, var15, var15);
                float var54 = var6[0].getMinU();
                float var56 = var6[0].getMaxU();
                float var58 = var6[0].getMinV();
                float var57 = var6[0].getMaxV();
                p_renderLiquid_4_.addVertexWithUv(var24, var26, var28 + 1.0D, (double)var54, (double)var57);
                p_renderLiquid_4_.addVertexWithUv(var24, var26, var28 + 0.0D, (double)var54, (double)var58);
                p_renderLiquid_4_.addVertexWithUv(var24 + 1.0D, var26, var28 + 0.0D, (double)var56, (double)var58);
                p_renderLiquid_4_.addVertexWithUv(var24 + 1.0D, var26, var28 + 1.0D, (double)var56, (double)var57);
                var14 = true;
            }

            // Wall 0 offsets z by -1, wall 1 offsets z by +1, wall 2 offsets x by -1 and wall 3
            // offsets x by +1; that neighbour supplies the wall's light.
            for (int var59 = 0; var59 < 4; ++var59)
            {
                int var60 = 0;
                int var35 = 0;

                if (var59 == 0)
                {
                    var35 = -1;
                }

                if (var59 == 1)
                {
                    ++var35;
                }

                if (var59 == 2)
                {
                    var60 = -1;
                }

                if (var59 == 3)
                {
                    ++var60;
                }

                BlockPos2 var61 = p_renderLiquid_3_.add2(var60, 0, var35);
                AbstractAnimatedTexture var62 = var6[1];

                if (var13[var59])
                {
                    float var63;
                    float var36;
                    double var66;
                    double var68;
                    double var70;
                    double var72;

                    // Each wall takes the two top-corner heights along its edge and is inset by
                    // 0.001 from that edge.
                    if (var59 == 0)
                    {
                        var63 = var20;
                        var36 = var23;
                        var66 = var24;
                        var68 = var24 + 1.0D;
                        var70 = var28 + (double)var30;
                        var72 = var28 + (double)var30;
                    }
                    else if (var59 == 1)
                    {
                        var63 = var22;
                        var36 = var21;
                        var66 = var24 + 1.0D;
                        var68 = var24;
                        var70 = var28 + 1.0D - (double)var30;
                        var72 = var28 + 1.0D - (double)var30;
                    }
                    else if (var59 == 2)
                    {
                        var63 = var21;
                        var36 = var20;
                        var66 = var24 + (double)var30;
                        var68 = var24 + (double)var30;
                        var70 = var28 + 1.0D;
                        var72 = var28;
                    }
                    else
                    {
                        var63 = var23;
                        var36 = var22;
                        var66 = var24 + 1.0D - (double)var30;
                        var68 = var24 + 1.0D - (double)var30;
                        var70 = var28;
                        var72 = var28 + 1.0D;
                    }

                    var14 = true;
                    // Walls use the left half of the slot-1 sprite, U 0 to 8. The top V follows
                    // the corner height, so a corner at 0.9 gives V = (1 - 0.9) × 16 × 0.5 = 0.8,
                    // and the bottom edge sits at V 8.
                    var46 = var62.getInterpolatedU(0.0D);
                    var45 = var62.getInterpolatedU(8.0D);
                    var47 = var62.getInterpolatedV(((1.0F - var63) * 16.0F * 0.5F));
                    var48 = var62.getInterpolatedV(((1.0F - var36) * 16.0F * 0.5F));
                    var49 = var62.getInterpolatedV(8.0D);
                    p_renderLiquid_4_.setBrightness(var5.getMixedBrightness(p_renderLiquid_1_, var61));
                    var50 = 1.0F;
                    var51 = 1.0F * (var59 < 2 ? var17 : var18);
                    p_renderLiquid_4_.setColorFloat(var16 * var51 * var8, var16 * var51 * var9, var16 * var51 * var10);
                    // Eight vertices: the wall quad and then the same quad in reverse order, so
                    // the wall is visible from both sides.
                    p_renderLiquid_4_.addVertexWithUv(var66, var26 + (double)var63, var70, (double)var46, (double)var47);
                    p_renderLiquid_4_.addVertexWithUv(var68, var26 + (double)var36, var72, (double)var45, (double)var48);
                    p_renderLiquid_4_.addVertexWithUv(var68, var26 + 0.0D, var72, (double)var45, (double)var49);
                    p_renderLiquid_4_.addVertexWithUv(var66, var26 + 0.0D, var70, (double)var46, (double)var49);
                    p_renderLiquid_4_.addVertexWithUv(var66, var26 + 0.0D, var70, (double)var46, (double)var49);
                    p_renderLiquid_4_.addVertexWithUv(var68, var26 + 0.0D, var72, (double)var45, (double)var49);
                    p_renderLiquid_4_.addVertexWithUv(var68, var26 + (double)var36, var72, (double)var45, (double)var48);
                    p_renderLiquid_4_.addVertexWithUv(var66, var26 + (double)var63, var70, (double)var46, (double)var47);
                }
            }

            return var14;
        }
    }

    /**
     * Fills both arrays from the current texture map. It must run after the arrays exist and again
     * whenever the map is rebuilt.
     */
    protected void initSprites()
    {
        UpdateKind var1 = GameClient.getInstance().getTextureMap();
        this.lavaSprites[0] = var1.getAtlasSprite(IterableUtils.decodeHigh(ScoreObjective.H_4("")));
        this.lavaSprites[1] = var1.getAtlasSprite(Path.H(StitcherException.H("")));
        this.defaultSprites[0] = var1.getAtlasSprite(IterableUtils.decodeHigh(ScoreObjective.H_4("")));
        this.defaultSprites[1] = var1.getAtlasSprite(Path.H(StitcherException.H("")));
    }

    // Decodes a string from its end, XOR-ing characters with two alternating keys.
    public static String decodeStringAlt(String p_decodeStringAlt_0_)
    {
        int var1 = 4 << 3 ^ 5;
        int var2 = p_decodeStringAlt_0_.length();
        char[] var3 = new char[var2];
        int var4 = 5 << 4 ^ (2 ^ 5);
        int var6;
        int var7 = 4 << 4 ^ (3 << 2 ^ 3);

        // Walks from the last index down and writes two characters per pass, the higher index with
        // var7 and the lower with var4. The break handles odd lengths, and an empty input returns
        // an empty string.
        for (int var5 = var6 = var2 - 1; var5 >= 0; var5 = var6)
        {
            var3[var6] = (char)(p_decodeStringAlt_0_.charAt(var6) ^ var7);
            var6 = var6 - 1;

            if (var6 < 0)
            {
                break;
            }

            var3[var6] = (char)(p_decodeStringAlt_0_.charAt(var6) ^ var4);
            var6 = var6 - 1;
        }

        return new String(var3);
    }

    public FluidRenderer()
    {
        // Allocated before initSprites because that call writes into this array.
        this.defaultSprites = new AbstractAnimatedTexture[2];
        this.initSprites();
    }

    /**
     * Samples four columns at x and z offsets of 0 or -1 from the position, and returns 1.0 at
     * once if any column's block above has the same material. A same-material column adds its
     * level fraction with weight 1, or weight 11 when its stage is 0 or at least 8. A column of
     * another material that cannot snow adds 1.0 with weight 1. The result is 1 minus the weighted
     * mean.
     */
    private float getLiquidBrightness(SpawnQuery p_getLiquidBrightness_1_, BlockPos2 p_getLiquidBrightness_2_, Material2 p_getLiquidBrightness_3_)
    {
        int var5 = 0;
        float var6 = 0.0F;

        for (int var8 = 0; var8 < 4; ++var8)
        {
            // Bits of the loop index pick the offset: 0 gives (0,0), 1 gives (-1,0), 2 gives
            // (0,-1) and 3 gives (-1,-1).
            int var9 = var8 & 1;
            int var7 = var8 >> 1 & 1;
            BlockPos2 var10 = p_getLiquidBrightness_2_.add2(-var9, 0, -var7);

            if (p_getLiquidBrightness_1_.getTile(var10.up()).getBlock().getMaterial() == p_getLiquidBrightness_3_)
            {
                return 1.0F;
            }

            BlockState var11;
            Material2 var12;

            if ((var12 = (var11 = p_getLiquidBrightness_1_.getTile(var10)).getBlock().getMaterial()) == p_getLiquidBrightness_3_)
            {
                int var13;

                if ((var13 = ((Integer)var11.getValue(BlockLiquid.growthStage)).intValue()) >= 8 || var13 == 0)
                {
                    var5 += 10;
                    var6 += BlockLiquid.getGrowthFraction(var13) * 10.0F;
                }

                var6 += BlockLiquid.getGrowthFraction(var13);
                ++var5;
            }
            else if (!var12.canSnow())
            {
                var6 += 1.0F;
                ++var5;
            }
        }

        // Example: two same-material columns with fraction 0.2 each, plus two columns that cannot
        // snow, give 2.4 / 4 = 0.6, so 0.4 is returned. If no column was counted, 0/0 makes the
        // result NaN.
        return 1.0F - var6 / (float)var5;
    }

    // Decodes a string from its end, XOR-ing characters with two alternating keys.
    public static String decodeString(String p_decodeString_0_)
    {
        int var1 = (2 ^ 5) << 4 ^ 5;
        int var2 = p_decodeString_0_.length();
        char[] var3 = new char[var2];
        int var4 = 2 << 3 ^ 5;
        int var6;

        // Same two-per-pass walk from the end as decodeStringAlt. The higher index of each pair
        // uses the inline XOR constant and the lower one uses var4.
        for (int var5 = var6 = var2 - 1; var5 >= 0; var5 = var6)
        {
            var3[var6] = (char)(p_decodeString_0_.charAt(var6) ^ 3 ^ 5);
            var6 = var6 - 1;

            if (var6 < 0)
            {
                break;
            }

            var3[var6] = (char)(p_decodeString_0_.charAt(var6) ^ var4);
            var6 = var6 - 1;
        }

        return new String(var3);
    }
}
