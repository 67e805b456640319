/*
 * Ban list for network addresses. Entries are read back as IpBanEntry objects. Lookups by
 * SocketAddress first reduce the address's toString form to a bare host string, which is then
 * passed to the registry's lookups.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

import net.minecraft.item.crafting.RecipesCrafting;

import wellevia.client.MultiTexID;

public class IpBanList extends JsonFileRegistry
{
    public IpBanList(File banFile)
    {
        super(banFile);
    }

    @Override
    protected ListEntry deserializeEntry(JsonObject entryData)
    {
        return new IpBanEntry(entryData);
    }

    public boolean isBanned(SocketAddress address)
    {
        String s = this.getIpAddress(address);
        return this.contains2(s);
    }

    public IpBanEntry getEntry(SocketAddress address)
    {
        String s = this.getIpAddress(address);
        return (IpBanEntry)this.getEntry(s);
    }

    private String getIpAddress(SocketAddress address)
    {
        String s = address.toString();

        if (s.contains(RecipesCrafting.e(LaunchConfig.xorDecode(""))))
        {
            s = s.substring(s.indexOf(47) + 1);
        }

        if (s.contains(MultiTexID.H(VertexArrayRenderer.decodeString(""))))
        {
            s = s.substring(0, s.indexOf(58));
        }

        return s;
    }
}
