/*
 * Server-side login state machine for one connection, moving from HELLO through KEY and
 * AUTHENTICATING to READY_TO_ACCEPT and ACCEPTED. A LoginStartPacket records the client's profile
 * and either jumps straight to READY_TO_ACCEPT or sends an encryption request with a random verify
 * token. The response is checked, its shared secret turns on encryption, and an
 * AuthenticationThread then writes profile and state back from its own thread. tick() finishes
 * ready logins via finishLogin(), which admits the player or sends a rejection.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.ChestRenderer;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslationFormatException;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginHandler2 implements EncryptionVisitor, Tickable2 {
   /**
    * Shared by all handlers; only numbers the names of authentication threads.
    */
   private static final AtomicInteger threadIdCounter = new AtomicInteger(0);
   private static final Random RANDOM = new SecureRandom();
   static final Logger LOGGER = LogManager.getLogger();
   /** The Minecraft server-wide base */
   final MinecraftServer server;
   /** Connection of the client logging in. */
   public final PacketConnection connection;
   /**
    * Read and written both by this handler and by AuthenticationThread.
    */
   LoginState state = LoginState.HELLO;
   /**
    * How many ticks this client has been trying to log in; the client is dropped after 600.
    */
   private int loginTicks;
   /** Server id used for the session hash */
   String serverId = "";
   /** SecretKey specific to client */
   SecretKey secretKey;
   /**
    * Four random bytes per handler, sent in the encryption request and compared with the client's
    * decrypted echo.
    */
   private final byte[] verifyToken = new byte[4];
   /**
    * Null until a LoginStartPacket arrives; later replaced by AuthenticationThread or by an
    * offline profile.
    */
   GameProfile profile;

   public LoginHandler2(MinecraftServer server, PacketConnection connection1) {
      this.server = server;
      this.connection = connection1;
      RANDOM.nextBytes(this.verifyToken);
   }

   /**
    * Describes this client for log messages.
    */
   public String describeConnection() {
      // Before any profile is known, only the remote address is shown.
      return this.profile != null?this.profile.toString() + PathPoint.H(BlockModelShapes.e("")) + this.connection.getRemoteAddress().toString() + ChatComponentTranslationFormatException.H(ChestRenderer.e("")):String.valueOf(this.connection.getRemoteAddress());
   }

   /**
    * Finishes a ready login and drops clients that take too long.
    */
   @Override
   public void tick() {
      if(this.state == LoginState.READY_TO_ACCEPT) {
         this.finishLogin();
      }

      // Post-increment compares the old value, so the disconnect fires exactly once, on the 601st
      // call: calls 1 to 600 see 0 to 599.
      if(this.loginTicks++ == 600) {
         this.disconnect(PathPoint.H(BlockModelShapes.e("")));
      }
   }

   public void finishLogin() {
      // authlib counts a profile as complete only with both an id and a non-blank name; a profile
      // without an id gets a name-derived UUID here.
      if(!this.profile.isComplete()) {
         this.profile = this.createOfflineProfile(this.profile);
      }

      String s;
      // A non-null string from server.an().H is used as the rejection reason.
      if((s = this.server.an().H(this.connection.getRemoteAddress(), this.profile)) != null) {
         this.disconnect(s);
      } else {
         this.state = LoginState.ACCEPTED;
         // Compression is skipped when server.aI() is negative and for local connections.
         if(this.server.aI() >= 0 && !this.connection.isLocal()) {
            // The listener switches compression on only after this packet is written, so the
            // client receives it uncompressed.
            this.connection.sendPacket(new SetCompressionPacket(this.server.aI()), new CompressionThresholdListener(this));
         }

         this.connection.sendPacket(new LoginSuccessPacket(this.profile));
         this.server.an().H(this.connection, this.server.an().H(this.profile));
      }

   }

   protected GameProfile createOfflineProfile(GameProfile original) {
      // nameUUIDFromBytes builds a version 3 UUID from the MD5 of the prefixed name, so one name
      // always maps to the same offline id.
      UUID uuid = UUID.nameUUIDFromBytes((PathPoint.H(BlockModelShapes.e("")) + original.getName()).getBytes(Charsets.UTF_8));
      return new GameProfile(uuid, original.getName());
   }

   /**
    * Any exception while sending or closing is logged and not rethrown.
    */
   public void disconnect(String reason) {
      try {
         LOGGER.info(ChatComponentTranslationFormatException.H(BlockModelShapes.e("")) + this.describeConnection() + PathPoint.H(ChestRenderer.e("")) + reason);
         ConstantTextValue chatcomponenttext = new ConstantTextValue(reason);
         this.connection.sendPacket(new ItemStackPacket4(chatcomponenttext));
         this.connection.closeChannel(chatcomponenttext);
      } catch (Exception exception) {
         LOGGER.error(ChatComponentTranslationFormatException.H(BlockModelShapes.e("")), exception);
      }

   }

   @Override
   public void visit(Component component) {
      LOGGER.info(this.describeConnection() + PathPoint.H(ChestRenderer.e("")) + component.getUnformattedTextForChat());
   }

   @Override
   public void accept(LoginStartPacket packet) {
      // validState throws IllegalStateException unless the state is HELLO, so a second
      // LoginStartPacket fails.
      Validate.validState(this.state == LoginState.HELLO, ChatComponentTranslationFormatException.H(ChestRenderer.e("")), new Object[0]);
      this.profile = packet.getProfile();
      // When server.ae() is false, or the connection is local, encryption and authentication are
      // skipped.
      if(!this.server.ae() || this.connection.isLocal()) {
         this.state = LoginState.READY_TO_ACCEPT;
         return;
      }

      this.state = LoginState.KEY;
      this.connection.sendPacket(new EncryptionRequestPacket(this.serverId, this.server.P().getPublic(), this.verifyToken));
   }

   @Override
   public void accept(EncryptionResponsePacket packet) {
      Validate.validState(this.state == LoginState.KEY, ChatComponentTranslationFormatException.H(ChestRenderer.e("")), new Object[0]);
      PrivateKey privatekey = this.server.P().getPrivate();
      // The token must decrypt to exactly the bytes sent, otherwise the login aborts with
      // IllegalStateException.
      if(!Arrays.equals(this.verifyToken, packet.decryptVerifyToken(privatekey))) {
         throw new IllegalStateException(PathPoint.H(BlockModelShapes.e("")));
      } else {
         this.secretKey = packet.decryptSharedSecret(privatekey);
         this.state = LoginState.AUTHENTICATING;
         // Encryption and AUTHENTICATING are set before the thread starts, since that thread reads
         // secretKey and later overwrites state.
         this.connection.enableEncryption(this.secretKey);
         (new AuthenticationThread(this, ChatComponentTranslationFormatException.H(ChestRenderer.e("")) + threadIdCounter.incrementAndGet())).start();
      }
   }
}
