/*
 * Ban entry keyed by an address string; the JSON constructor extracts the address before the
 * shared ban fields are read.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

public class IpBanEntry extends BanEntry
{
    public IpBanEntry(String ipAddress)
    {
        // Every ban detail is null here, so BanEntry's defaults apply.
        this(ipAddress, (Date)null, (String)null, (Date)null, (String)null);
    }

    public IpBanEntry(String ipAddress, Date createDate, String bannedBy, Date endDate, String banReason)
    {
        super(ipAddress, createDate, bannedBy, endDate, banReason);
    }

    public IpBanEntry(JsonObject json)
    {
        // The address is read first because it is the key passed to the superclass; a missing
        // property gives a null key.
        super(getIpFromJson(json), json);
    }

    private static String getIpFromJson(JsonObject json)
    {
        return json.has("") ? json.get("").getAsString() : null;
    }

    @Override
    protected void writeJson(JsonObject jsonObject)
    {
        // An entry without a key writes no properties at all, not even the ban fields.
        if (this.getKey() == null)
        {
            ;
        }
        else
        {
            jsonObject.addProperty("", (String)this.getKey());
            super.writeJson(jsonObject);
        }
    }
}
