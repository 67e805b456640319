/*
 * Applies packets received during play to the client's world, local player, screens and
 * scoreboard, and sends the replies and acknowledgements the server expects. The connection
 * dispatches each incoming packet to one visit method, and most of these first pass the packet to
 * PacketUtil.sendWhenReady before touching any state. The world field is created by the join
 * handler, rebuilt by the respawn handler when the dimension changes, and cleared by cleanup, so
 * world-based handlers assume a join has already been processed. The player list map, the
 * positionSent flag and the statsReceived flag persist across packets and decide how later packets
 * are handled.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.command.CommandException;
import net.minecraft.realms.DisconnectedRealmsScreen;
import net.minecraft.util.MovementInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientPlayHandler implements PacketVisitor {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Connection that every outgoing packet from this class goes through; it is package-private and
    * is also returned by both getNetworkManager and getNetManager.
    */
   final PacketConnection netManager;
   private final GameProfile gameProfile;
   /**
    * Screen that was open before this session, used only to choose which disconnect screen to
    * show; it may be null, in which case a fresh main menu chain is built.
    */
   private final InteractiveScreen screen;
   GameClient minecraft;
   /**
    * World built by the join and respawn handlers; many handlers dereference it without a null
    * check, so they rely on a join packet having arrived first and on cleanup not having run.
    */
   private WorldClient2 world;
   /**
    * False until the first position packet after a join or dimension change has been applied; that
    * packet then syncs the previous-position fields and closes the loading screen.
    */
   private boolean positionSent;
   /**
    * Player list entries keyed by profile UUID, filled and pruned by the player list handler and
    * read by the spawn-player handler and both getPlayerInfo lookups.
    */
   private final Map playerInfoMap = Maps.newHashMap();
   /**
    * Starts at 20 and is overwritten by the view distance carried in the join packet.
    */
   public int viewDistance = 20;
   /**
    * Stays false until the first statistics packet has been handled, so achievements already held
    * at login do not show unlock toasts.
    */
   private boolean statsReceived = false;
   /**
    * Shared random source for the pickup sound pitch and the particle spread offsets.
    */
   private final Random random = new Random();

   public ClientPlayHandler(GameClient minecraft, InteractiveScreen screen, PacketConnection netManager, GameProfile gameProfile) {
      this.minecraft = minecraft;
      this.screen = screen;
      this.netManager = netManager;
      this.gameProfile = gameProfile;
   }

   @Override
   public void visit(EffectPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      TitleAction type = packet.getType();
      String title = null;
      String subtitle = null;
      String text = packet.getMessage() != null?packet.getMessage().getFormattedText():"";
      // TITLE and SUBTITLE each fill only their own text and leave the other null before the
      // common setTitles call below; RESET clears both texts with -1 timings, resets the times and
      // returns early; any other type reaches setTitles with both texts null and only the fade and
      // display times.
      switch(type) {
      case TITLE:
         title = text;
         break;
      case SUBTITLE:
         subtitle = text;
         break;
      case RESET:
         this.minecraft.ingameGui.setTitles("", "", -1, -1, -1);
         this.minecraft.ingameGui.resetTitleTimes();
         return;
      default:
         break;
      }

      this.minecraft.ingameGui.setTitles(title, subtitle, packet.getFadeIn(), packet.getDisplayTime(), packet.getFadeOut());
   }

   @Override
   public void visit(MapDataPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The map data is fetched or created for the packet's id first, then the packet writes its
      // contents into it, and only then is the texture refreshed, so the renderer always sees the
      // updated data.
      MapData mapData = FilledMapItem.loadMapData(packet.getMapId(), this.minecraft.world);
      packet.applyTo(mapData);
      this.minecraft.entityRenderer.getMapRenderer().updateTexture(mapData);
   }

   @Override
   public void visit(ContainerSlotPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The player resolved from the current world by the packet is put to sleep at the packet's
      // bed position.
      packet.getPlayer(this.world).trySleep(packet.getBedPosition());
   }

   @Override
   public void visit(S35PacketUpdateTileEntity packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      if(this.minecraft.world.isBlockLoaded(packet.getPos())) {
         BlockEntity blockEntity = this.minecraft.world.getTileEntity(packet.getPos());
         // Data is read only when the block is loaded and the existing block entity matches the
         // class paired with the action number; a mismatch or an action outside 1 to 6 leaves the
         // block entity untouched.
         int action = packet.getAction();
         // the action number tells which kind of block entity the data belongs to
         if(action == 1 && blockEntity instanceof SyncedTile || action == 2 && blockEntity instanceof CommandBlock
               || action == 3 && blockEntity instanceof TileEntityBeacon || action == 4 && blockEntity instanceof SkullTileEntity || action == 5 && blockEntity instanceof BlockStateTile
               || action == 6 && blockEntity instanceof TileEntityBanner) {
            blockEntity.readFromNBT(packet.getNbt());
         }
      }

   }

   @Override
   public void visit(MapChunkBulkPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);

      // Each entry in the bulk packet is treated as a complete chunk: it is loaded, filled with
      // its data and section bitmask, and redrawn.
      for(int index = 0; index < packet.getChunkCount(); ++index) {
         int chunkX = packet.getChunkX(index);
         int chunkZ = packet.getChunkZ(index);
         this.world.loadChunk(chunkX, chunkZ, true);
         // Shifting by 4 turns a chunk coordinate into its first block coordinate, so chunk 3
         // covers blocks 48 to 63 on that axis, over heights 0 to 256.
         this.world.invalidateBlockReceiveRegion(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 256, (chunkZ << 4) + 15);
         Chunk chunk = this.world.getChunk(chunkX, chunkZ);
         // Filling happens after the receive region is invalidated and before the render update,
         // so the redraw covers the new data.
         chunk.fillChunk(packet.getChunkData(index), packet.getPrimaryBitmask(index), true);
         this.world.markBlockRangeForRenderUpdate(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 256, (chunkZ << 4) + 15);
         // Relight checks are reset only for chunks in a world whose provider is not an
         // OverworldProvider.
         if(!(this.world.provider instanceof OverworldProvider)) {
            chunk.resetRelightChecks();
         }
      }

   }

   @Override
   public void visit(IntArrayPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);

      // Every listed entity id is removed from the current world, one call per id.
      for(int index = 0; index < packet.getEntityIds().length; ++index) {
         this.world.removeEntityFromWorld(packet.getEntityIds()[index]);
      }

   }

   @Override
   public void visit(BlockPlacePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // A new world is built only when the target dimension differs from the player's current one;
      // a respawn into the same dimension keeps the loaded world.
      if(packet.getDimension() != this.minecraft.player.dimension) {
         this.positionSent = false;
         Scoreboard scoreboard = this.world.getScoreboard();
         // The seed is 0, the game type and world type come from the packet, and the hardcore flag
         // is taken from the world being replaced.
         this.world = new WorldClient2(this, new SpawnConfig(0L, packet.getGameType(), false, this.minecraft.world.getWorldInfo().isHardcore(), packet.getWorldType()), packet.getDimension(), packet.getDifficulty(), this.minecraft.profiler);
         // The scoreboard is moved from the old world to the new one so teams and objectives
         // survive the change.
         this.world.setScoreboard(scoreboard);
         // Loading the new world comes before the dimension is stored and the connecting screen is
         // shown; positionSent was cleared above so the next position packet closes that screen.
         this.minecraft.loadWorld(this.world);
         this.minecraft.player.dimension = packet.getDimension();
         this.minecraft.displayScreen(new ConnectingScreen2(this));
      }

      // The dimension and game type are applied on every respawn packet, whether or not the world
      // was rebuilt.
      this.minecraft.setDimension(packet.getDimension());
      this.minecraft.playerController.setGameType(packet.getGameType());
   }

   @Override
   public void visit(EntityEquipmentPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      // Window id -1 targets the stack held on the cursor rather than any container slot.
      if(packet.getWindowId() == -1) {
         player.inventory.setItemStack(packet.getStack());
      } else {
         // Set when the creative screen is open on a tab other than building blocks; in that case
         // updates for window 0 outside slots 36 to 44 are ignored.
         boolean otherCreativeTab = false;
         if(this.minecraft.currentScreen instanceof CreativeScreen) {
            CreativeScreen creativeScreen = (CreativeScreen)this.minecraft.currentScreen;
            otherCreativeTab = creativeScreen.getSelectedTabIndex() != CreativeTab.tabBuildingBlocks.getIndex();
         }

         // Slots 36 to 44 of window 0 are always written into the default container; other windows
         // are written only when they match the open container's id, and window 0 only when the
         // creative screen is not on another tab.
         if(packet.getWindowId() == 0 && packet.getSlot() >= 36 && packet.getSlot() < 45) {
            ItemStack2 current = player.defaultWatcher.getSlot(packet.getSlot()).getStack();
            // The cooldown of 5 is set only when a stack arrives in a slot that was empty or held
            // fewer items, e.g. 3 to 5 items, not 5 to 3.
            if(packet.getStack() != null && (current == null || current.stackSize < packet.getStack().stackSize)) {
               packet.getStack().cooldown = 5;
            }

            player.defaultWatcher.putStackInSlot(packet.getSlot(), packet.getStack());
         } else if(packet.getWindowId() == player.activeWatcher.windowId && (packet.getWindowId() != 0 || !otherCreativeTab)) {
            player.activeWatcher.putStackInSlot(packet.getSlot(), packet.getStack());
         }
      }

   }

   @Override
   public void visit(EntityStatePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The player controller is replaced before the world is created, so the game type can be
      // applied to it further down.
      this.minecraft.playerController = new PlayerController(this.minecraft, this);
      // The join world uses seed 0 and the game type, hardcore flag, world type, dimension and
      // difficulty from the packet.
      this.world = new WorldClient2(this, new SpawnConfig(0L, packet.getGameType(), false, packet.isHardcore(), packet.getWorldType()), packet.getDimension(), packet.getDifficulty(), this.minecraft.profiler);
      this.minecraft.settings.graphicsMode = packet.getDifficulty();
      this.minecraft.loadWorld(this.world);
      this.minecraft.player.dimension = packet.getDimension();
      this.minecraft.displayScreen(new ConnectingScreen2(this));
      this.minecraft.player.setEntityId(packet.getEntityId());
      // Later code reads this public field for the server's view distance.
      this.viewDistance = packet.getViewDistance();
      this.minecraft.player.setReducedDebug(packet.isReducedDebugInfo());
      this.minecraft.playerController.setGameType(packet.getGameType());
      // Once the world and player are set up, the client settings are sent, followed by a custom
      // payload carrying the client mod name written as a string.
      this.minecraft.settings.notifyServer();
      this.netManager.sendPacket(new ResourceDataPacket(MovementInput.e(bsq.H("")), (new PacketBuffer(Unpooled.buffer())).writeString(ClientBrandRetriever.getClientModName())));
   }

   @Override
   public void visit(PositionPacket2 packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      Entity2 vehicle = this.world.getEntityById(packet.getVehicleEntityId());
      // Leash value 0 mounts the entity onto the vehicle; value 1 attaches or clears a leash, and
      // only for EntityLivingBase3 entities.
      if(packet.getLeash() == 0) {
         boolean mounted = false;
         if(packet.getEntityId() == this.minecraft.player.getEntityId()) {
            entity = this.minecraft.player;
            // When the local player is the rider, a boat vehicle is marked not empty; when another
            // entity is the rider, a boat vehicle is marked empty.
            if(vehicle instanceof BoatEntity) {
               ((BoatEntity)vehicle).setEmpty(false);
            }

            // True only when the local player was riding nothing and the vehicle exists, meaning
            // this packet starts a ride rather than changing or ending one.
            mounted = entity.ridingEntity == null && vehicle != null;
         } else if(vehicle instanceof BoatEntity) {
            ((BoatEntity)vehicle).setEmpty(true);
         }

         // An unknown rider id ends the handler here, after any boat flag has already been
         // updated.
         if(entity == null) {
            return;
         }

         entity.mountEntity(vehicle);
         if(mounted) {
            PackConfig settings = this.minecraft.settings;

            // The overlay message includes the name of the key currently bound to sneak.
            this.minecraft.ingameGui.setOverlayMessage(LocalizedText.format(CommandException.e(cma.e("")), PackConfig.keyCodeToName(settings.keySneak.getKeyCode())), false);
         }
      } else if(packet.getLeash() == 1 && entity instanceof EntityLivingBase3) {
         // A null holder, e.g. an id that is not loaded, clears the leash instead of setting it.
         if(vehicle != null) {
            ((EntityLivingBase3)entity).setLeashedTo(vehicle, false);
         } else {
            ((EntityLivingBase3)entity).clearLeashed(false, false);
         }
      }

   }

   @Override
   public void visit(ExplosionPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The explosion is built with no exploding entity and the affected block list from the
      // packet, and playExplosion(true) runs its client-side effects.
      Explosion2 explosion = new Explosion2(this.minecraft.world, null, packet.getX(), packet.getY(), packet.getZ(), packet.getStrength(), packet.getAffectedBlocks());
      explosion.playExplosion(true);
      // Knockback is added to the player's current motion rather than replacing it, e.g. motionX
      // 0.2 plus 0.5 gives 0.7.
      this.minecraft.player.motionX += (double)packet.getMotionX();
      this.minecraft.player.motionY += (double)packet.getMotionY();
      this.minecraft.player.motionZ += (double)packet.getMotionZ();
   }

   /**
    * Returns the live values view of the map, so it reflects later list changes and has no defined
    * order.
    */
   public Collection getPlayerInfos() {
      return this.playerInfoMap.values();
   }

   @Override
   public void visit(BlockChangePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The block state is written straight into the client world at the given position.
      this.world.setBlockStateClient(packet.getPos(), packet.getState());
   }

   @Override
   public void visit(PositionPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      double x = packet.getX();
      double y = packet.getY();
      double z = packet.getZ();
      float yaw = packet.getYaw();
      float pitch = packet.getPitch();
      // A relative flag adds the player's current coordinate, e.g. x 2.0 with posX 100.0 gives
      // 102.0, and keeps momentum; an absolute coordinate resets motion on that axis to zero.
      if(packet.getFlags().contains(RelativeFlag.X)) {
         x += player.posX;
      } else {
         player.motionX = 0.0D;
      }

      if(packet.getFlags().contains(RelativeFlag.Y)) {
         y += player.posY;
      } else {
         player.motionY = 0.0D;
      }

      if(packet.getFlags().contains(RelativeFlag.Z)) {
         z += player.posZ;
      } else {
         player.motionZ = 0.0D;
      }

      // Pitch and yaw can also be relative, but turning does not affect motion, so nothing is
      // reset when they are absolute.
      if(packet.getFlags().contains(RelativeFlag.PITCH)) {
         pitch += player.rotationPitch;
      }

      if(packet.getFlags().contains(RelativeFlag.YAW)) {
         yaw += player.rotationYaw;
      }

      player.setPositionAndRotation(x, y, z, yaw, pitch);
      // The reply echoes the position just applied, using the bottom of the bounding box as Y,
      // with the on-ground flag false.
      this.netManager.sendPacket(new FullLookPacket(player.posX, player.getEntityBoundingBox().minY, player.posZ, player.rotationYaw, player.rotationPitch, false));
      // Only the first position after a join or dimension change syncs the previous X, Y and Z and
      // closes the connecting screen by displaying null.
      if(!this.positionSent) {
         this.minecraft.player.prevPosX = this.minecraft.player.posX;
         this.minecraft.player.prevPosY = this.minecraft.player.posY;
         ((ClientPlayerEntity)this.minecraft.player).prevPosZ = ((ClientPlayerEntity)this.minecraft.player).posZ;
         this.positionSent = true;
         this.minecraft.displayScreen((InteractiveScreen)null);
      }

   }

   @Override
   public void visit(LongPairPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Both the total world time and the time of day are overwritten from the packet.
      this.minecraft.world.setTotalWorldTime(packet.getTotalTime());
      this.minecraft.world.setWorldTime(packet.getWorldTime());
   }

   @Override
   public void visit(CustomPayloadPacket2 packet) {
      // The channel names are built at run time and compared against the packet's channel; only
      // the first matching branch runs.
      String encoded = bsq.H("");
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      if(CommandException.e(encoded).equals(packet.getChannel())) {
         PacketBuffer buffer = packet.getData();

         try {
            // The buffer starts with a window id; offers are applied only if the open screen is a
            // BookViewGui for the same window as the active container.
            int windowId = buffer.readInt();
            InteractiveScreen current = this.minecraft.currentScreen;
            if(current != null && current instanceof BookViewGui && windowId == this.minecraft.player.activeWatcher.windowId) {
               ((BookViewGui)current).getMerchant().setRecipes(MerchantOfferList.readFromBuffer(buffer));
            }
         } catch (IOException e) {
            // A read failure is logged and the offers are left unchanged.
            LOGGER.error(MovementInput.e(cma.e("")), e);
         } finally {
            // The buffer is released in finally so it is freed whether the read succeeds or
            // throws.
            buffer.release();
         }
      } else if(CommandException.e(bsq.H("")).equals(packet.getChannel())) {
         // Reads a string of at most 32767 characters and stores it as the player's client brand.
         this.minecraft.player.setClientBrand(packet.getData().readString(32767));
      } else if(MovementInput.e(cma.e("")).equals(packet.getChannel())) {
         ItemStack2 held = this.minecraft.player.getHeldItem();
         // The book screen opens only when the held item is a written book, passed with false as
         // its last argument.
         if(held != null && held.getItem() == RegistryEntries.WRITTEN_BOOK) {
            this.minecraft.displayScreen(new BookEditScreen(this.minecraft.player, held, false));
         }
      }

   }

   @Override
   public void visit(ExperiencePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      int state = packet.getState();
      float value = packet.getValue();
      // Adding 0.5 before flooring rounds to the nearest integer, e.g. 2.4 gives 2 and 2.6 gives
      // 3; only state 3 uses it, as a game type id.
      int gameType = MathHelper2.floorDoubleToInt(value + 0.5F);
      // A chat message is shown only for states that index a non-null entry of MESSAGE_KEYS; other
      // states do their work without one.
      if(state >= 0 && state < ExperiencePacket.MESSAGE_KEYS.length && ExperiencePacket.MESSAGE_KEYS[state] != null) {
         player.addChatComponentMessage(new FormattedComponent(ExperiencePacket.MESSAGE_KEYS[state]));
      }

      // States 1 and 2 set the raining flag and reset rain strength to 0.0 and 1.0 respectively;
      // states 7 and 8 later set rain and thunder strength to the exact value.
      if(state == 1) {
         this.world.getWorldInfo().setRaining(true);
         this.world.setRainStrength(0.0F);
      } else if(state == 2) {
         this.world.getWorldInfo().setRaining(false);
         this.world.setRainStrength(1.0F);
      } else if(state == 3) {
         this.minecraft.playerController.setGameType(ChatComponent.byId(gameType));
      } else if(state == 4) {
         this.minecraft.displayScreen(new CreditsScreen());
      } else if(state == 5) {
         PackConfig settings = this.minecraft.settings;
         // Under state 5, value 0 opens the win screen and 101 to 103 print chat lines built with
         // the names of the bound movement, jump or inventory keys; any other value does nothing.
         if(value == 0.0F) {
            this.minecraft.displayScreen(new WinScreen());
         } else if(value == 101.0F) {
            this.minecraft.ingameGui.getChatGui().printChatMessage(new FormattedComponent(MovementInput.e(bsq.H("")), PackConfig.keyCodeToName(settings.keyForward.getKeyCode()), PackConfig.keyCodeToName(settings.keyLeft.getKeyCode()), PackConfig.keyCodeToName(settings.keyBack.getKeyCode()), PackConfig.keyCodeToName(settings.keyRight.getKeyCode())));
         } else if(value == 102.0F) {
            this.minecraft.ingameGui.getChatGui().printChatMessage(new FormattedComponent(CommandException.e(cma.e("")), PackConfig.keyCodeToName(settings.keyJump.getKeyCode())));
         } else if(value == 103.0F) {
            this.minecraft.ingameGui.getChatGui().printChatMessage(new FormattedComponent(MovementInput.e(bsq.H("")), PackConfig.keyCodeToName(settings.keyInventory.getKeyCode())));
         }
      } else if(state == 6) {
         // The sound plays at the player's eye height with volume 0.18 and pitch 0.45.
         this.world.playSound(player.posX, player.posY + player.getEyeHeight(), player.posZ, CommandException.e(cma.e("")), 0.18F, 0.45F, false);
      } else if(state == 7) {
         this.world.setRainStrength(value);
      } else if(state == 8) {
         this.world.setThunderStrength(value);
      } else if(state == 10) {
         // State 10 spawns a particle at the player's feet with no motion and plays a sound there
         // at full volume and pitch; states 0 and 9 and any others do nothing here.
         this.world.spawnParticle(EnumParticleTypes.MOB_APPEARANCE, player.posX, player.posY, player.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
         this.world.playSound(player.posX, player.posY, player.posZ, MovementInput.e(bsq.H("")), 1.0F, 1.0F, false);
      }

   }

   @Override
   public void visit(StatisticsPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      boolean achievementSeen = false;

      Map.Entry entry;
      // The stored value is written in the loop's update clause, after the body, so readStat in
      // the body still sees the value from before this packet.
      for(Iterator iterator = packet.getStats().entrySet().iterator(); iterator.hasNext(); this.minecraft.player.getStatFileWriter().setStatValue(this.minecraft.player, (StatBase)entry.getKey(), ((Integer)entry.getValue()).intValue())) {
         entry = (Map.Entry)iterator.next();
         StatBase stat = (StatBase)entry.getKey();
         int value = ((Integer)entry.getValue()).intValue();
         if(stat.isAchievement() && value > 0) {
            // A toast appears only for an achievement whose stored value was 0 and only after the
            // first statistics packet, so a value going from 0 to 1 later in the session is
            // announced.
            if(this.statsReceived && this.minecraft.player.getStatFileWriter().readStat(stat) == 0) {
               Achievement achievement = (Achievement)stat;
               this.minecraft.achievementToast.showUnlocked(achievement);
               this.minecraft.getStream().onEvent(new BorderDescriptor(achievement), 0L);
               // Getting the open-inventory achievement turns off the inventory hint and saves the
               // options so it stays off.
               if(stat == AchievementList.OPEN_INVENTORY) {
                  this.minecraft.settings.showInventoryHint = false;
                  this.minecraft.settings.saveOptions();
               }
            }

            achievementSeen = true;
         }
      }

      // On the first statistics packet, the inventory hint shows only when no achievement had a
      // positive value and the hint option is still on.
      if(!this.statsReceived && !achievementSeen && this.minecraft.settings.showInventoryHint) {
         this.minecraft.achievementToast.showHint(AchievementList.OPEN_INVENTORY);
      }

      this.statsReceived = true;
      // A ModeLabels screen that is already open is refreshed so it shows the new values.
      if(this.minecraft.currentScreen instanceof ModeLabels) {
         ((ModeLabels)this.minecraft.currentScreen).refresh();
      }

   }

   @Override
   public void visit(SpawnObjectPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Positions are divided by 32, e.g. 1600 becomes 50.0; angles map 256 steps onto 360
      // degrees, e.g. 64 becomes 90.0.
      double x = packet.getX() / 32.0D;
      double y = packet.getY() / 32.0D;
      double z = packet.getZ() / 32.0D;
      float yaw = packet.getYaw() * 360 / 256.0F;
      float pitch = packet.getPitch() * 360 / 256.0F;
      // The profile comes from the player list, so the UUID must already have been added by a
      // player list packet; the result is dereferenced without a check.
      RemotePlayer player = new RemotePlayer(this.minecraft.world, this.getPlayerInfo(packet.getPlayerUuid()).getGameProfile());
      // The previous, last-tick and server positions all keep the packet's undivided integers.
      player.prevPosX = player.lastTickPosX = player.serverPosX = packet.getX();
      player.prevPosY = player.lastTickPosY = player.serverPosY = packet.getY();
      player.prevPosZ = player.lastTickPosZ = player.serverPosZ = packet.getZ();
      int currentItem = packet.getCurrentItem();
      // An item id of 0 leaves the selected slot empty; any other id becomes a single item with
      // metadata 0.
      if(currentItem == 0) {
         player.inventory.mainInventory[player.inventory.currentSlot] = null;
      } else {
         player.inventory.mainInventory[player.inventory.currentSlot] = new ItemStack2(Block2.getItemById(currentItem), 1, 0);
      }

      player.setPositionAndRotation(x, y, z, yaw, pitch);
      // The player is added to the world under the packet's entity id before the watched data is
      // applied.
      this.world.addEntityToWorld(packet.getEntityId(), player);
      List watched = packet.getWatchedObjects();
      if(watched != null) {
         player.getDataWatcher().updateWatchedObjects(watched);
      }

   }

   @Override
   public void visit(EntityStatusPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      if(entity != null) {
         // Types 0 swing the item, 1 plays the hurt animation, 2 wakes a player, and 4 and 5 emit
         // critical particles; type 3 and other values do nothing.
         if(packet.getAnimationType() == 0) {
            // Types 0 and 2 cast without checking, so they expect a living entity and a player
            // respectively.
            EntityLivingBase2 living = (EntityLivingBase2)entity;
            living.swingItem();
         } else if(packet.getAnimationType() == 1) {
            entity.performHurtAnimation();
         } else if(packet.getAnimationType() == 2) {
            PlayerEntity player = (PlayerEntity)entity;
            player.wakeUpPlayer(false, false, false);
         } else if(packet.getAnimationType() == 4) {
            this.minecraft.effectRenderer.emitParticleAtEntity(entity, EnumParticleTypes.CRIT);
         } else if(packet.getAnimationType() == 5) {
            this.minecraft.effectRenderer.emitParticleAtEntity(entity, EnumParticleTypes.MAGIC_CRIT);
         }

      }
   }

   @Override
   public void visit(VehicleSpawnPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      double x = packet.getX() / 32.0D;
      double y = packet.getY() / 32.0D;
      double z = packet.getZ() / 32.0D;
      Entity2 entity = null;
      // Only type 1 produces an entity, a lightning bolt; any other type is ignored.
      if(packet.getType() == 1) {
         entity = new LightningBolt(this.world, x, y, z);
      }

      if(entity != null) {
         entity.serverPosX = packet.getX();
         entity.serverPosY = packet.getY();
         entity.serverPosZ = packet.getZ();
         entity.rotationYaw = 0.0F;
         entity.rotationPitch = 0.0F;
         entity.setEntityId(packet.getEntityId());
         // The bolt is registered as a weather effect instead of through addEntityToWorld, after
         // its id and server position are set.
         this.world.addWeatherEffect(entity);
      }

   }

   @Override
   public void visit(ItemArrayPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      // Window 0 always updates the default container; any other id updates the open container
      // only if its window id matches.
      if(packet.getWindowId() == 0) {
         player.defaultWatcher.putStacksInSlots(packet.getItems());
      } else if(packet.getWindowId() == player.activeWatcher.windowId) {
         player.activeWatcher.putStacksInSlots(packet.getItems());
      }

   }

   @Override
   public void visit(BlockActionPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The block event is queued on the client world with the block and both data values from the
      // packet.
      this.minecraft.world.addBlockEvent(packet.getPos(), packet.getBlock(), packet.getData1(), packet.getData2());
   }

   @Override
   public void visit(ServerInfoPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The painting is placed at the packet's position and facing with the packet's title, then
      // added under the packet's entity id.
      Painting painting = new Painting(this.world, packet.getPos(), packet.getFacing(), packet.getTitle());
      this.world.addEntityToWorld(packet.getEntityId(), painting);
   }

   @Override
   public void visit(HandPacket packet) {
      // Unlike most handlers here, this one does not call PacketUtil.sendWhenReady first; a header
      // or footer whose formatted text is empty is stored as null.
      this.minecraft.ingameGui.getPlayerList().setHeader(packet.getHeader().getFormattedText().length() == 0?null:packet.getHeader());
      this.minecraft.ingameGui.getPlayerList().setFooter(packet.getFooter().getFormattedText().length() == 0?null:packet.getFooter());
   }

   @Override
   public void visit(BlockBreakAnimationPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The breaker id identifies which break progress entry is updated at that position.
      this.minecraft.world.sendBlockBreakProgress(packet.getBreakerId(), packet.getPos(), packet.getProgress());
   }

   @Override
   public void visit(PlayerListPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Iterator iterator = packet.getEntries().iterator();

      while(iterator.hasNext()) {
         PlayerListEntry entry = (PlayerListEntry)iterator.next();
         // REMOVE_PLAYER deletes the entry by UUID; every other action looks up the existing entry
         // first.
         if(packet.getAction() == PlayerListAction.REMOVE_PLAYER) {
            this.playerInfoMap.remove(entry.getProfile().getId());
         } else {
            NetworkPlayerInfo2 info = (NetworkPlayerInfo2)this.playerInfoMap.get(entry.getProfile().getId());
            // ADD_PLAYER always builds a new entry and replaces any existing one with the same
            // UUID, then sets its game mode and latency below.
            if(packet.getAction() == PlayerListAction.ADD_PLAYER) {
               info = new NetworkPlayerInfo2(entry);
               this.playerInfoMap.put(info.getGameProfile().getId(), info);
            }

            // Update actions for a UUID that was never added find no entry and are skipped.
            if(info != null) {
               switch(packet.getAction()) {
               case ADD_PLAYER:
                  info.setGameMode(entry.getGameMode());
                  info.setResponseTime(entry.getLatency());
                  break;
               case UPDATE_GAME_MODE:
                  info.setGameMode(entry.getGameMode());
                  break;
               case UPDATE_PING:
                  info.setResponseTime(entry.getLatency());
                  break;
               case UPDATE_DISPLAY_NAME:
                  info.setDisplayName(entry.getDisplayName());
                  break;
               default:
                  break;
               }
            }
         }
      }

   }

   @Override
   public void visit(TextPacket2 packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Scoreboard scoreboard = this.world.getScoreboard();
      // An empty objective name clears the display slot; otherwise the objective looked up by name
      // is placed in it.
      if(packet.getObjectiveName().length() == 0) {
         scoreboard.setObjectiveInDisplaySlot(packet.getPosition(), null);
      } else {
         ScoreCriteria objective = scoreboard.getObjective(packet.getObjectiveName());
         scoreboard.setObjectiveInDisplaySlot(packet.getPosition(), objective);
      }

   }

   @Override
   public void visit(EntityEffectPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = packet.getEntity(this.world);
      if(entity != null) {
         // The packet's data is applied only when the entity resolves in the current world.
         entity.readClientData(packet.getData());
      }

   }

   @Override
   public void visit(IntPairPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 collected = this.world.getEntityById(packet.getCollectedEntityId());
      // The collector is cast to a living entity without a check; when its id is unknown the local
      // player is used as the collector.
      EntityLivingBase2 collector = (EntityLivingBase2)this.world.getEntityById(packet.getCollectorEntityId());
      if(collector == null) {
         collector = this.minecraft.player;
      }

      if(collected != null) {
         if(collected instanceof ExperienceOrbEntity) {
            // The pitch is ((a - b) * 0.7 + 1) * 2 with a and b in [0, 1), so it falls between 0.6
            // and 3.4; orbs and other items use different sound names.
            this.world.playSoundAtEntity(collected, MovementInput.e(bsq.H("")), 0.2F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
         } else {
            this.world.playSoundAtEntity(collected, CommandException.e(cma.e("")), 0.2F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
         }

         // The trail particle is created from the collected entity before it is removed from the
         // world on the next line.
         this.minecraft.effectRenderer.addParticle(new ParticleEntityTrail(this.world, collected, collector, 0.5F));
         this.world.removeEntityFromWorld(packet.getCollectedEntityId());
      }

   }

   @Override
   public void visit(ParticlePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // A count of 0 spawns one particle at the exact position, using speed times each offset as
      // its velocity, e.g. speed 0.5 and offsetX 2.0 give 1.0.
      if(packet.getCount() == 0) {
         double speedX = packet.getSpeed() * packet.getOffsetX();
         double speedY = packet.getSpeed() * packet.getOffsetY();
         double speedZ = packet.getSpeed() * packet.getOffsetZ();

         try {
            this.world.spawnParticleRanged(packet.getParticleType(), packet.isLongDistance(), packet.getX(), packet.getY(), packet.getZ(), speedX, speedY, speedZ, packet.getArguments());
         } catch (Throwable e) {
            LOGGER.warn(CommandException.e(cma.e("")) + packet.getParticleType());
         }

      } else {
         // With a positive count, each particle gets a Gaussian offset scaled by the packet
         // offsets and a Gaussian velocity scaled by the speed.
         for(int index = 0; index < packet.getCount(); ++index) {
            double offsetX = this.random.nextGaussian() * packet.getOffsetX();
            double offsetY = this.random.nextGaussian() * packet.getOffsetY();
            double offsetZ = this.random.nextGaussian() * packet.getOffsetZ();
            double speedX = this.random.nextGaussian() * packet.getSpeed();
            double speedY = this.random.nextGaussian() * packet.getSpeed();
            double speedZ = this.random.nextGaussian() * packet.getSpeed();

            try {
               this.world.spawnParticleRanged(packet.getParticleType(), packet.isLongDistance(), packet.getX() + offsetX, packet.getY() + offsetY, packet.getZ() + offsetZ, speedX, speedY, speedZ, packet.getArguments());
            } catch (Throwable e) {
               LOGGER.warn(MovementInput.e(bsq.H("")) + packet.getParticleType());
               // The first failure logs and stops the loop, so the remaining particles of this
               // packet are not spawned.
               return;
            }
         }

      }
   }

   @Override
   public void visit(ListPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      // Watched values are applied only when the entity exists and the packet actually carries a
      // list.
      if(entity != null && packet.getWatchedObjects() != null) {
         entity.getDataWatcher().updateWatchedObjects(packet.getWatchedObjects());
      }

   }

   @Override
   public void visit(ItemStackPacket2 packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      if(entity != null) {
         // The stack is placed into the given equipment slot of the entity if it is loaded.
         entity.setEquipment(packet.getSlot(), packet.getItemStack());
      }

   }

   @Override
   public void visit(AttributeUpdatePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      if(entity != null) {
         // Attributes can belong only to living entities, so an update for any other entity type
         // throws IllegalStateException.
         if(!(entity instanceof EntityLivingBase2)) {
            throw new IllegalStateException(MovementInput.e(bsq.H("")) + entity + CommandException.e(cma.e("")));
         } else {
            AbstractAttributeMap attributes = ((EntityLivingBase2)entity).getAttributeMap();
            Iterator iterator = packet.getSnapshots().iterator();

            while(iterator.hasNext()) {
               AttributeSnapshot snapshot = (AttributeSnapshot)iterator.next();
               AttributeMap attribute = attributes.getAttributeByName(snapshot.getName());
               if(attribute == null) {
                  // An unknown attribute name is registered with default 0.0, a minimum of the
                  // smallest positive normal double and a maximum of Double.MAX_VALUE.
                  attribute = attributes.registerAttribute(new RangedAttribute(null, snapshot.getName(), 0.0D, 2.2250738585072014E-308D, Double.MAX_VALUE));
               }

               // The base value is set, then every modifier is cleared and the packet's list
               // re-applied, so the attribute ends up with exactly the packet's modifiers.
               attribute.setBaseValue(snapshot.getBaseValue());
               attribute.removeAllModifiers();
               Iterator modifiers = snapshot.getModifiers().iterator();

               while(modifiers.hasNext()) {
                  AttributeModifier2 modifier = (AttributeModifier2)modifiers.next();
                  attribute.applyModifier(modifier);
               }
            }

         }
      }
   }

   /**
    * Hands the packet to the connection; send below is another way in to this method.
    */
   public void sendPacket(Packet2 packet) {
      this.netManager.sendPacket(packet);
   }

   @Override
   public void visit(Component reason) {
      // The world is unloaded before the disconnect screen appears; the handler for
      // ServerInfoScreen parents wraps its inner screen, any other parent is returned to, and a
      // null parent gets a new server list over a new main menu.
      this.minecraft.loadWorld((WorldClient2)null);
      if(this.screen != null) {
         if(this.screen instanceof ServerInfoScreen) {
            this.minecraft.displayScreen((new DisconnectedRealmsScreen(((ServerInfoScreen)this.screen).getRealmsScreen(), CommandException.e(cma.e("")), reason)).getProxy());
         } else {
            this.minecraft.displayScreen(new DisconnectScreen(this.screen, MovementInput.e(bsq.H("")), reason));
         }
      } else {
         this.minecraft.displayScreen(new DisconnectScreen(new ServerSelectionScreen(new MainMenuScreen()), CommandException.e(cma.e("")), reason));
      }

   }

   /**
    * Returns null for a UUID with no player list entry.
    */
   public NetworkPlayerInfo2 getPlayerInfo(UUID id) {
      return (NetworkPlayerInfo2)this.playerInfoMap.get(id);
   }

   /**
    * Scans the entries until a profile name equals the argument exactly, case-sensitive, and
    * returns null when none does; with duplicate names the first found in map order wins.
    */
   public NetworkPlayerInfo2 getPlayerInfo(String name) {
      Iterator iterator = this.playerInfoMap.values().iterator();

      NetworkPlayerInfo2 info;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         info = (NetworkPlayerInfo2)iterator.next();
      } while(!info.getGameProfile().getName().equals(name));

      return info;
   }

   public GameProfile getGameProfile() {
      return this.gameProfile;
   }

   @Override
   public void visit(ScoreboardPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Scoreboard scoreboard = this.world.getScoreboard();
      ScoreCriteria objective = scoreboard.getObjective(packet.getObjectiveName());
      // CHANGE creates the score if needed and sets its points; REMOVE with an empty objective
      // name passes null to remove the player from every objective, otherwise only from the named
      // existing objective.
      if(packet.getAction() == ScoreboardAction.CHANGE) {
         scoreboard.getOrCreateScore(packet.getPlayerName(), objective).setScorePoints(packet.getScoreValue());
      } else if(packet.getAction() == ScoreboardAction.REMOVE) {
         if(TimeText.isEmpty(packet.getObjectiveName())) {
            scoreboard.removeObjectiveFromEntity(packet.getPlayerName(), null);
         } else if(objective != null) {
            scoreboard.removeObjectiveFromEntity(packet.getPlayerName(), objective);
         }
      }

   }

   @Override
   public void visit(ResourcePackPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Scoreboard scoreboard = this.world.getScoreboard();
      ScoreObjective2 team;
      // Action 0 creates the team; every other action looks up an existing team by name.
      if(packet.getAction() == 0) {
         team = scoreboard.createTeam(packet.getName());
      } else {
         team = scoreboard.getTeam(packet.getName());
      }

      // Actions 0 and 2 copy the display name, prefix, suffix, color and friendly flags; the name
      // tag visibility is changed only when its name maps to a known RenderType.
      if(packet.getAction() == 0 || packet.getAction() == 2) {
         team.setDisplayName(packet.getDisplayName());
         team.setPrefix(packet.getPrefix());
         team.setSuffix(packet.getSuffix());
         team.setColor(ScoreComparison.byIndex(packet.getColor()));
         team.setFriendlyFlags(packet.getFriendlyFlags());
         RenderType visibility = RenderType.getByName(packet.getNameTagVisibility());
         if(visibility != null) {
            team.setNameTagVisibility(visibility);
         }
      }

      String playerName;
      Iterator iterator;
      if(packet.getAction() == 0 || packet.getAction() == 3) {
         // The add call sits in the for loop's update clause and runs after each name is read;
         // actions 0 and 3 add the listed players.
         for(iterator = packet.getPlayers().iterator(); iterator.hasNext(); scoreboard.addPlayerToTeam(playerName, packet.getName())) {
            playerName = (String)iterator.next();
         }
      }

      // Action 4 removes each listed player from the team.
      if(packet.getAction() == 4) {
         iterator = packet.getPlayers().iterator();

         while(iterator.hasNext()) {
            playerName = (String)iterator.next();
            scoreboard.removePlayerFromTeam(playerName, team);
         }
      }

      // Action 1 deletes the team after the earlier blocks have skipped it.
      if(packet.getAction() == 1) {
         scoreboard.removeTeam(team);
      }

   }

   @Override
   public void visit(ScorePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.value);
      // The entity is kept only if it is living, otherwise null is used in the reports.
      EntityLivingBase2 living = entity instanceof EntityLivingBase2?(EntityLivingBase2)entity:null;
      Entity2 killed;
      if(packet.action == ScoreAction.END_COMBAT) {
         // The value is scaled as 1000 * objectiveId / 20, e.g. 100 gives 5000, and the report
         // covers the span from 0 minus that value up to 0.
         long duration = 1000 * packet.objectiveId / 20;
         StatusDescriptor metadata = new StatusDescriptor(this.minecraft.player, living);
         this.minecraft.getStream().reportStats(metadata, 0L - duration, 0L);
      } else if(packet.action == ScoreAction.ENTITY_DIED && (killed = this.world.getEntityById(packet.playerId)) instanceof PlayerEntity) {
         FlatLevelDescriptor metadata = new FlatLevelDescriptor((PlayerEntity)killed, living);
         metadata.setLabel(packet.name);
         this.minecraft.getStream().onEvent(metadata, 0L);
      }

   }

   @Override
   public void visit(PlayerAbilitiesPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      // Each capability flag and both speeds are copied directly from the packet.
      player.capabilities.isFlying = packet.isFlying();
      player.capabilities.isCreativeMode = packet.isCreativeMode();
      player.capabilities.disableDamage = packet.isInvulnerable();
      player.capabilities.allowFlying = packet.isAllowFlying();
      player.capabilities.setFlySpeed(packet.getFlySpeed());
      player.capabilities.setWalkSpeed(packet.getWalkSpeed());
   }

   @Override
   public void visit(ChatPacket2 packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Scoreboard scoreboard = this.world.getScoreboard();
      ScoreCriteria objective;
      // Action 0 adds an objective with DUMMY criteria and sets its display name and render type;
      // action 1 removes it; action 2 updates both fields on the existing objective.
      if(packet.getAction() == 0) {
         objective = scoreboard.addObjective(packet.getName(), IScoreCriteria.DUMMY);
         objective.setDisplayName(packet.getDisplayName());
         objective.setRenderType(packet.getRenderType());
      } else {
         objective = scoreboard.getObjective(packet.getName());
         if(packet.getAction() == 1) {
            scoreboard.removeObjective(objective);
         } else if(packet.getAction() == 2) {
            objective.setDisplayName(packet.getDisplayName());
            objective.setRenderType(packet.getRenderType());
         }
      }

   }

   @Override
   public void visit(ItemDataPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Type 2 shows the message as an overlay above the hotbar area; every other type prints it
      // to chat.
      if(packet.getType() == 2) {
         this.minecraft.ingameGui.setOverlayComponent(packet.getMessage(), false);
      } else {
         this.minecraft.ingameGui.getChatGui().printChatMessage(packet.getMessage());
      }

   }

   @Override
   public void visit(WindowPropertyPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      Menu container = null;
      // Window 0 maps to the default container and a matching id to the open container; any other
      // id leaves container null.
      if(packet.getWindowId() == 0) {
         container = player.defaultWatcher;
      } else if(packet.getWindowId() == player.activeWatcher.windowId) {
         container = player.activeWatcher;
      }

      // Only a rejected action on a known window gets a reply, which carries the same window id
      // and action number with true.
      if(container != null && !packet.wasAccepted()) {
         this.sendPacket(new PlayerAbilitiesPacket2(packet.getWindowId(), packet.getActionNumber(), true));
      }

   }

   @Override
   public void visit(ChunkDataPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      if(packet.isFullChunk()) {
         // A full chunk with an empty section mask is unloaded and nothing else is done.
         if(packet.getMask() == 0) {
            this.world.loadChunk(packet.getChunkX(), packet.getChunkZ(), false);
            return;
         }

         this.world.loadChunk(packet.getChunkX(), packet.getChunkZ(), true);
      }

      // Shifting by 4 gives the chunk's block range, e.g. chunk -1 covers blocks -16 to -1.
      this.world.invalidateBlockReceiveRegion(packet.getChunkX() << 4, 0, packet.getChunkZ() << 4, (packet.getChunkX() << 4) + 15, 256, (packet.getChunkZ() << 4) + 15);
      Chunk chunk = this.world.getChunk(packet.getChunkX(), packet.getChunkZ());
      chunk.fillChunk(packet.getData(), packet.getMask(), packet.isFullChunk());
      this.world.markBlockRangeForRenderUpdate(packet.getChunkX() << 4, 0, packet.getChunkZ() << 4, (packet.getChunkX() << 4) + 15, 256, (packet.getChunkZ() << 4) + 15);
      // Partial updates always reset relight checks; full chunks do so only outside an
      // OverworldProvider world.
      if(!packet.isFullChunk() || !(this.world.provider instanceof OverworldProvider)) {
         chunk.resetRelightChecks();
      }

   }

   @Override
   public void visit(ChunkBulkPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Each entry is applied in order, so if two entries share a position the later one wins.
      ChunkEntry[] entries = packet.getEntries();
      int count = entries.length;

      for(int index = 0; index < count; ++index) {
         ChunkEntry entry = entries[index];
         this.world.setBlockStateClient(entry.getPos(), entry.getState());
      }

   }

   @Override
   public void visit(ItemSlotPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = packet.getEntity(this.world);
      if(entity != null) {
         // The head yaw byte maps 256 steps onto 360 degrees, e.g. 128 gives 180.0.
         entity.setRotationYawHead(packet.getYaw() * 360 / 256.0F);
      }

   }

   @Override
   public void visit(ItemStackPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      BlockEntity blockEntity = this.world.getTileEntity(packet.getSignPosition());
      // When no sign exists at the position, a detached sign with this world and position is built
      // so the editor still has something to edit.
      if(!(blockEntity instanceof Sign)) {
         blockEntity = new Sign();
         blockEntity.setWorld(this.world);
         blockEntity.setPos(packet.getSignPosition());
      }

      this.minecraft.player.openSignEditor((Sign)blockEntity);
   }

   @Override
   public void visit(ChatPacket packet) {
      // Closes the channel with the given reason without calling PacketUtil.sendWhenReady first.
      this.netManager.closeChannel(packet.getReason());
   }

   @Override
   public void visit(EntityIdPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = packet.getEntity(this.world);
      if(entity != null) {
         // The camera follows the given entity only if it resolves in the current world.
         this.minecraft.setRenderViewEntity(entity);
      }

   }

   @Override
   public void visit(EntityActionPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = packet.getEntity(this.world);
      if(entity != null) {
         // Opcode 21 plays a sound built from the entity cast to Blaze2; every other opcode goes
         // to the entity's own status handler.
         if(packet.getOpCode() == 21) {
            this.minecraft.getSoundHandler().playSound(new BlazeParticle((Blaze2)entity));
         } else {
            entity.handleStatusUpdate(packet.getOpCode());
         }

      }
   }

   @Override
   public void visit(ShapeState packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The packet writes its own fields into the world border.
      packet.applyTo(this.world.getWorldBorder());
   }

   @Override
   public void visit(BlockChangePacket2 packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Global effects go through playBroadcastEffect, the rest through playAuxEffect, both with
      // the same type, position and data.
      if(packet.isGlobal()) {
         this.minecraft.world.playBroadcastEffect(packet.getType(), packet.getPos(), packet.getData());
      } else {
         this.minecraft.world.playAuxEffect(packet.getType(), packet.getPos(), packet.getData());
      }

   }

   @Override
   public void visit(BaseStatePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = packet.getEntity(this.world);
      if(entity == null) {
         return;
      }

      // Deltas are added to the stored server position before dividing by 32, e.g. 320 plus 16
      // gives 336, which is 10.5.
      entity.serverPosX += packet.getDeltaX();
      entity.serverPosY += packet.getDeltaY();
      entity.serverPosZ += packet.getDeltaZ();
      // Rotation is converted from the packet only when it carries one; otherwise the current yaw
      // and pitch are kept.
      entity.setPositionAndRotationLerp(entity.serverPosX / 32.0D, entity.serverPosY / 32.0D, entity.serverPosZ / 32.0D, packet.hasRotation()?packet.getYaw() * 360 / 256.0F:entity.rotationYaw, packet.hasRotation()?packet.getPitch() * 360 / 256.0F:entity.rotationPitch, 3, false);
      entity.onGround = packet.isOnGround();
   }

   @Override
   public void visit(BlockPositionPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      PlayerEntity player = this.minecraft.player;
      // The progress bar is updated only for the open container whose window id matches.
      if(player.activeWatcher != null && player.activeWatcher.windowId == packet.getWindowId()) {
         player.activeWatcher.updateProgressBar(packet.getProperty(), packet.getValue());
      }

   }

   @Override
   public void visit(HeldItemChangePacket packet) {
      // The compression threshold is applied only on a non-local channel, without calling
      // PacketUtil.sendWhenReady first.
      if(!this.netManager.isLocalChannel()) {
         this.netManager.setCompressionThreshold(packet.getThreshold());
      }

   }

   @Override
   public void visit(ClientStatusPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The player's open screen is closed and the cursor stack dropped.
      this.minecraft.player.closeScreenAndDropStack();
   }

   @Override
   public void visit(PlayerPositionPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      if(entity instanceof EntityLivingBase2) {
         // The effect is built from the packet's id, duration, amplifier and particle flag, with
         // false as its fourth argument, and added only to living entities.
         PotionEffectState effect = new PotionEffectState(packet.getEffectId(), packet.getDuration(), packet.getAmplifier(), false, packet.hasParticles());
         effect.setPotionDurationMax(packet.isMaxDuration());
         ((EntityLivingBase2)entity).addPotionEffect(effect);
      }

   }

   @Override
   public void visit(ExperienceOrbPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The orb is built with the packet coordinates as given and keeps those same values as its
      // server position.
      Entity2 orb = new ExperienceOrbEntity(this.world, packet.getX(), packet.getY(), packet.getZ(), packet.getXpValue());
      orb.serverPosX = packet.getX();
      orb.serverPosY = packet.getY();
      orb.serverPosZ = packet.getZ();
      orb.rotationYaw = 0.0F;
      orb.rotationPitch = 0.0F;
      orb.setEntityId(packet.getEntityId());
      this.world.addEntityToWorld(packet.getEntityId(), orb);
   }

   @Override
   public void visit(WindowIdPacket packet) {
      // The key is sent straight back without calling PacketUtil.sendWhenReady first.
      this.sendPacket(new PacketIntValue(packet.getKey()));
   }

   @Override
   public void visit(PlayerLookPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      if(entity == null) {
         return;
      }

      entity.serverPosX = packet.getX();
      entity.serverPosY = packet.getY();
      entity.serverPosZ = packet.getZ();
      double x = entity.serverPosX / 32.0D;
      // The absolute position is divided by 32 and Y is lifted by 0.015625, e.g. 2048 gives
      // 64.015625.
      double y = entity.serverPosY / 32.0D + 0.015625D;
      double z = entity.serverPosZ / 32.0D;
      float yaw = packet.getYaw() * 360 / 256.0F;
      float pitch = packet.getPitch() * 360 / 256.0F;
      // small corrections keep the current position and only update the rotation
      if(Math.abs(entity.posX - x) >= 0.03125D || Math.abs(entity.posY - y) >= 0.015625D || Math.abs(entity.posZ - z) >= 0.03125D) {
         // A move is applied only if the entity is at least 0.03125 away on X or Z, or 0.015625 on
         // Y, e.g. posX 10.0 with target 10.02 keeps 10.0 and changes only the rotation.
         entity.setPositionAndRotationLerp(x, y, z, yaw, pitch, 3, true);
      } else {
         entity.setPositionAndRotationLerp(entity.posX, entity.posY, entity.posZ, yaw, pitch, 3, true);
      }

      entity.onGround = packet.isOnGround();
   }

   @Override
   public void visit(FloatPairPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Health, food level and saturation are copied straight onto the local player.
      this.minecraft.player.setPlayerHealth(packet.getHealth());
      this.minecraft.player.getFoodStats().setFoodLevel(packet.getFoodLevel());
      this.minecraft.player.getFoodStats().setSaturationLevel(packet.getSaturation());
   }

   @Override
   public void visit(FloatValuePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The bar fraction, total and level are set together in one call.
      this.minecraft.player.setExperience(packet.getBar(), packet.getTotal(), packet.getLevel());
   }

   @Override
   public void visit(StringArrayPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      String[] matches = packet.getMatches();
      // Completion matches are delivered only when a chat screen is open, otherwise they are
      // dropped.
      if(this.minecraft.currentScreen instanceof ChatScreen) {
         ((ChatScreen)this.minecraft.currentScreen).onAutocompleteResponse(matches);
      }

   }

   @Override
   public void visit(DifficultyPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Difficulty and its locked flag are written into the current world's info.
      this.minecraft.world.getWorldInfo().setDifficulty(packet.getDifficulty());
      this.minecraft.world.getWorldInfo().setDifficultyLocked(packet.isDifficultyLocked());
   }

   @Override
   public void visit(ItemPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The spawn position is set on both the player, with true as the second argument, and the
      // world info.
      this.minecraft.player.setSpawnPoint(packet.getSpawnPos(), true);
      this.minecraft.world.getWorldInfo().setSpawn(packet.getSpawnPos());
   }

   @Override
   public void visit(ByteValuePacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // Slots outside 0 to the hotbar size minus one are ignored.
      if(packet.getSlot() >= 0 && packet.getSlot() < PlayerInventory.getHotbarSize()) {
         this.minecraft.player.inventory.currentSlot = packet.getSlot();
      }

   }

   @Override
   public void visit(RotationPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      if(entity == null) {
         return;
      }

      // Velocity values are divided by 8000, e.g. 4000 gives 0.5.
      entity.setVelocity(packet.getVelocityX() / 8000.0, packet.getVelocityY() / 8000.0, packet.getVelocityZ() / 8000.0);
   }

   @Override
   public void visit(MobSpawnPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      double x = packet.getX() / 32.0;
      double y = packet.getY() / 32.0;
      double z = packet.getZ() / 32.0;
      float yaw = packet.getYaw() * 360 / 256.0F;
      float pitch = packet.getPitch() * 360 / 256.0F;
      // The registry builds the mob from the type id and it is cast to a living entity without a
      // check.
      EntityLivingBase2 mob = (EntityLivingBase2)EntityRegistry2.createEntityById(packet.getEntityType(), this.minecraft.world);
      mob.serverPosX = packet.getX();
      mob.serverPosY = packet.getY();
      mob.serverPosZ = packet.getZ();
      mob.headYaw = packet.getHeadYaw() * 360 / 256.0F;
      // For example, if the mob got id 5 with parts 6 and 7 and the packet id is 100, the offset
      // is 95 and the parts become 101 and 102.
      Entity2[] parts = mob.getParts();
      if(parts != null) {
         // parts keep their id distance to the main entity
         int offset = packet.getEntityId() - mob.getEntityId();
         for(int index = 0; index < parts.length; ++index) {
            parts[index].setEntityId(parts[index].getEntityId() + offset);
         }
      }

      mob.setEntityId(packet.getEntityId());
      mob.setPositionAndRotation(x, y, z, yaw, pitch);
      // Motion is the packet velocity divided by 8000, e.g. -800 gives -0.1.
      mob.motionX = packet.getVelocityX() / 8000.0F;
      mob.motionY = packet.getVelocityY() / 8000.0F;
      mob.motionZ = packet.getVelocityZ() / 8000.0F;
      // The mob is added under the packet id before the watched data is applied.
      this.world.addEntityToWorld(packet.getEntityId(), mob);
      List watched = packet.getWatchedObjects();
      if(watched != null) {
         mob.getDataWatcher().updateWatchedObjects(watched);
      }

   }

   @Override
   public void visit(EntitySpawnPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      double x = packet.getX() / 32.0;
      double y = packet.getY() / 32.0;
      double z = packet.getZ() / 32.0;
      Entity2 entity = null;
      // The type number selects the entity class; an unmatched type leaves entity null and the
      // packet is ignored.
      if(packet.getType() == 10) {
         entity = AbstractMinecart.create(this.world, x, y, z, EntityMinecartType.byId(packet.getData()));
      } else if(packet.getType() == 90) {
         Entity2 angler = this.world.getEntityById(packet.getData());
         if(angler instanceof PlayerEntity) {
            entity = new FishingHook(this.world, x, y, z, (PlayerEntity)angler);
         }

         // Resetting data to 0 after it has been used to build the entity skips the velocity block
         // below; types like arrow and boat keep their data and use it there.
         packet.setData(0);
      } else if(packet.getType() == 60) {
         entity = new ArrowEntity(this.world, x, y, z);
      } else if(packet.getType() == 61) {
         entity = new ThrownProjectileEntity(this.world, x, y, z);
      } else if(packet.getType() == 71) {
         entity = new ItemFrame(this.world, new BlockPos2(MathHelper2.floorDoubleToInt(x), MathHelper2.floorDoubleToInt(y), MathHelper2.floorDoubleToInt(z)), EnumFacing2.byHorizontalIndex(packet.getData()));
         packet.setData(0);
      } else if(packet.getType() == 77) {
         entity = new LeashKnot(this.world, new BlockPos2(MathHelper2.floorDoubleToInt(x), MathHelper2.floorDoubleToInt(y), MathHelper2.floorDoubleToInt(z)));
         packet.setData(0);
      } else if(packet.getType() == 65) {
         entity = new ThrownEnderpearl(this.world, x, y, z);
      } else if(packet.getType() == 72) {
         entity = new EnderEyeEntity(this.world, x, y, z);
      } else if(packet.getType() == 76) {
         entity = new FireworkRocketEntity(this.world, x, y, z, null);
      } else if(packet.getType() == 63) {
         entity = new FireballEntity(this.world, x, y, z, packet.getVelocityX() / 8000.0, packet.getVelocityY() / 8000.0, packet.getVelocityZ() / 8000.0);
         packet.setData(0);
      } else if(packet.getType() == 64) {
         entity = new ThrownItemEntity(this.world, x, y, z, packet.getVelocityX() / 8000.0, packet.getVelocityY() / 8000.0, packet.getVelocityZ() / 8000.0);
         packet.setData(0);
      } else if(packet.getType() == 66) {
         entity = new ThrownBomb(this.world, x, y, z, packet.getVelocityX() / 8000.0, packet.getVelocityY() / 8000.0, packet.getVelocityZ() / 8000.0);
         packet.setData(0);
      } else if(packet.getType() == 62) {
         entity = new ThrownEgg(this.world, x, y, z);
      } else if(packet.getType() == 73) {
         entity = new ThrownPotion(this.world, x, y, z, packet.getData());
         packet.setData(0);
      } else if(packet.getType() == 75) {
         entity = new ThrownExpBottle(this.world, x, y, z);
         packet.setData(0);
      } else if(packet.getType() == 1) {
         entity = new BoatEntity(this.world, x, y, z);
      } else if(packet.getType() == 50) {
         entity = new BouncingExplosive(this.world, x, y, z, null);
      } else if(packet.getType() == 78) {
         entity = new ArmorStandEntity(this.world, x, y, z);
      } else if(packet.getType() == 51) {
         entity = new EndCrystal(this.world, x, y, z);
      } else if(packet.getType() == 2) {
         entity = new EntityFishHook(this.world, x, y, z);
      } else if(packet.getType() == 70) {
         // Only the low 16 bits of data give the block state id, e.g. 0x10012 keeps 0x0012.
         entity = new FallingBlockEntity(this.world, x, y, z, Block3.getStateById(packet.getData() & 0xffff));
         packet.setData(0);
      }

      if(entity != null) {
         entity.serverPosX = packet.getX();
         entity.serverPosY = packet.getY();
         entity.serverPosZ = packet.getZ();
         entity.rotationPitch = packet.getPitch() * 360 / 256.0F;
         entity.rotationYaw = packet.getYaw() * 360 / 256.0F;
         Entity2[] parts = entity.getParts();
         if(parts != null) {
            // parts keep their id distance to the main entity
            int offset = packet.getEntityId() - entity.getEntityId();
            for(int index = 0; index < parts.length; ++index) {
               parts[index].setEntityId(parts[index].getEntityId() + offset);
            }
         }

         entity.setEntityId(packet.getEntityId());
         this.world.addEntityToWorld(packet.getEntityId(), entity);
         // A positive leftover data value turns on the velocity from the packet; for type 60 it is
         // also looked up as the shooter id.
         if(packet.getData() > 0) {
            Entity2 shooter;
            // The shooter is set only when that id resolves to a living entity and the new entity
            // is an arrow.
            if(packet.getType() == 60 && (shooter = this.world.getEntityById(packet.getData())) instanceof EntityLivingBase2 && entity instanceof ArrowEntity) {
               ((ArrowEntity)entity).shootingEntity = shooter;
            }

            entity.setVelocity(packet.getVelocityX() / 8000.0, packet.getVelocityY() / 8000.0, packet.getVelocityZ() / 8000.0);
         }
      }

   }

   @Override
   public void visit(NamedSoundPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      // The named sound plays at the packet's position with its volume and pitch, with false as
      // the last argument.
      this.minecraft.world.playSound(packet.getX(), packet.getY(), packet.getZ(), packet.getSoundName(), packet.getVolume(), packet.getPitch(), false);
   }

   @Override
   public void visit(ExperiencePacket2 packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      Entity2 entity = this.world.getEntityById(packet.getEntityId());
      // The effect is removed only when the entity exists and is living.
      if(entity instanceof EntityLivingBase2) {
         ((EntityLivingBase2)entity).removePotionEffectClient(packet.getEffectId());
      }

   }

   @Override
   public void visit(InventorySlotsPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      boolean updated = false;
      BlockEntity blockEntity;
      // A sign is found only when its block is loaded and the block entity there is a Sign.
      if(this.minecraft.world.isBlockLoaded(packet.getPos()) && (blockEntity = this.minecraft.world.getTileEntity(packet.getPos())) instanceof Sign) {
         Sign sign = (Sign)blockEntity;
         if(sign.isEditable()) {
            // Exactly four lines are copied, and only into a sign that is editable.
            System.arraycopy(packet.getLines(), 0, sign.lines, 0, 4);
            sign.addToWorld();
         }

         // Finding a sign counts as handled even when it was not editable, so no message is
         // printed for it.
         updated = true;
      }

      if(!updated && this.minecraft.player != null) {
         // When no sign was found, the local player gets a chat message that includes the X, Y and
         // Z of the position.
         this.minecraft.player.addChatMessage(new ConstantTextValue(MovementInput.e(cma.e("")) + packet.getPos().getX() + CommandException.e(bsq.H("")) + packet.getPos().getY() + MovementInput.e(cma.e("")) + packet.getPos().getZ()));
      }

   }

   public void cleanup() {
      // Clearing the world makes later world-based handlers unusable until a new join packet
      // creates one.
      this.world = null;
   }

   @Override
   public void visit(TextPacket packet) {
      // Runs without calling PacketUtil.sendWhenReady; every path either sends a status reply for
      // the hash or opens a prompt that handles it.
      String url = packet.getUrl();
      String hash = packet.getHash();
      if(url.startsWith(CommandException.e(bsq.H("")))) {
         String relativePath = url.substring(MovementInput.e(cma.e("")).length());
         File baseDir = new File(this.minecraft.gameDir, CommandException.e(bsq.H("")));
         // The rest of the URL after the prefix is resolved inside the base directory; a path such
         // as ../x normalizes to outside it and gets FAILED_DOWNLOAD.
         File packFile = new File(baseDir, relativePath);
         // only files inside the base directory are accepted
         if(packFile.isFile() && packFile.toPath().normalize().startsWith(baseDir.toPath().normalize())) {
            this.netManager.sendPacket(new SignPacket(hash, Enchantment3.ACCEPTED));
            // ACCEPTED is sent before loading starts, and the callback receives the hash to report
            // the result.
            Futures.addCallback(this.minecraft.getResourcePackRepository().loadZipPack(packFile), new ResourcePackFileCallback(this, hash));
            return;
         }

         this.netManager.sendPacket(new SignPacket(hash, Enchantment3.FAILED_DOWNLOAD));
         return;
      }

      // With a server entry in SUCCESSFUL status the pack is accepted and downloaded without
      // asking.
      if(this.minecraft.getCurrentServer() != null && this.minecraft.getCurrentServer().getStatus() == ServerData2.ServerStatus.SUCCESSFUL) {
         this.netManager.sendPacket(new SignPacket(hash, Enchantment3.ACCEPTED));
         Futures.addCallback(this.minecraft.getResourcePackRepository().downloadPack(url, hash), new ResourcePackDownloadCallback(this, hash));
         return;
      }

      // Any other status except INITIAL declines the pack.
      if(this.minecraft.getCurrentServer() != null && this.minecraft.getCurrentServer().getStatus() != ServerData2.ServerStatus.INITIAL) {
         this.netManager.sendPacket(new SignPacket(hash, Enchantment3.DECLINED));
         return;
      }

      // With no server entry, or one still in INITIAL status, the user is asked through a prompt
      // screen that gets the hash and URL.
      this.minecraft.displayScreen(new ResourcePackPromptScreen(this, hash, url));
   }

   @Override
   public void visit(CustomPayloadPacket packet) {
      PacketUtil.sendWhenReady(packet, this, this.minecraft);
      ClientPlayerEntity player = this.minecraft.player;
      // The GUI id is compared with names built at run time; the first three matches open special
      // containers, after which slotless GUIs and slotted GUIs are handled generically.
      if(CommandException.e(cma.e("")).equals(packet.getGuiId())) {
         player.openInventory(new SlotInventory(packet.getTitle(), packet.getSlotCount()));
         // Storing the window id right after opening lets later slot, property and confirmation
         // packets match this container.
         player.activeWatcher.windowId = packet.getWindowId();
      } else if(MovementInput.e(bsq.H("")).equals(packet.getGuiId())) {
         player.openSignScreen(new NpcMerchant(player, packet.getTitle()));
         player.activeWatcher.windowId = packet.getWindowId();
      } else if(CommandException.e(cma.e("")).equals(packet.getGuiId())) {
         // The entity-based window opens only for an EntityCat; any other entity leaves the window
         // unopened and its id unset.
         Entity2 entity = this.world.getEntityById(packet.getEntityId());
         if(entity instanceof EntityCat) {
            player.openHorseInventory((EntityCat)entity, new ContainerWindow(packet.getTitle(), packet.getSlotCount()));
            player.activeWatcher.windowId = packet.getWindowId();
         }
      } else if(!packet.hasSlots()) {
         player.displayGui(new ChatCommandSender(packet.getGuiId(), packet.getTitle()));
         player.activeWatcher.windowId = packet.getWindowId();
      } else {
         player.openInventory((ItemContainer)new IntValueStore(packet.getGuiId(), packet.getTitle(), packet.getSlotCount()));
         player.activeWatcher.windowId = packet.getWindowId();
      }

   }

   /**
    * Returns the same connection as getNetManager.
    */
   public PacketConnection getNetworkManager() {
      return this.netManager;
   }

   /**
    * Forwards to sendPacket with no other processing.
    */
   public void send(Packet2 packet) {
      this.sendPacket(packet);
   }

   public PacketConnection getNetManager() {
      return this.netManager;
   }

}
