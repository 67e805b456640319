/*
 * Plays a named sound to one player. The first argument is the sound name and the second picks the
 * player; optional later arguments give x, y and z relative to the sender's position, then volume,
 * pitch and a minimum volume. One index consumes the arguments in order, so a later argument can
 * only be given together with all the ones before it. If the player is farther from the point than
 * the volume's hearing range, the sound is either refused or moved close to the player at the
 * minimum volume. The sound packet is then sent on the player's connection and operators are
 * notified.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.model.TextureOffset;
import net.minecraft.optifine.Json;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;

public class TeleportCommand2 extends CommandBase {

    @Override
    public String getUsage(CommandSender par1CommandSender) {
        return WeaponRecipes.decodeTextAlt(Json.H(""));
    }

    @Override
    public List addTabCompletionOptions(CommandSender par1CommandSender, String[] par2ArrayOfStr, BlockPos2 blockPos) {
        // With two arguments the second is completed from MinecraftServer.M().I(); with three to
        // five, the coordinates from index 2 on are completed from blockPos; any other count gives
        // null.
        return par2ArrayOfStr.length == 2 ? getCompletions(par2ArrayOfStr, MinecraftServer.M().I()) : ((par2ArrayOfStr.length > 2 && par2ArrayOfStr.length <= 5) ? getBlockPosCompletions(par2ArrayOfStr, 2, blockPos) : null);
    }

    @Override
    public boolean isUsernameIndex(String[] par1ArrayOfStr, int par2) {
        // Index 1, the player argument, is treated as a user name.
        return par2 == 1;
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public void execute(CommandSender par1CommandSender, String[] par2ArrayOfStr) throws CommandException2 {
        // The sound name and the player are required; fewer than two arguments throws a usage
        // error.
        if (par2ArrayOfStr.length < 2) {
            throw new WrongUsageException(this.getUsage(par1CommandSender));
        }
        int i = 0;
        String s;
        s = par2ArrayOfStr[i++];
        ServerPlayer entityplayermp;
        entityplayermp = getPlayerEntity(par1CommandSender, par2ArrayOfStr[i++]);
        // Coordinates default to the sender's own position, and the given ones are parsed relative
        // to it.
        SpawnLocation coord = par1CommandSender.getPositionVector();
        double d = coord.x;
        double d2 = coord.y;
        double d3 = coord.z;
        double d4 = 1.0D;
        if (par2ArrayOfStr.length > i) {
            d = parseDoubleRelative(d, par2ArrayOfStr[i++], true);
        }
        if (par2ArrayOfStr.length > i) {
            d2 = parseDoubleRelativeBounded(d2, par2ArrayOfStr[i++], 0, 0, false);
        }
        if (par2ArrayOfStr.length > i) {
            d3 = parseDoubleRelative(d3, par2ArrayOfStr[i++], true);
        }
        if (par2ArrayOfStr.length > i) {
            // Volume defaults to 1 and accepts 0 up to Float.MAX_VALUE.
            d4 = parseDoubleBounded(par2ArrayOfStr[i++], 0.0D, Float.MAX_VALUE);
        }
        double d5 = 1.0D;
        if (par2ArrayOfStr.length > i) {
            // Pitch defaults to 1 and must lie between 0 and 2.
            d5 = parseDoubleBounded(par2ArrayOfStr[i++], 0.0D, 2D);
        }
        double d6 = 0.0D;
        if (par2ArrayOfStr.length > i) {
            // The minimum volume defaults to 0 and must lie between 0 and 1; as the last argument
            // it does not advance the index.
            d6 = parseDoubleBounded(par2ArrayOfStr[i], 0.0D, 1D);
        }
        // The hearing range is 16 blocks, or 16 times the volume when the volume exceeds 1: volume
        // 4 gives 64, and volume 0.5 still gives 16.
        double d7 = d4 > 1.0D ? d4 * 16D : 16D;
        // Out of hearing range: play at the minimum volume two blocks from the player instead
        if (entityplayermp.getDistance(d, d2, d3) > d7) {
            // A minimum volume of 0 means a distant sound is not played; the command fails with
            // the player's name as the message argument.
            if (d6 <= 0.0D) {
                throw new CommandException2(TextureOffset.H(Util.e("")), new Object[]{entityplayermp.getName()});
            }
            double d8 = d - entityplayermp.posX;
            double d9 = d2 - entityplayermp.posY;
            double d10 = d3 - entityplayermp.posZ;
            double d11 = Math.sqrt(d8 * d8 + d9 * d9 + d10 * d10);
            // The point is moved along the unit vector from the player toward it; the zero-length
            // check guards the division by d11.
            if (d11 > 0.0D) {
                d = entityplayermp.posX + (d8 / d11) * 2D;
                d2 = entityplayermp.posY + (d9 / d11) * 2D;
                d3 = entityplayermp.posZ + (d10 / d11) * 2D;
            }
            // The volume sent becomes the minimum volume.
            d4 = d6;
        }
        entityplayermp.connection.sendPacket(new NamedSoundPacket(s, d, d2, d3, (float) d4, (float) d5));
        // Operators are given the sound name and the player's name.
        notifyOperators(par1CommandSender, this, WeaponRecipes.decodeTextAlt(Json.H("")), new Object[]{s, entityplayermp.getName()});
    }

    @Override
    public String getName() {
        return TextureOffset.H(Util.e(""));
    }
}
