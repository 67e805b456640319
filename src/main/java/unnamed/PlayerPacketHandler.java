/*
 * Handles the inbound gameplay packets of one connected player and sends outbound packets for that
 * player. The constructor links the connection, this handler and the player to one another, and
 * each call to tick() sends keep-alives, decays the chat and creative-drop counters and kicks idle
 * players. Movement handling keeps a last confirmed position and a teleport flag:
 * teleportWithFlags records a target and clears the flag, movement is not applied until the client
 * reports a position near that target, and accepted moves are replayed through server-side
 * collision and rolled back when they fail. Most handlers start with PacketUtil.sendWhenReady and
 * reply through handleCustomPayloadCheck, which drops chat the player's visibility setting hides;
 * the window-click and transaction handlers share slotAcks to lock and unlock a container.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerPacketHandler implements PacketHandler, Tickable2 {

   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Final and set once; the constructor registers this handler on it, so incoming packets for
    * this player are dispatched to the handle methods below.
    */
   public final PacketConnection connection;
   private final MinecraftServer server;
   /**
    * Not final: a respawn replaces it with the entity returned by recreatePlayerEntity, so code
    * must not cache the player across a handler call.
    */
   public ServerPlayer player;
   /**
    * Local clock advanced by one on each tick() call; keep-alive spacing and the 20-tick teleport
    * resend are measured in it.
    */
   private int tickCount;
   /**
    * Value of tickCount when the last keep-alive went out.
    */
   private long lastKeepAliveTick;
   /**
    * Cleared at the start of each tick and set when a movement packet arrives.
    */
   private boolean movedThisTick;
   /**
    * tickCount at the last movement packet handled while no teleport was pending; the resend at
    * the end of the movement handler counts from it.
    */
   private int lastMoveTick;
   /**
    * lastX, lastY and lastZ hold the last server-confirmed position: the target of the latest
    * teleport, or the position before the current move. Rollbacks teleport the player back to it.
    */
   private double lastX;
   private double lastY;
   private double lastZ;
   /**
    * Cleared by every teleport and by stopping sleep, and set again only once the client reports a
    * position within 0.5 blocks of lastX/lastY/lastZ. While it is false, movement packets change
    * nothing and block placement is refused.
    */
   private boolean invalidMove = true;
   /**
    * Maps a window id to the action number of the last rejected click in that window; the
    * transaction-confirm handler compares against it before unlocking the window.
    */
   private IntHashMap2 slotAcks = new IntHashMap2();
   /**
    * Id of the outstanding keep-alive, which is the millisecond clock truncated to int; a reply is
    * counted only if it echoes this value.
    */
   private int keepAliveId;
   private long lastKeepAliveTime;
   /**
    * Grows by 20 per chat message and drops by 1 per tick; above 200 the sender is kicked unless
    * canSendCommands allows them. Starting from 0 within one tick, the tenth message reaches
    * exactly 200 and is allowed, and the eleventh makes 220 and kicks.
    */
   private int chatSpamScore;
   /**
    * Grows by 20 per creative-mode drop and drops by 1 per tick; a drop is allowed only while it
    * is below 200. From 0 that allows a burst of ten drops (0, 20, ... 180), after which the
    * player must wait for it to decay.
    */
   private int dropCooldown;
   /**
    * Counts movement packets in which a non-flying player has nothing solid near them and is not
    * descending; more than 80 disconnects, and contact with a block resets it.
    */
   private int floatingTicks;

   @Override
   public void handle(SignPacket packetIn) {}

   /**
    * Wires both directions before any packet is handled: the connection now dispatches to this
    * handler, and player.connection points back here, which the many player.connection calls below
    * rely on.
    */
   public PlayerPacketHandler(MinecraftServer server, PacketConnection connection, ServerPlayer player) {
      this.server = server;
      this.connection = connection;
      connection.setNetHandler(this);
      this.player = player;
      player.connection = this;
   }

   @Override
   public void tick() {
      // The counters are decayed after the keep-alive step, so one tick() call lowers each by at
      // most one.
      this.movedThisTick = false;
      ++this.tickCount;
      this.server.b.startSection(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")));
      // send a keep-alive every 40 ticks
      if((long)this.tickCount - this.lastKeepAliveTick > 40L) {
         // The keep-alive records both the tick and the millisecond time; the reply handler uses
         // lastKeepAliveTime to measure the round trip.
         this.lastKeepAliveTick = (long)this.tickCount;
         this.lastKeepAliveTime = this.currentTimeMillis();
         this.keepAliveId = (int)this.lastKeepAliveTime;
         this.handleCustomPayloadCheck(new WindowIdPacket(this.keepAliveId));
      }

      this.server.b.endSection();
      if(this.chatSpamScore > 0) {
         --this.chatSpamScore;
      }

      if(this.dropCooldown > 0) {
         --this.dropCooldown;
      }

      // Idle kick. It applies only when the player has a positive last-active time and the
      // server's ay() is positive; the elapsed time from ax() is compared with ay() multiplied by
      // 60000, so an ay() of 5 gives a limit of 300000. Handlers that call markPlayerActive push
      // this back.
      if(this.player.getLastActiveTime() > 0L && this.server.ay() > 0 && MinecraftServer.ax() - this.player.getLastActiveTime() > (long)(this.server.ay() * 1000 * 60)) {
         this.disconnect(CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
      }

   }

   /**
    * Derived from System.nanoTime, so it follows a monotonic clock and not wall time; only
    * differences between two readings mean anything.
    */
   private long currentTimeMillis() {
      return System.nanoTime() / 1000000L;
   }

   /**
    * Sends the message as a ChatPacket with a SendPacketListener attached, stops the connection
    * from reading any more incoming data, then blocks the calling thread on the future returned
    * for a ChannelCloseTask. Futures.getUnchecked rethrows any failure of that future as an
    * unchecked exception.
    */
   public void disconnect(String message) {
      ConstantTextValue chatmessage = new ConstantTextValue(message);
      this.connection.sendPacket(new ChatPacket(chatmessage), new SendPacketListener(this, chatmessage));
      this.connection.disableAutoRead();
      Futures.getUnchecked(this.server.a(new ChannelCloseTask(this)));
   }

   /**
    * The main send path used by most handlers. Only ItemDataPacket (chat) is filtered: it is
    * dropped when the player hides chat entirely, or shows system messages only and this one is
    * not a system message. All other packets are sent as they are.
    */
   public void handleCustomPayloadCheck(Packet2 packetplayoutcustompayload) {
      if (packetplayoutcustompayload instanceof ItemDataPacket) {
         ItemDataPacket packetplayouttitle = (ItemDataPacket)packetplayoutcustompayload;
         ChatVisibility enumchatvisibility = this.player.getChatVisibility();
         if (enumchatvisibility == ChatVisibility.HIDDEN) {
            return;
         }

         if (enumchatvisibility == ChatVisibility.SYSTEM_ONLY && !packetplayouttitle.isSystemMessage()) {
            return;
         }
      }

      try {
         this.connection.sendPacket(packetplayoutcustompayload); //Send PacketPlayOut
      } catch (Throwable throwable) {
         CrashReport crashreport1 = CrashReport.wrapThrowable(throwable, ResourcePackEntry.xorTextA(WeightedBuilder.decode("")));
         CrashReport2 crashreportsystemdetails1 = crashreport1.addCategory(CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
         crashreportsystemdetails1.addLazyDetail(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), new PacketClassNameCallable(this, packetplayoutcustompayload));
         throw new WrappedException(crashreport1);
      }

   }

   /**
    * Sends straight on the connection, with no chat filter and no crash-report wrapping; send() is
    * a plain alias for it.
    */
   public void sendPacket(Packet2 packet) {
      this.connection.sendPacket(packet);
   }

   public void send(Packet2 packet) {
      this.sendPacket(packet);
   }

   public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
      this.teleport(x, y, z, yaw, pitch);
   }

   public boolean isIdle() {
      return false;
   }

   /**
    * Absolute teleport: with an empty flag set every coordinate and angle is taken as given.
    */
   public void teleport(double x, double y, double z, float yaw, float pitch) {
      this.teleportWithFlags(x, y, z, yaw, pitch, Collections.<RelativeFlag>emptySet());
   }

   /**
    * Each flag in relativeFlags makes the matching value an offset from the player's current one.
    * For example, with only Y set, y = 1 and posY = 64, lastY becomes 65 while X and Z stay
    * absolute. The flag is cleared first, so movement packets are ignored until the client answers
    * at the new spot.
    */
   public void teleportWithFlags(double x, double y, double z, float yaw, float pitch, Set relativeFlags) {
      this.invalidMove = false;
      this.lastX = x;
      this.lastY = y;
      this.lastZ = z;
      if(relativeFlags.contains(RelativeFlag.X)) {
         this.lastX += this.player.posX;
      }

      if(relativeFlags.contains(RelativeFlag.Y)) {
         this.lastY += this.player.posY;
      }

      if(relativeFlags.contains(RelativeFlag.Z)) {
         this.lastZ += this.player.posZ;
      }

      float f = yaw;
      float f1 = pitch;
      if(relativeFlags.contains(RelativeFlag.Y_ROT)) {
         f = yaw + this.player.rotationYaw;
      }

      if(relativeFlags.contains(RelativeFlag.X_ROT)) {
         f1 = pitch + this.player.rotationPitch;
      }

      // The server-side entity gets the resolved position, but the PositionPacket carries the raw
      // arguments plus the flags, so the client applies the relative parts itself.
      this.player.setPositionAndRotation(this.lastX, this.lastY, this.lastZ, f, f1);
      this.player.connection.handleCustomPayloadCheck(new PositionPacket(x, y, z, yaw, pitch, relativeFlags));
   }

   @Override
   public void handle(MovementPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      ServerWorld worldserver = this.server.a(this.player.dimension);
      this.movedThisTick = true;
      if(this.player.inLimbo) {
         return;
      }
      // Position before this packet; the exhaustion charged near the end of the handler is
      // measured from here.
      double d0 = this.player.posX;
      double d1 = this.player.posY;
      double d2 = this.player.posZ;
      double d3 = 0.0D;
      double d4 = packetIn.getX() - this.lastX;
      double d5 = packetIn.getY() - this.lastY;
      double d6 = packetIn.getZ() - this.lastZ;
      // d3 is the squared distance from the confirmed position and stays 0 when the packet carries
      // no position. Under 0.25, which is 0.5 blocks, a pending teleport counts as confirmed; an
      // offset of 0.3 on each axis gives 0.27 and leaves it pending.
      if(packetIn.isMoving()) {
         d3 = d4 * d4 + d5 * d5 + d6 * d6;
         if(!this.invalidMove && d3 < 0.25D) {
            this.invalidMove = true;
         }
      }

      // With a teleport still pending, the whole move is skipped and only the resend in the final
      // else branch can happen.
      if(this.invalidMove) {
         this.lastMoveTick = this.tickCount;
         // While riding, the position comes from the mount through updateRiderPosition and the
         // client's coordinates are ignored; only its rotation and on-ground state are taken.
         if(this.player.ridingEntity != null) {
            float f = this.player.rotationYaw;
            float f1 = this.player.rotationPitch;
            this.player.ridingEntity.updateRiderPosition();
            double d7 = this.player.posX;
            double d8 = this.player.posY;
            double d9 = this.player.posZ;
            if(packetIn.isRotating()) {
               f = packetIn.getYaw();
               f1 = packetIn.getPitch();
            }

            this.player.wingPhase = packetIn.isOnGround();
            this.player.onUpdateEntity();
            this.player.setPositionAndRotation(d7, d8, d9, f, f1);
            if(this.player.ridingEntity != null) {
               this.player.ridingEntity.updateRiderPosition();
            }

            this.server.an().serverUpdateMovingPlayer(this.player);
            if(this.player.ridingEntity != null) {
               // Looks at the squared distance computed above: more than 2 blocks between the
               // reported and confirmed positions resyncs the ridden entity and teleports the
               // rider to where the server has them.
               if(d3 > 4.0D) {
                  Entity2 entity1 = this.player.ridingEntity;
                  this.player.connection.handleCustomPayloadCheck(new PlayerLookPacket(entity1));
                  this.teleport(this.player.posX, this.player.posY, this.player.posZ, this.player.rotationYaw, this.player.rotationPitch);
               }

               this.player.ridingEntity.isAirBorne = true;
            }

            // Checked again because the teleport just above clears the flag; in that case the
            // teleport target must stay as the confirmed position.
            if(this.invalidMove) {
               this.lastX = this.player.posX;
               this.lastY = this.player.posY;
               this.lastZ = this.player.posZ;
            }
            worldserver.updateEntity(this.player);
            return;
         }

         // A sleeping player is pinned to the confirmed position whatever the packet says.
         if(this.player.isPlayerSleeping()) {
            this.player.onUpdateEntity();
            this.player.setPositionAndRotation(this.lastX, this.lastY, this.lastZ, this.player.rotationYaw, this.player.rotationPitch);
            worldserver.updateEntity(this.player);
            return;
         }

         // d7 keeps the height before the move so that fall handling at the end sees the full
         // vertical change.
         double d7 = this.player.posY;
         // The confirmed position becomes the pre-move position, which is where every rollback
         // below sends the player.
         this.lastX = this.player.posX;
         this.lastY = this.player.posY;
         this.lastZ = this.player.posZ;
         double d8 = this.player.posX;
         double d9 = this.player.posY;
         double d10 = this.player.posZ;
         float f2 = this.player.rotationYaw;
         float f3 = this.player.rotationPitch;
         // A position packet whose Y is exactly -999 is handled as a rotation-only packet.
         if(packetIn.isMoving() && packetIn.getY() == -999.0D) {
            packetIn.setMoving(false); //setMoving
         }

         if(packetIn.isMoving()) {
            d8 = packetIn.getX();
            d9 = packetIn.getY();
            d10 = packetIn.getZ();
            // Coordinates whose magnitude is above 3.0E7 on X or Z end the connection before they
            // reach the entity.
            if(Math.abs(packetIn.getX()) > 3.0E7D || Math.abs(packetIn.getZ()) > 3.0E7D) {
               this.disconnect(CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
               return;
            }
         }

         if(packetIn.isRotating()) {
            f2 = packetIn.getYaw();
            f3 = packetIn.getPitch();
         }

         // The entity update runs at the old position with the new rotation; the requested
         // position is applied only after the checks below.
         this.player.onUpdateEntity();
         this.player.setPositionAndRotation(this.lastX, this.lastY, this.lastZ, f2, f3);

         // If a teleport became pending during the update above, the move is dropped.
         if(!this.invalidMove) {
            return;
         }

         // d11 to d13 are the requested offsets. Each axis is capped by the player's own motion on
         // that axis before squaring, so only a move that is large both as requested and in server
         // motion goes over 100 (10 blocks). For example, a 20-block jump with a motion of 0.1 on
         // that axis counts as 0.1.
         double d11 = d8 - this.player.posX;
         double d12 = d9 - this.player.posY;
         double d13 = d10 - this.player.posZ;
         double d14 = Math.min(Math.abs(d11), Math.abs(this.player.motionX));
         double d15 = Math.min(Math.abs(d12), Math.abs(this.player.motionY));
         double d16 = Math.min(Math.abs(d13), Math.abs(this.player.motionZ));
         double d18 = d14 * d14 + d15 * d15 + d16 * d16;
         // The limit does not apply when the server's S() holds and R() equals this player's name.
         if(d18 > 100.0D && (!this.server.S() || !this.server.R().equals(this.player.getName()))) {
            LOGGER.warn(this.player.getName() + ResourcePackEntry.xorTextA(WeightedBuilder.decode("")) + d11 + CacheLocalByte.H(LabelDecoder.decodeLabelB("")) + d12 + ResourcePackEntry.xorTextA(WeightedBuilder.decode("")) + d13 + CacheLocalByte.H(LabelDecoder.decodeLabelB("")) + d14 + ResourcePackEntry.xorTextA(WeightedBuilder.decode("")) + d15 + CacheLocalByte.H(LabelDecoder.decodeLabelB("")) + d16 + ResourcePackEntry.xorTextA(WeightedBuilder.decode("")));
            this.teleport(this.lastX, this.lastY, this.lastZ, this.player.rotationYaw, this.player.rotationPitch);
            return;
         }

         float f4 = 0.0625F;
         // flag records whether the player's box, shrunk by 0.0625 on each side, was clear of
         // collisions before the move.
         boolean flag = worldserver.getCollidingBoundingBoxes(this.player, this.player.getEntityBoundingBox().contract((double)f4, (double)f4, (double)f4)).isEmpty();
         // Called when the previous packet was on the ground, this one is not, and the move goes
         // upward.
         if(this.player.wingPhase && !packetIn.isOnGround() && d12 > 0.0D) {
            this.player.onSwimmingTick();
         }

         // The move runs through server-side collision; the recomputed d11 to d13 are what is left
         // between the client's position and where the server actually put the player.
         this.player.moveEntity(d11, d12, d13);
         this.player.wingPhase = packetIn.isOnGround();
         double d19 = d12;
         d11 = d8 - this.player.posX;
         d12 = d9 - this.player.posY;
         if(d12 > -0.5D || d12 < 0.5D) {
            d12 = 0.0D;
         }

         d13 = d10 - this.player.posZ;
         // A leftover of more than 0.25 blocks (0.0625 squared) marks the move as wrong, except
         // for sleeping or creative-mode players.
         d18 = d11 * d11 + d12 * d12 + d13 * d13;
         boolean flag2 = false;
         if(d18 > 0.0625D && !this.player.isPlayerSleeping() && !this.player.interactionManager.isCreative()) {
            flag2 = true;
            LOGGER.warn(this.player.getName() + CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
         }
         // The client's position is applied even after a wrong move; the collision check below
         // decides whether to undo it, and exhaustion is charged against the position at the start
         // of the packet.
         this.player.setPositionAndRotation(d8, d9, d10, f2, f3);
         this.player.addMovementExhaustion(this.player.posX - d0, this.player.posY - d1, this.player.posZ - d2);
         // The rollback check is skipped for noClip players.
         if(!this.player.noClip) {
            boolean flag1 = worldserver.getCollidingBoundingBoxes(this.player, this.player.getEntityBoundingBox().contract((double)f4, (double)f4, (double)f4)).isEmpty();
            // Rolls back only if the player started clear of blocks and the move was wrong or now
            // overlaps something, so a player already stuck inside a block is not sent back.
            if(flag && (flag2 || !flag1) && !this.player.isPlayerSleeping()) {
               this.teleport(this.lastX, this.lastY, this.lastZ, f2, f3);
               return;
            }
         }

         // The box is grown by 0.0625 and stretched 0.55 downward so that blocks just below the
         // feet count as support.
         AxisAlignedBB2 axisalignedbb = this.player.getEntityBoundingBox().expand((double)f4, (double)f4, (double)f4).stretch(0.0D, -0.55D, 0.0D);
         // kick players that keep hovering without being allowed to fly
         if(!this.server.ai() && !this.player.abilities.allowFlying && !worldserver.checkBlockCollision(axisalignedbb)) {
            // d19 is the vertical offset the client asked for. Anything above -0.03125 counts as
            // not falling; falling packets neither add to the counter nor reset it.
            if(d19 >= -0.03125D) {
               ++this.floatingTicks;
               if(this.floatingTicks > 80) {
                  LOGGER.warn(this.player.getName() + ResourcePackEntry.xorTextA(WeightedBuilder.decode("")));
                  this.disconnect(CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
                  return;
               }
            }
         } else {
            this.floatingTicks = 0;
         }

         this.player.wingPhase = packetIn.isOnGround();
         this.server.an().serverUpdateMovingPlayer(this.player);
         // Fall handling gets the height change from d7 together with the client's on-ground
         // claim.
         this.player.handleFalling(this.player.posY - d7, packetIn.isOnGround());
      } else if(this.tickCount - this.lastMoveTick > 20) {
         this.teleport(this.lastX, this.lastY, this.lastZ, this.player.rotationYaw, this.player.rotationPitch);
      }
   }

   /**
    * Client commands. A respawn request replaces this.player with a new entity, so any reference
    * to the old player is stale once it returns; statuses without a case do nothing.
    */
   @Override
   public void handle(ItemStackPacket3 packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.markPlayerActive();
      ConnectionType PacketPlayInClientCommand$enumclientcommand = packetIn.getStatus();
      switch(PacketPlayInClientCommand$enumclientcommand) {
      case PERFORM_RESPAWN:
         // A player in limbo is recreated with true as the last argument, a dead player later on
         // with false.
         if(this.player.inLimbo) {
            this.player = this.server.an().recreatePlayerEntity(this.player, 0, true);
         } else if(this.player.getServerWorld().getWorldInfo().isHardcoreModeEnabled()) {
            // In hardcore mode, when S() holds and R() is this player's name, the player is
            // disconnected and the server's Z() is called; any other hardcore player gets a ban
            // entry for their profile and is disconnected.
            if(this.server.S() && this.player.getName().equals(this.server.R())) {
               this.player.connection.disconnect(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")));
               this.server.Z();
            } else {
               ProfileWhitelistEntry usercache$usercacheentry = new ProfileWhitelistEntry(this.player.getGameProfile(), null, CacheLocalByte.H(WeightedBuilder.decode("")), null, ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")));
               this.server.an().getBannedPlayers().addEntry(usercache$usercacheentry);
               this.player.connection.disconnect(CacheLocalByte.H(WeightedBuilder.decode("")));
            }
         } else if(!(this.player.getHealth() > 0.0F)) {
            this.player = this.server.an().recreatePlayerEntity(this.player, 0, false);
         }
         break;
      case REQUEST_STATS:
         this.player.getStatFile().sendStats(this.player);
         break;
      case OPEN_INVENTORY_ACHIEVEMENT:
         this.player.triggerAchievement(AchievementList.achievementAt0_0);
      }

   }

   @Override
   public void handle(PacketByteValue packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.closeContainer();
   }

   /**
    * Digging and dropping. Every status that is not handled below throws IllegalArgumentException.
    */
   @Override
   public void handle(EntityEffectPacket2 packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      ServerWorld worldserver = this.server.a(this.player.dimension);
      BlockPos2 blockpos = packetIn.getPosition();
      this.player.markPlayerActive(); //setPlayerLastActiveTime
      switch(packetIn.getStatus()) {
      case DROP_ITEM:
         // Spectators cannot drop items; the flag passed to dropOneItem separates dropping one
         // item from dropping the whole stack.
         if(!this.player.isSpectator()) {
            this.player.dropOneItem(false);
         }

         return;
      case DROP_ALL_ITEMS:
         if(!this.player.isSpectator()) {
            this.player.dropOneItem(true);
         }

         return;
      case RELEASE_USE_ITEM:
         this.player.stopUsingItem();
         return;
      case START_DESTROY_BLOCK:
      case ABORT_DESTROY_BLOCK:
      case STOP_DESTROY_BLOCK:
         // Squared distance from the player to the block centre, with 1.5 added on the vertical
         // axis; more than 36 (6 blocks) is ignored. A block 5 blocks away horizontally at the
         // player's own height gives 25 + 2.25 = 27.25 and is allowed.
         double d0 = this.player.posX - ((double)blockpos.getX() + 0.5D);
         double d1 = this.player.posY - ((double)blockpos.getY() + 0.5D) + 1.5D;
         double d2 = this.player.posZ - ((double)blockpos.getZ() + 0.5D);
         double d3 = d0 * d0 + d1 * d1 + d2 * d2;
         if(d3 > 36.0D) {
            return;
         } else {
            // Blocks at or above the server's al() value are ignored.
            if(blockpos.getY() >= this.server.al()) {
               return;
            }

            if(packetIn.getStatus() == ItemTemplate.START_DESTROY_BLOCK) {
               // Digging starts only when the server's a(world, pos, player) check returns false
               // and the position is inside the world border; otherwise the true block state is
               // sent back so the client undoes its prediction.
               if(!this.server.a(worldserver, blockpos, this.player) && worldserver.getWorldBorder().contains(blockpos)) {
                  this.player.interactionManager.onBlockClicked(blockpos, packetIn.getFacing());
               } else {
                  this.player.connection.handleCustomPayloadCheck(new BlockChangePacket(worldserver, blockpos));
               }

               return;
            }

            if(packetIn.getStatus() == ItemTemplate.STOP_DESTROY_BLOCK) {
               this.player.interactionManager.finishDigging(blockpos);
            } else if(packetIn.getStatus() == ItemTemplate.ABORT_DESTROY_BLOCK) {
               this.player.interactionManager.cancelDestroyingBlock();
            }

            // After finishing or cancelling, the block is sent again unless its material is
            // Material2.emptyBiome, which keeps the client in step with what the server kept.
            if(worldserver.getBlockState(blockpos).getBlock().getMaterial() != Material2.emptyBiome) {
               this.player.connection.handleCustomPayloadCheck(new BlockChangePacket(worldserver, blockpos));
            }

            return;
         }
      default:
         throw new IllegalArgumentException(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")));
      }
   }

   /**
    * Block placement and item use. A direction of 255 means an item used without a target block,
    * and it needs a held item.
    */
   @Override
   public void handle(PlayerBlockPlacement packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      ServerWorld worldserver = this.server.a(this.player.dimension);
      ItemStack2 itemstack1 = this.player.inventory.getCurrentItem();
      boolean flag = false;
      BlockPos2 blockpos = packetIn.getPosition();
      EnumFacing2 enumfacing = EnumFacing2.getFront(packetIn.getPlacedBlockDirection());
      this.player.markPlayerActive();
      if(packetIn.getPlacedBlockDirection() == 255) {
         if(itemstack1 == null) {
            return;
         }

         this.player.interactionManager.tryUseItem(this.player, worldserver, itemstack1);
      } else if(blockpos.getY() >= this.server.al() - 1 && (enumfacing == EnumFacing2.UP || blockpos.getY() >= this.server.al())) {
         FormattedComponent chatmessage1 = new FormattedComponent(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), new Object[] {Integer.valueOf(this.server.al())});
         chatmessage1.getChatStyle().setColor(ScoreComparison.ERROR);
         this.player.connection.handleCustomPayloadCheck(new ItemDataPacket(chatmessage1));
         flag = true;
      } else {
         // Placement needs no pending teleport, a block centre under 8 blocks away (squared 64), a
         // false result from the server's a(world, pos, player) check and a position inside the
         // world border. Whether or not it happens, both the clicked block and its neighbour on
         // the clicked face are sent back.
         if(this.invalidMove && this.player.getDistanceSq((double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.5D, (double)blockpos.getZ() + 0.5D) < 64.0D && !this.server.a(worldserver, blockpos, this.player) && worldserver.getWorldBorder().contains(blockpos)) {
            this.player.interactionManager.activateBlockOrUseItem(this.player, worldserver, itemstack1, blockpos, enumfacing, packetIn.getFacingX(), packetIn.getFacingY(), packetIn.getFacingZ());
         }

         flag = true;
      }

      if(flag) {
         this.player.connection.handleCustomPayloadCheck(new BlockChangePacket(worldserver, blockpos));
         this.player.connection.handleCustomPayloadCheck(new BlockChangePacket(worldserver, blockpos.offset(enumfacing)));
      }

      itemstack1 = this.player.inventory.getCurrentItem();
      // A stack used down to zero is removed from the held slot.
      if(itemstack1 != null && itemstack1.stackSize == 0) {
         this.player.inventory.mainInventory[this.player.inventory.currentSlot] = null;
         itemstack1 = null;
      }

      // For a held item with no use duration, the slot gets a fresh copy and the changes are
      // detected with isChangingQuantityOnly set; a full slot update is sent only if the result
      // differs from the stack the client sent.
      if(itemstack1 == null || itemstack1.getUseDuration() == 0) {
         this.player.isChangingQuantityOnly = true;
         this.player.inventory.mainInventory[this.player.inventory.currentSlot] = ItemStack2.copyOrNull(this.player.inventory.mainInventory[this.player.inventory.currentSlot]);
         ItemSlot slot = this.player.activeWatcher.getSlotFromInventory(this.player.inventory, this.player.inventory.currentSlot);
         this.player.activeWatcher.detectAndSendChanges();
         this.player.isChangingQuantityOnly = false;
         if(!ItemStack2.areItemsEqual(this.player.inventory.getCurrentItem(), packetIn.getStack())) {
            this.handleCustomPayloadCheck(new EntityEquipmentPacket(this.player.activeWatcher.windowId, slot.amount, this.player.inventory.getCurrentItem()));
         }
      }

   }

   /**
    * Creative inventory actions, ignored outside creative mode. A negative slot id means dropping
    * the item.
    */
   @Override
   public void handle(EntityEquipmentSlotPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      if(this.player.interactionManager.isCreative()) {
         boolean flag = packetIn.getSlotId() < 0;
         ItemStack2 itemstack = packetIn.getStack();
         CompoundTag nbtbase;
         // If the stack's tag holds a compound (NBT type 10) with the three checked keys, those
         // keys give a block position. The block entity there is written to a new compound, three
         // tags are removed from it, and it is stored back on the stack.
         if(itemstack != null && itemstack.hasTagCompound() && itemstack.getTagCompound().hasKeyOfType(CacheLocalByte.H(WeightedBuilder.decode("")), 10) && (nbtbase = itemstack.getTagCompound().getCompoundTag(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")))).hasKey("") && nbtbase.hasKey("") && nbtbase.hasKey("")) {
            BlockPos2 blockpos = new BlockPos2(nbtbase.getInteger(""), nbtbase.getInteger(""), nbtbase.getInteger(""));
            BlockEntity tileentity = this.player.worldObj.getTileEntity(blockpos);
            if(tileentity != null) {
               CompoundTag nbtbase1 = new CompoundTag();
               String s = WeightedBuilder.decode("");
               tileentity.writeToNBT(nbtbase1);
               nbtbase1.removeTag("");
               nbtbase1.removeTag("");
               nbtbase1.removeTag("");
               itemstack.setTagValue(CacheLocalByte.H(s), nbtbase1);
            }
         }

         // Allowed slots are 1 to 35 plus the hotbar size; with a hotbar of 9 that is 1 to 44. The
         // stack must be null or have an item, a metadata of at least 0 and a size from 1 to 64.
         boolean flag1 = packetIn.getSlotId() >= 1 && packetIn.getSlotId() < 36 + PlayerInventory.getHotbarSize();
         boolean flag2 = itemstack == null || itemstack.getItem() != null;
         boolean flag3 = itemstack == null || itemstack.getMetadata() >= 0 && itemstack.stackSize <= 64 && itemstack.stackSize > 0;
         if(flag1 && flag2 && flag3) {
            if(itemstack == null) {
               this.player.defaultWatcher.putStackInSlot(packetIn.getSlotId(), (ItemStack2)null);
            } else {
               this.player.defaultWatcher.putStackInSlot(packetIn.getSlotId(), itemstack);
            }

            this.player.defaultWatcher.setCanCraft(this.player, true);
         } else if(flag && flag2 && flag3 && this.dropCooldown < 200) {
            this.dropCooldown += 20;
            EntityFishHook entityitem = this.player.dropItem(itemstack, true);
            if(entityitem != null) {
               entityitem.setCreativeDespawnTime();
            }
         }
      }

   }

   @Override
   public void handle(PairBytePacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.markPlayerActive();
      // The button is applied only to the open window, only while that window accepts clicks from
      // this player, and never for spectators.
      if(this.player.activeWatcher.windowId == packetIn.getWindowId() && this.player.activeWatcher.getCanCraft(this.player) && !this.player.isSpectator()) {
         this.player.activeWatcher.enchantItem(this.player, packetIn.getButton());
         this.player.activeWatcher.detectAndSendChanges();
      }

   }

   /**
    * Runs when the connection is lost: it logs the reason, calls the server's aF(), announces the
    * departure to everyone, dismounts and wakes the player, and logs them out. When S() holds and
    * R() is this player's name, the server's u() is also called.
    */
   @Override
   public void visit(Component reason) {
      LOGGER.info(this.player.getName() + CacheLocalByte.H(WeightedBuilder.decode("")) + reason);
      this.server.aF();
      FormattedComponent chatcomponenttranslation = new FormattedComponent(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")), new Object[] {this.player.getDisplayName()});
      Component ichatbasecomponent = chatcomponenttranslation;
      chatcomponenttranslation.getChatStyle().setColor(ScoreComparison.NOTICE);
      this.server.an().sendChatMsg(ichatbasecomponent);
      this.player.mountEntityAndWakeUp();
      this.server.an().playerLoggedOut(this.player);
      if(this.server.S() && this.player.getName().equals(this.server.R())) {
         LOGGER.info(CacheLocalByte.H(WeightedBuilder.decode("")));
         this.server.u();
      }

   }

   /**
    * Receives chat lines that start with the prefix checked in the chat handler, in place of a
    * normal chat broadcast.
    */
   private void broadcastMessage(String message) {
      this.server.O().getEntryIndex(this.player, message);
   }

   @Override
   public void handle(TextPacket3 packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // A player who hides chat gets an error reply; the message is not sent and the player is not
      // marked active.
      if(this.player.getChatVisibility() == ChatVisibility.HIDDEN) {
         FormattedComponent chatcomponenttranslation = new FormattedComponent(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")));
         chatcomponenttranslation.getChatStyle().setColor(ScoreComparison.ERROR);
         this.handleCustomPayloadCheck(new ItemDataPacket(chatcomponenttranslation));
         return;
      }

      this.player.markPlayerActive();
      // normalizeSpace trims the text and turns each run of whitespace into one space before the
      // printable check.
      String s = StringUtils.normalizeSpace(packetIn.getMessage());
      // A single non-printable character disconnects the sender, and nothing from the message is
      // sent.
      for(int i = 0; i < s.length(); ++i) {
         if(!TextSanitizer.isPrintable(s.charAt(i))) {
            this.disconnect(CacheLocalByte.H(WeightedBuilder.decode("")));
            return;
         }
      }

      if(s.startsWith(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")))) {
         this.broadcastMessage(s);
      } else {
         // Ordinary chat is built into a formatted message with the sender's display name and
         // passed to sendChatMsgImpl.
         FormattedComponent chatcomponenttranslation1 = new FormattedComponent(CacheLocalByte.H(WeightedBuilder.decode("")), new Object[] {this.player.getDisplayName(), s});
         this.server.an().sendChatMsgImpl(chatcomponenttranslation1, false);
      }

      // chat spam throttling
      this.chatSpamScore += 20;
      if(this.chatSpamScore > 200 && !this.server.an().canSendCommands(this.player.getGameProfile())) {
         this.disconnect(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")));
      }

   }

   @Override
   public void handle(ScoreboardPacket2 packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.handleClientSettings(packetIn);
   }

   @Override
   public void handle(PacketShortValue packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // Indices from 0 to one below the hotbar size select a slot; anything else is only logged.
      if(packetIn.getValue() >= 0 && packetIn.getValue() < PlayerInventory.getHotbarSize()) {
         this.player.inventory.currentSlot = packetIn.getValue();
         this.player.markPlayerActive();
      } else {
         LOGGER.warn(this.player.getName() + CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
      }

   }

   public PacketConnection getConnection() {
      return this.connection;
   }

   @Override
   public void handle(NamedItemPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // The strings the server's a(...) returns for the packet's name and item are copied into an
      // array and sent back in one packet.
      List list = Lists.newArrayList();
      Iterator iterator = this.server.a(this.player, packetIn.getName(), packetIn.getItem()).iterator();
      while(iterator.hasNext()) {
         String s = (String)iterator.next();
         list.add(s);
      }
      this.player.connection.handleCustomPayloadCheck(new StringArrayPacket((String[])list.toArray(new String[list.size()])));
   }

   @Override
   public void handle(EntityPositionPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // Reach depends on sight: 6 blocks (squared 36) when the player can see the entity, 3 blocks
      // (squared 9) when not.
      Entity2 entity = packetIn.resolve(this.server.a(this.player.dimension));
      this.player.markPlayerActive();
      if(entity != null) {
         boolean flag = this.player.canEntityBeSeen(entity);
         double d0 = 36.0D;
         if(!flag) {
            d0 = 9.0D;
         }
         if(this.player.getDistanceSqToEntity(entity) < d0) {
            if(packetIn.getAction() == PlayerStatus.INTERACT) {
               this.player.interactWith(entity);
            } else if(packetIn.getAction() == PlayerStatus.INTERACT_AT) {
               entity.interactAt(this.player, packetIn.getHitVec());
            } else if(packetIn.getAction() == PlayerStatus.ATTACK) {
               // Attacking a fishing hook, experience orb, arrow or oneself disconnects the
               // player, and then the server's f(...) is called with a message containing their
               // name.
               if(entity instanceof EntityFishHook || entity instanceof ExperienceOrbEntity || entity instanceof ArrowEntity || entity == this.player) {
                  this.disconnect(CacheLocalByte.H(WeightedBuilder.decode("")));
                  this.server.f(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")) + this.player.getName() + CacheLocalByte.H(WeightedBuilder.decode("")));
                  return;
               }

               this.player.attackEntity(entity);
            }

         }
      }
   }

   /**
    * Custom payloads are told apart by channel name. The two book channels decode an item stack
    * from the data; a stack that fails validation throws an IOException, which the catch below
    * logs like any other error.
    */
   @Override
   public void handle(ResourceDataPacket packetIn) {
      String targetName = LabelDecoder.decodeLabelB("");
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      ItemStack2 itemstack2;
      if(CacheLocalByte.H(targetName).equals(packetIn.getName())) {
         PacketBuffer packetbuffer = new PacketBuffer(Unpooled.wrappedBuffer(packetIn.getData()));
         try {
            itemstack2 = packetbuffer.readItemStack();
            if(itemstack2 == null) {
               return;
            }
            if(!WritableBookItem.validatePages(itemstack2.getTagCompound())) {
               throw new IOException(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")));
            }
            ItemStack2 itemstack3 = this.player.inventory.getCurrentItem();
            if(itemstack3 == null) {
               return;
            }
            // Only a writable book held in hand is edited, and only when the payload also holds a
            // writable book; its string list (NBT type 8) is copied onto the held stack.
            if(itemstack2.getItem() == RegistryEntries.writableBook && itemstack2.getItem() == itemstack3.getItem()) {
               itemstack3.setTagValue(CacheLocalByte.H(LabelDecoder.decodeLabelB("")), itemstack2.getTagCompound().getTagList(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), 8));
            }

            return;
         } catch (Exception exception2) {
            LOGGER.error(CacheLocalByte.H(LabelDecoder.decodeLabelB("")), exception2);
            return;
         } finally {
            // Each wrapped buffer is released in finally, so it is freed on the early returns and
            // when decoding fails.
            packetbuffer.release();
         }
      } else if(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")).equals(packetIn.getName())) {
         PacketBuffer packetbuffer1 = new PacketBuffer(Unpooled.wrappedBuffer(packetIn.getData()));
         try {
            itemstack2 = packetbuffer1.readItemStack();
            if(itemstack2 == null) {
               return;
            }
            if(!WrittenBookItem.isValidBookTag(itemstack2.getTagCompound())) {
               throw new IOException(CacheLocalByte.H(LabelDecoder.decodeLabelB("")));
            }
            ItemStack2 itemstack4 = this.player.inventory.getCurrentItem();
            if(itemstack4 == null) {
               return;
            }
            // Signing turns a held writable book into a written book: one tag gets the player's
            // name, another a string from the payload's tag, a third the payload's string list,
            // and then the item is swapped.
            if(itemstack2.getItem() == RegistryEntries.writtenBook && itemstack4.getItem() == RegistryEntries.writableBook) {
               String label3 = LabelDecoder.decodeLabelB("");
               String label = WeightedBuilder.decode("");

               itemstack4.setTagValue(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), new StringTag(this.player.getName()));
               itemstack4.setTagValue(CacheLocalByte.H(label3), new StringTag(itemstack2.getTagCompound().getString(ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")))));
               itemstack4.setTagValue(CacheLocalByte.H(label), itemstack2.getTagCompound().getTagList(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), 8));
               itemstack4.setItem(RegistryEntries.writtenBook);
            }

            return;
         } catch (Exception exception1) {
            LOGGER.error(CacheLocalByte.H(LabelDecoder.decodeLabelB("")), exception1);
            return;
         } finally {
            packetbuffer1.release();
         }
      } else {
         int i;
         if(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")).equals(packetIn.getName())) {
            try {
               // Sets the brewing time from the first int of the data, and only while a brewing
               // stand container is open.
               i = packetIn.getData().readInt();
               Menu container = this.player.activeWatcher;
               if(container instanceof ContainerBrewingStand) {
                  ((ContainerBrewingStand)container).setBrewTime(i);
               }

               return;
            } catch (Exception exception3) {
               LOGGER.error(CacheLocalByte.H(LabelDecoder.decodeLabelB("")), exception3);
               return;
            }
         } else if(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")).equals(packetIn.getName())) {
            // Editing a command block needs the server's aj() to be true, permission level 2 and
            // creative mode; otherwise the player only gets a chat message.
            if(!this.server.aj()) {
               this.player.addChatMessage(new FormattedComponent(CacheLocalByte.H(LabelDecoder.decodeLabelB(""))));
               return;
            }

            if(this.player.canUseCommand(2, "") && this.player.abilities.isCreativeMode) {
               PacketBuffer packetbuffer2 = packetIn.getData();
               String s = null;
               CommandBlockLogic commandblocklogic = null;

               try {
                  // A leading byte of 0 addresses a block entity by three ints and 1 addresses an
                  // entity by id; the command text then takes the remaining bytes, followed by a
                  // boolean.
                  i = packetbuffer2.readByte();
                  if(i == 0) {
                     BlockEntity tileentity = this.player.worldObj.getTileEntity(new BlockPos2(packetbuffer2.readInt(), packetbuffer2.readInt(), packetbuffer2.readInt()));
                     if(tileentity instanceof CommandBlock) {
                        commandblocklogic = ((CommandBlock)tileentity).getCommandLogic();
                     }

                  } else if(i == 1) {
                     Entity2 entity = this.player.worldObj.getEntityByID(packetbuffer2.readInt());
                     if(entity instanceof CommandBlockMinecart) {
                        commandblocklogic = ((CommandBlockMinecart)entity).getCommandBlockLogic();
                     }

                  }

                  s = packetbuffer2.readStringFromBuffer(packetbuffer2.readableBytes());
                  boolean flag = packetbuffer2.readBoolean();
                  if(commandblocklogic != null) {
                     commandblocklogic.setCommand(s);
                     commandblocklogic.setTrackOutput(flag);
                     // Switching output tracking off also clears the last stored output.
                     if(!flag) {
                        commandblocklogic.setLastOutput((Component)null);
                     }

                     commandblocklogic.updateCommand();
                     this.player.addChatMessage(new FormattedComponent(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), new Object[] {s}));
                  }
               } catch (Exception exception) {
                  LOGGER.error(CacheLocalByte.H(LabelDecoder.decodeLabelB("")), exception);
                  return;
               } finally {
                  packetbuffer2.release();
               }

            } else {
               this.player.addChatMessage(new FormattedComponent(ResourcePackEntry.xorTextA(WeightedBuilder.decode(""))));
            }
         } else {
            PacketBuffer packetbuffer3;
            AnvilContainer containerrepair1;
            if(CacheLocalByte.H(LabelDecoder.decodeLabelB("")).equals(packetIn.getName())) {
               // Beacon payloads are ignored unless a beacon container is open. The two ints
               // become properties 1 and 2, and the change is applied only if slot 0 holds a
               // stack, one item of which is consumed.
               if(!(this.player.activeWatcher instanceof BeaconContainer)) {
                  return;
               }
               try {
                  packetbuffer3 = packetIn.getData();
                  int i1 = packetbuffer3.readInt();
                  int j1 = packetbuffer3.readInt();
                  BeaconContainer containerbeacon = (BeaconContainer)this.player.activeWatcher;
                  ItemSlot slot = containerbeacon.getSlot(0);
                  if(slot.hasStack()) {
                     slot.takeStack(1);
                     ItemContainer iinventory = containerbeacon.getTileEntity();
                     iinventory.setProperty(1, i1);
                     iinventory.setProperty(2, j1);
                     iinventory.addToWorld();
                  }

                  return;
               } catch (Exception exception5) {
                  LOGGER.error(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")), exception5);
               }
            } else if(CacheLocalByte.H(LabelDecoder.decodeLabelB("")).equals(packetIn.getName()) && this.player.activeWatcher instanceof AnvilContainer) {
               containerrepair1 = (AnvilContainer)this.player.activeWatcher;
               // An anvil rename with no data or no readable bytes sets an empty name; otherwise
               // formatting is stripped and names longer than 30 characters are ignored, leaving
               // the old name.
               if(packetIn.getData() == null || packetIn.getData().readableBytes() < 1) {
                  containerrepair1.updateItemName("");
                  return;
               }

               String s1 = TextSanitizer.stripFormatting(packetIn.getData().readStringFromBuffer(32767));
               if(s1.length() <= 30) {
                  containerrepair1.updateItemName(s1);
               }
            }
         }
      }

   }

   @Override
   public void handle(PlayerAbilitiesPacket2 packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // Pairs with the rejection branch of the window-click handler: the window is unlocked only
      // when the client confirms the exact action number recorded there, for the open window,
      // while it is locked and the player is not a spectator.
      Short oshort = (Short)this.slotAcks.get(this.player.activeWatcher.windowId);
      if(oshort != null && packetIn.getActionNumber() == oshort.shortValue() && this.player.activeWatcher.windowId == packetIn.getWindowId() && !this.player.activeWatcher.getCanCraft(this.player) && !this.player.isSpectator()) {
         this.player.activeWatcher.setCanCraft(this.player, true);
      }
   }

   @Override
   public void handle(EntityEquipmentPacket2 packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.markPlayerActive();
      if(this.player.activeWatcher.windowId == packetIn.getWindowId() && this.player.activeWatcher.getCanCraft(this.player)) {
         // Spectators never change the container; they are only sent its full contents again.
         if(this.player.isSpectator()) {
            List arraylist = Lists.newArrayList();
            for(int i = 0; i < this.player.activeWatcher.slots.size(); ++i) {
               arraylist.add(((ItemSlot)this.player.activeWatcher.slots.get(i)).getStack());
            }
            this.player.sendContainerAndContentsToPlayer(this.player.activeWatcher, arraylist); //sendContainerAndContentsToPlayer
         } else {
            // slotClick runs on the server, and its result is compared with the item the client
            // says the click produced.
            ItemStack2 itemstack = this.player.activeWatcher.slotClick(packetIn.getSlotId(), packetIn.getUsedButton(), packetIn.getMode(), this.player);
            if(ItemStack2.areItemsEqual(packetIn.getClickedItem(), itemstack)) {
               // On a match, the click is accepted and the changes are sent with
               // isChangingQuantityOnly set, and the held item is refreshed.
               this.player.connection.handleCustomPayloadCheck(new WindowPropertyPacket(packetIn.getWindowId(), packetIn.getActionNumber(), true));
               this.player.isChangingQuantityOnly = true;
               this.player.activeWatcher.detectAndSendChanges();
               this.player.updateHeldItem();
               this.player.isChangingQuantityOnly = false;
            } else {
               // On a mismatch, the action number is stored, the click is rejected, the window
               // stops accepting clicks from this player and all slots are sent again; it unlocks
               // only through the transaction-confirm handler above.
               this.slotAcks.put(this.player.activeWatcher.windowId, Short.valueOf(packetIn.getActionNumber()));
               this.player.connection.handleCustomPayloadCheck(new WindowPropertyPacket(packetIn.getWindowId(), packetIn.getActionNumber(), false));
               this.player.activeWatcher.setCanCraft(this.player, false);
               List arraylist1 = Lists.newArrayList();
               for(int j = 0; j < this.player.activeWatcher.slots.size(); ++j) {
                  arraylist1.add(((ItemSlot)this.player.activeWatcher.slots.get(j)).getStack());
               }
               this.player.sendContainerAndContentsToPlayer(this.player.activeWatcher, arraylist1); //sendContainerAndContentsToPlayer
            }
         }
      }

   }

   @Override
   public void handle(PacketIntPair packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.markPlayerActive();
      // Actions with no case below throw IllegalArgumentException.
      switch(packetIn.getKind()) {
         case START_SNEAKING:
            this.player.setSneaking(true);
            return;
         case STOP_SNEAKING:
            this.player.setSneaking(false);
            return;
         case START_SPRINTING:
            this.player.setSprinting(true);
            return;
         case STOP_SPRINTING:
            this.player.setSprinting(false);
            return;
         case STOP_SLEEPING:
            this.player.wakeUpPlayer(false, true, true);
            // Leaving the bed clears the teleport flag, so movement is ignored until the client
            // reports a position near the stored one.
            this.invalidMove = false;
            return;
         case RIDING_JUMP:
            // Jump power and the inventory screen only apply when the mount is an EntityCat.
            if(this.player.ridingEntity instanceof EntityCat) {
               ((EntityCat)this.player.ridingEntity).setJumpPower(packetIn.getValue());
            }
            return;
         case OPEN_INVENTORY:
            if(this.player.ridingEntity instanceof EntityCat) {
               ((EntityCat)this.player.ridingEntity).openGUI(this.player);
            }
            return;
         default:
            throw new IllegalArgumentException(ResourcePackEntry.xorTextA(WeightedBuilder.decode("")));
      }
   }

   //Ping
   @Override
   public void handle(PacketIntValue packetIn) {
      // Only a reply echoing the current keepAliveId counts; an older id is ignored once tick()
      // has replaced it. Ping is a running average in which the old value weighs three quarters:
      // with a ping of 100 and a sample of 200, (300 + 200) / 4 = 125, using integer division.
      if(packetIn.getValue() == this.keepAliveId) {
         int i = (int)(this.currentTimeMillis() - this.lastKeepAliveTime);
         this.player.ping = (this.player.ping * 3 + i) / 4;
      }

   }

   @Override
   public void handle(PlayerFlagsPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // The flying state follows the packet's isSneaking value, and is never set for a player who
      // is not allowed to fly.
      this.player.abilities.isFlying = packetIn.isSneaking() && this.player.abilities.allowFlying;
   }

   @Override
   public void handle(EntityArmor packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.markPlayerActive();
      ServerWorld worldserver = this.server.a(this.player.dimension);
      BlockPos2 blockpos = packetIn.getPosition();
      // Sign edits apply only to a loaded block holding a sign that is editable and being edited
      // by this player; otherwise the server's f(...) is called with a message containing their
      // name.
      if(worldserver.isBlockLoaded(blockpos)) {
         BlockEntity tileentity = worldserver.getTileEntity(blockpos);
         if(!(tileentity instanceof Sign)) {
            return;
         }
         Sign tileentitysign = (Sign)tileentity;
         if(!tileentitysign.isEditable() || tileentitysign.getEditingPlayer() != this.player) {
            this.server.f(CacheLocalByte.H(WeightedBuilder.decode("")) + this.player.getName() + ResourcePackEntry.xorTextA(LabelDecoder.decodeLabelB("")));
            return;
         }
         // Copies at most 4 lines, limited by both arrays: 6 incoming lines for a 4-line sign copy
         // 4, and 2 incoming lines copy 2 and leave the rest as they were.
         int lineCount = Math.min(Math.min(packetIn.getLines().length, tileentitysign.lines.length), 4);
         System.arraycopy(packetIn.getLines(), 0, tileentitysign.lines, 0, lineCount);
         tileentitysign.addToWorld();
         worldserver.markBlockForUpdate(blockpos);
      }

   }

   @Override
   public void handle(PlayerInputPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      this.player.setEntityActionState(packetIn.getSideways(), packetIn.getForward(), packetIn.isJump(), packetIn.isSneak());
   }

   @Override
   public void handle(UuidPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // Only spectators can teleport this way; the target is taken from the first non-null world
      // in the server's list that resolves the packet's entity.
      if(this.player.isSpectator()) {
         Entity2 entity = null;
         Entity2 entity1;
         for(ServerWorld serverworld : this.server.c) {
            if(serverworld != null && (entity1 = packetIn.getEntity(serverworld)) != null) {
               entity = entity1;
               break;
            }
         }
         if(entity != null) {
            // The player is made to spectate itself and is dismounted before being moved.
            this.player.setSpectatingEntity(this.player);
            this.player.mountEntity((Entity2)null);
            // Crossing worlds: the packet for the new dimension uses the old world's difficulty
            // and terrain type, the player is removed from the old world and revived, and is
            // spawned in the new one only if alive. After that the world, position, time, weather
            // and inventory are synced again.
            if(entity.worldObj != this.player.worldObj) {
               ServerWorld worldserver1 = this.player.getServerWorld();
               ServerWorld worldserver2 = (ServerWorld)entity.worldObj;
               this.player.dimension = entity.dimension;
               this.handleCustomPayloadCheck(new BlockPlacePacket(this.player.dimension, worldserver1.getDifficulty(), worldserver1.getWorldInfo().getTerrainType(), this.player.interactionManager.getGameType()));
               worldserver1.removePlayerEntityDangerously(this.player);
               this.player.isDead = false;
               this.player.setLocationAndAngles(entity.posX, entity.posY, entity.posZ, entity.rotationYaw, entity.rotationPitch);
               if(this.player.isEntityAlive()) {
                  worldserver1.updateEntityWithOptionalForce(this.player, false);
                  worldserver2.spawnEntityInWorld(this.player);
                  worldserver2.updateEntityWithOptionalForce(this.player, false);
               }

               this.player.setWorld(worldserver2);
               this.server.an().preparePlayer(this.player, worldserver1);
               this.player.setPositionAndUpdate(entity.posX, entity.posY, entity.posZ);
               this.player.interactionManager.setWorld(worldserver2);
               this.server.an().updateTimeAndWeatherForPlayer(this.player, worldserver2);
               this.server.an().syncPlayerInventory(this.player);
            } else {
               this.player.setPositionAndUpdate(entity.posX, entity.posY, entity.posZ);
            }
         }
      }
   }

   @Override
   public void handle(EmptyPacket packetIn) {
      PacketUtil.sendWhenReady(packetIn, this, this.player.getServerWorld());
      // Swinging the arm also counts as activity for the idle kick.
      this.player.markPlayerActive();
      this.player.swingItem();
   }
}
