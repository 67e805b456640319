/*
 * Sends an entity id, a PlayerStatus mode and, only in AT_POSITION mode, three coordinates. One
 * constructor takes just a mode; the other sets AT_POSITION together with a position. On the
 * receiving side resolve looks the entity up in a World by the stored id.
 */
package unnamed;

public class EntityPositionPacket implements Packet2 {
   private PlayerStatus mode;
   private SpawnLocation position;
   private int entityId;

   public EntityPositionPacket() {
   }

   public PlayerStatus getMode() {
      return this.mode;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.entityId);
      buffer.writeEnum(this.mode);
      // Coordinates are narrowed from double to float. With AT_POSITION the position must be
      // non-null or this throws NullPointerException, as happens when the mode-only constructor is
      // given AT_POSITION.
      if (this.mode == PlayerStatus.AT_POSITION) {
         buffer.writeFloat((float)this.position.x);
         buffer.writeFloat((float)this.position.y);
         buffer.writeFloat((float)this.position.z);
      }

   }

   public SpawnLocation getPosition() {
      return this.position;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   @Override
   public void read(PacketBuffer buffer) {
      Class enumClass = PlayerStatus.class;
      this.entityId = buffer.readVarInt();
      this.mode = (PlayerStatus)buffer.readEnum(enumClass);
      if (this.mode == PlayerStatus.AT_POSITION) {
         // For other modes position stays unset, so getPosition returns null on a freshly decoded
         // packet.
         this.position = new SpawnLocation(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
      }

   }

   /**
    * Keeps only the entity's id, not the entity itself.
    */
   public EntityPositionPacket(Entity2 entity, PlayerStatus mode) {
      this.entityId = entity.getEntityId();
      this.mode = mode;
   }

   public EntityPositionPacket(Entity2 entity, SpawnLocation position) {
      // Delegates first so that the id and the AT_POSITION mode are set before the position.
      this(entity, PlayerStatus.AT_POSITION);
      this.position = position;
   }

   public Entity2 resolve(World world) {
      // The lookup happens at call time, so the result depends on the given world's current
      // contents.
      return world.getEntityById(this.entityId);
   }

   // the names its handlers use for these
   public PlayerStatus getAction() {
      return this.getMode();
   }

   public SpawnLocation getHitVec() {
      return this.getPosition();
   }
}
