/*
 * Pairs a cached GameProfile with the date from which UserCache treats it as expired; UserCache
 * reads expirationDate directly through package access.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

class UserCacheEntry
{
    private final GameProfile profile;
    final Date expirationDate;
    final UserCache owner;

    UserCacheEntry(UserCache cache, GameProfile profile, Date expirationDate)
    {
        this.owner = cache;
        this.profile = profile;
        this.expirationDate = expirationDate;
    }

    public GameProfile getProfile()
    {
        return this.profile;
    }

    public Date getExpirationDate()
    {
        return this.expirationDate;
    }
}
