/*
 * Declares one handle overload per packet type, so a packet's accept method picks its target from
 * the static type of this. Packets implement handle(ComponentVisitor) by casting the visitor to
 * this interface, so any visitor passed to them must implement it. AttributeUpdatePacket and
 * PlayerPositionPacket dispatch to PacketVisitor instead.
 */
package unnamed;

public interface PacketHandler extends ComponentVisitor {
   void handle(EntityEquipmentSlotPacket packet);

   void handle(EmptyPacket packet);

   /**
    * FullLookPacket, LookPacket and PositionLookPacket also land here, because they dispatch
    * through MovementPacket.accept.
    */
   void handle(MovementPacket packet);

   void handle(PacketShortValue packet);

   void handle(PlayerBlockPlacement packet);

   void handle(ItemStackPacket3 packet);

   void handle(PacketByteValue packet);

   void handle(SignPacket packet);

   void handle(ScoreboardPacket2 packet);

   void handle(UuidPacket packet);

   void handle(PairBytePacket packet);

   void handle(PacketIntValue packet);

   void handle(EntityPositionPacket packet);

   void handle(NamedItemPacket packet);

   void handle(PlayerAbilitiesPacket2 packet);

   void handle(EntityEffectPacket2 packet);

   void handle(EntityArmor packet);

   void handle(PlayerInputPacket packet);

   void handle(TextPacket3 packet);

   void handle(PlayerFlagsPacket packet);

   void handle(EntityEquipmentPacket2 packet);

   void handle(PacketIntPair packet);

   void handle(ResourceDataPacket packet);
}
