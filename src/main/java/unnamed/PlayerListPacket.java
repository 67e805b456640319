/*
 * Carries one list action and a list of entries, writing the action, the entry count and then, per
 * entry, only the fields that action needs. read reverses this and creates one PlayerListEntry per
 * record. The two constructors build entries from server players, from an array or an Iterable,
 * taking each player's profile, ping, game mode and list display name. Each branch of write must
 * mirror the matching branch of read exactly, since the wire carries no field markers. getAction
 * returns the same value as getType.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.List;

public class PlayerListPacket implements Packet2 {
   private PlayerListAction type;
   /**
    * Final and never cleared: getEntries hands out this live list, and read appends to it rather
    * than replacing it.
    */
   private final List entries = Lists.newArrayList();

   public List getEntries() {
      return this.entries;
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public PlayerListPacket(PlayerListAction type, ServerPlayer ... players) {
      this.type = type;
      ServerPlayer[] playerArray;
      // An empty array adds no entries.
      int count = (playerArray = players).length;

      for(int index = 0; index < count; ++index) {
         ServerPlayer player = playerArray[index];
         this.entries.add(new PlayerListEntry(this, player.getGameProfile(), player.ping, player.interactionManager.getGameMode(), player.getListDisplayName()));
      }

   }

   public PlayerListPacket() {}

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      // The action must be decoded before the count because it decides the shape of every record
      // that follows.
      this.type = (PlayerListAction)buffer.readEnum(PlayerListAction.class);
      int count = buffer.readVarInt();

      for(int index = 0; index < count; ++index) {
         // Fields an action does not carry keep these defaults, so entries from non-add actions
         // have a null game mode, a null display name, ping 0 or a profile without a name,
         // depending on the action.
         GameProfile profile = null;
         int ping = 0;
         ChatComponent gameMode = null;
         Component displayName = null;
         switch(this.type) {
         case ADD_PLAYER:
            // For ADD_PLAYER the profile name is capped at 16 characters; each property then gives
            // a name, a value, a flag and, only when the flag is true, a signature.
            profile = new GameProfile(buffer.readUuid(), buffer.readString(16));
            int propertyCount = buffer.readVarInt();

            for(int propertyIndex = 0; propertyIndex < propertyCount; ++propertyIndex) {
               String name = buffer.readString(32767);
               String value = buffer.readString(32767);
               if (buffer.readBoolean()) {
                  profile.getProperties().put(name, new Property(name, value, buffer.readString(32767)));
               } else {
                  profile.getProperties().put(name, new Property(name, value));
               }
            }

            // The game mode and ping come after all properties, then a flag that says whether a
            // display name follows.
            gameMode = ChatComponent.byId(buffer.readVarInt());
            ping = buffer.readVarInt();
            if (buffer.readBoolean()) {
               displayName = buffer.readComponent();
            }
            break;
         case UPDATE_GAME_MODE:
            // Update and remove records identify the player only by UUID, so the profile is
            // created with a null name.
            profile = new GameProfile(buffer.readUuid(), (String)null);
            gameMode = ChatComponent.byId(buffer.readVarInt());
            break;
         case UPDATE_PING:
            profile = new GameProfile(buffer.readUuid(), (String)null);
            ping = buffer.readVarInt();
            break;
         case UPDATE_DISPLAY_NAME:
            profile = new GameProfile(buffer.readUuid(), (String)null);
            if (buffer.readBoolean()) {
               displayName = buffer.readComponent();
            }
            break;
         case REMOVE_PLAYER:
            profile = new GameProfile(buffer.readUuid(), (String)null);
         }

         // An entry is added for every record, whatever the action.
         this.entries.add(new PlayerListEntry(this, profile, ping, gameMode, displayName));
      }

   }

   public PlayerListPacket(PlayerListAction type, Iterable players) {
      this.type = type;
      Iterator iterator = players.iterator();

      while(iterator.hasNext()) {
         // Each element is cast to ServerPlayer, so an element of any other type throws
         // ClassCastException.
         ServerPlayer player = (ServerPlayer)iterator.next();
         this.entries.add(new PlayerListEntry(this, player.getGameProfile(), player.ping, player.interactionManager.getGameMode(), player.getListDisplayName()));
      }

   }

   public PlayerListAction getType() {
      return this.type;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeEnum(this.type);
      // The count is the current list size, so entries added by an earlier read are written too.
      buffer.writeVarInt(this.entries.size());

      for(Iterator iterator = this.entries.iterator(); iterator.hasNext();) {
         PlayerListEntry entry = (PlayerListEntry)iterator.next();
         switch(this.type) {
         case ADD_PLAYER:
            buffer.writeUuid(entry.getProfile().getId());
            buffer.writeString(entry.getProfile().getName());
            // The count written is the number of property values, and the loop below writes one
            // record per value, which is what read expects when it loops over that count.
            buffer.writeVarInt(entry.getProfile().getProperties().size());
            Iterator properties = entry.getProfile().getProperties().values().iterator();

            while(properties.hasNext()) {
               Property property = (Property)properties.next();
               buffer.writeString(property.getName());
               buffer.writeString(property.getValue());
               // A signature is written only after a true flag, matching the conditional third
               // string in read.
               if (property.hasSignature()) {
                  buffer.writeBoolean(true);
                  buffer.writeString(property.getSignature());
               } else {
                  buffer.writeBoolean(false);
               }
            }

            // getGameMode must be non-null here; entries decoded under other actions leave it
            // null.
            buffer.writeVarInt(entry.getGameMode().getId());
            buffer.writeVarInt(entry.getPing());
            if (entry.getDisplayName() == null) {
               buffer.writeBoolean(false);
            } else {
               buffer.writeBoolean(true);
               buffer.writeComponent(entry.getDisplayName());
            }
            continue;
         case UPDATE_GAME_MODE:
            buffer.writeUuid(entry.getProfile().getId());
            buffer.writeVarInt(entry.getGameMode().getId());
            continue;
         case UPDATE_PING:
            buffer.writeUuid(entry.getProfile().getId());
            buffer.writeVarInt(entry.getPing());
            continue;
         case UPDATE_DISPLAY_NAME:
            buffer.writeUuid(entry.getProfile().getId());
            // A null display name writes just false, which read treats as no name.
            if (entry.getDisplayName() == null) {
               buffer.writeBoolean(false);
               continue;
            }

            buffer.writeBoolean(true);
            buffer.writeComponent(entry.getDisplayName());
            continue;
         case REMOVE_PLAYER:
            // REMOVE_PLAYER writes only the UUID and then falls through to default, which moves on
            // to the next entry.
            buffer.writeUuid(entry.getProfile().getId());
         default:
            continue;
         }
      }

   }

    // the names the client handler uses for these
    public PlayerListAction getAction() {
        return this.getType();
    }
}
