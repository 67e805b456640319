/*
 * Sends an action followed by fields that depend on it: OBJECTIVE carries objectiveId and value,
 * PLAYER carries playerId, value and a name, and any other action carries nothing more. The
 * tracker constructor fills those fields from combat data, and read and write branch on the action
 * in the same order.
 */
package unnamed;

public class ScorePacket implements Packet2 {
   public int playerId;
   public int objectiveId;
   public int value;
   public String name;
   public ScoreAction action;

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeEnum(this.action);
      if (this.action == ScoreAction.OBJECTIVE) {
         buffer.writeVarInt(this.objectiveId);
         // value is a fixed four-byte int, so the -1 used when there is no attacker round-trips
         // unchanged.
         buffer.writeInt(this.value);
      } else if (this.action == ScoreAction.PLAYER) {
         buffer.writeVarInt(this.playerId);
         buffer.writeInt(this.value);
         buffer.writeString(this.name);
      }

   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.action = (ScoreAction)buffer.readEnum(ScoreAction.class);
      if (this.action == ScoreAction.OBJECTIVE) {
         this.objectiveId = buffer.readVarInt();
         this.value = buffer.readInt();
      } else if (this.action == ScoreAction.PLAYER) {
         this.playerId = buffer.readVarInt();
         this.value = buffer.readInt();
         // The name read accepts up to 32767 characters.
         this.name = buffer.readString(32767);
      }

   }

   public ScorePacket(CombatTracker2 tracker, ScoreAction action) {
      this.action = action;
      EntityLivingBase2 attacker;
      // When getAttacker returns null, value becomes -1 in either branch.
      boolean hasAttacker = (attacker = tracker.getAttacker()) != null;
      switch (action) {
      case OBJECTIVE:
         // objectiveId takes the combat duration.
         this.objectiveId = tracker.getCombatDuration();
         this.value = hasAttacker ? attacker.getEntityId() : -1;
         return;
      case PLAYER:
         this.playerId = tracker.getPlayer().getEntityId();
         this.value = hasAttacker ? attacker.getEntityId() : -1;
         // The name is the death message's unformatted chat text; PLAYER then falls through to an
         // empty default.
         this.name = tracker.createDeathMessage().getUnformattedTextForChat();
      default:
      }
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public ScorePacket() {}
}
