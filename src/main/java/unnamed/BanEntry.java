/*
 * Base for ban-list entries. It stores when the ban was made, who issued it, when it ends and why,
 * on top of the key held by ListEntry. Entries are built either directly, with missing values
 * defaulted, or from a JSON object. writeJson puts the same four values back as properties, with
 * dates formatted through the shared DATE_FORMAT. hasExpired compares the end date with the
 * current time.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.minecraft.client.renderer.StitcherException;
import net.minecraft.village.VillageSiege;

import wellevia.client.MultiTexID;

public abstract class BanEntry extends ListEntry
{
    /**
     * Shared by the JSON constructor and writeJson, so dates are written and parsed with one
     * pattern.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(PieceRegistry2.unscramble(StitcherException.H("")));
    protected final Date created;
    protected final String source;
    /**
     * Null means the ban has no end, and hasExpired then reports false.
     */
    protected final Date expires;
    protected final String reason;

    public BanEntry(Object entryIn, Date createdIn, String sourceIn, Date expiresIn, String reasonIn)
    {
        super(entryIn);
        // Null arguments are defaulted: the creation time becomes now and source and reason become
        // empty strings, while a null end date is kept as "never ends".
        this.created = createdIn == null ? new Date() : createdIn;
        this.source = sourceIn == null ? "" : sourceIn;
        this.expires = expiresIn;
        this.reason = reasonIn == null ? "" : reasonIn;
    }

    protected BanEntry(Object entryIn, JsonObject json)
    {
        super(entryIn, json);
        Date date;

        // A missing property and text that DATE_FORMAT cannot parse both fall back to the current
        // time, so created is never null.
        try
        {
            date = json.has(PieceRegistry2.unscramble(VillageSiege.H(""))) ? DATE_FORMAT.parse(json.get(MultiTexID.H(StitcherException.H(""))).getAsString()) : new Date();
        }
        catch (ParseException e)
        {
            date = new Date();
        }

        this.created = date;
        this.source = json.has(PieceRegistry2.unscramble(VillageSiege.H(""))) ? json.get(MultiTexID.H(StitcherException.H(""))).getAsString() : "";

        // Here a missing or unparseable end date becomes null, which makes the ban permanent.
        try
        {
            date = json.has(PieceRegistry2.unscramble(VillageSiege.H(""))) ? DATE_FORMAT.parse(json.get(MultiTexID.H(StitcherException.H(""))).getAsString()) : null;
        }
        catch (ParseException parseexception)
        {
            date = null;
        }

        this.expires = date;
        this.reason = json.has(PieceRegistry2.unscramble(VillageSiege.H(""))) ? json.get(MultiTexID.H(StitcherException.H(""))).getAsString() : "";
    }

    @Override
    protected void writeJson(JsonObject json)
    {
        json.addProperty(MultiTexID.H(VillageSiege.H("")), DATE_FORMAT.format(this.created));
        json.addProperty(PieceRegistry2.unscramble(StitcherException.H("")), this.source);
        // A null end date is written as a fixed decoded string rather than a formatted date.
        json.addProperty(MultiTexID.H(VillageSiege.H("")), this.expires == null ? PieceRegistry2.unscramble(StitcherException.H("")) : DATE_FORMAT.format(this.expires));
        json.addProperty(MultiTexID.H(VillageSiege.H("")), this.reason);
    }

    @Override
    boolean hasExpired()
    {
        // For example, an end date one hour ago gives true, while null or any future date gives
        // false.
        return this.expires == null ? false : this.expires.before(new Date());
    }

    public Date getExpires()
    {
        return this.expires;
    }

    public String getReason()
    {
        return this.reason;
    }
}
