/*
 * Runs the hasJoinedServer check for one LoginHandler2 on its own thread, then writes the result
 * back into that handler's fields. It builds a hex string from the handler's serverId, the public
 * key from server.P() and the shared secret. It then asks hasJoinedServer whether the named player
 * joined with that string. On success it stores the returned profile and sets READY_TO_ACCEPT, so
 * the handler's tick() finishes the login. A null result or an unavailable service is decided by
 * server.S(): either an offline profile or a disconnect.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.math.BigInteger;

import net.minecraft.client.multiplayer.ServerAddress;
import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;

class AuthenticationThread extends Thread {
   /**
    * Handler whose profile, state and key fields this thread both reads and overwrites.
    */
   final LoginHandler2 handler;

   AuthenticationThread(LoginHandler2 loginhandler2, String s) {
      super(s);
      this.handler = loginhandler2;
   }

   @Override
   public void run() {
      // Kept because the call below overwrites handler.profile, possibly with null, and both
      // fallback branches still need the client's name from this copy.
      GameProfile gameprofile = this.handler.profile;

      try {
         // BigInteger reads the bytes as a signed two's-complement number, so a leading byte with
         // its top bit set gives a minus sign; for example, the bytes FF FE become -2 and print as
         // "-2".
         String s = (new BigInteger(CryptoUtil.hashWithKeys(this.handler.serverId, this.handler.server.P().getPublic(), this.handler.secretKey))).toString(16);
         // Only the client's name is sent, and its id is replaced by null; authlib returns null
         // when no join matches and throws AuthenticationUnavailableException when the check
         // cannot be made.
         this.handler.profile = this.handler.server.aB().hasJoinedServer(new GameProfile(null, gameprofile.getName()), s);
         if(this.handler.profile != null) {
            LoginHandler2.LOGGER.info(ServerAddress.e(ChunkCompileTaskGenerator.e("")) + this.handler.profile.getName() + ModelBuilder.decodeKey(Layer.decodeSwap("")) + this.handler.profile.getId());
            this.handler.state = LoginState.READY_TO_ACCEPT;
         } else if(this.handler.server.S()) {
            LoginHandler2.LOGGER.warn(ServerAddress.e(ChunkCompileTaskGenerator.e("")));
            // handler.profile is null here, so the saved client profile supplies the name for the
            // offline UUID.
            this.handler.profile = this.handler.createOfflineProfile(gameprofile);
            this.handler.state = LoginState.READY_TO_ACCEPT;
         } else {
            this.handler.disconnect(ModelBuilder.decodeKey(Layer.decodeSwap("")));
            LoginHandler2.LOGGER.error(ServerAddress.e(ChunkCompileTaskGenerator.e("")) + gameprofile.getName() + ModelBuilder.decodeKey(Layer.decodeSwap("")));
         }
      } catch (AuthenticationUnavailableException authenticationunavailableexception) {
         // Same choice as the null-result branch: when server.S() is true the player is admitted
         // offline, otherwise disconnected.
         if(this.handler.server.S()) {
            LoginHandler2.LOGGER.warn(ServerAddress.e(ChunkCompileTaskGenerator.e("")));
            this.handler.profile = this.handler.createOfflineProfile(gameprofile);
            this.handler.state = LoginState.READY_TO_ACCEPT;
         } else {
            this.handler.disconnect(ModelBuilder.decodeKey(Layer.decodeSwap("")));
            LoginHandler2.LOGGER.error(ServerAddress.e(ChunkCompileTaskGenerator.e("")));
         }
      }

   }
}
