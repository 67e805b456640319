/*
 * Sends a single UUID through the buffer's UUID methods and resolves it to an entity in a given
 * world; dispatch casts the visitor to PacketHandler.
 */
package unnamed;

import java.util.UUID;

public class UuidPacket implements Packet2 {

    public void accept(PacketHandler handler) {
        handler.handle(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((PacketHandler) handler);
    }

    private UUID uuid;

    public UuidPacket() {
    }

    public UuidPacket(UUID id) {
        this.uuid = id;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeUuid(this.uuid);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.uuid = buf.readUuid();
    }

    /**
     * The lookup is done by the world at call time, so the result depends on which entities that
     * world holds then; getEntity below only delegates here.
     */
    public Entity2 resolve(ServerWorld world) {
        return world.getEntityByUuid(this.uuid);
    }

   public Entity2 getEntity(ServerWorld world) {
      return this.resolve(world);
   }
}
