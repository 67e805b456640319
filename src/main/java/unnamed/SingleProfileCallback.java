/*
 * Reports one lookup result through element 0 of a caller-supplied array: a success stores the
 * profile, a failure clears it to null, and the last call wins.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

final class SingleProfileCallback implements ProfileLookupCallback
{
    /**
     * Must have at least one element.
     */
    final GameProfile[] result;

    SingleProfileCallback(GameProfile[] profiles)
    {
        this.result = profiles;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile)
    {
        this.result[0] = profile;
    }

    public void onProfileLookupFailed(GameProfile profile, Exception exception)
    {
        this.result[0] = null;
    }
}
