// Stand-in for the authlib library's session service: checks that a player joined a server.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

public interface MinecraftSessionService {
    GameProfile hasJoinedServer(GameProfile user, String serverId) throws AuthenticationUnavailableException;

    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
