/*
 * Packet carrying an id and a list of entries from a SyncedDataStore. SyncedDataStore both encodes
 * and decodes the list, so the entry layout is defined there.
 */
package unnamed;

import java.util.List;

public class ListPacket implements Packet2 {
    private int id;
    private List list;

    public ListPacket() {
    }

    public ListPacket(int idIn, SyncedDataStore store, boolean all) {
        this.id = idIn;

        // all selects every entry for a full sync; otherwise only the entries returned by
        // getDirtyEntries are sent.
        if (all) {
            this.list = store.getAll();
        } else {
            this.list = store.getDirtyEntries();
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        this.id = buf.readVarInt();
        this.list = SyncedDataStore.readEntries(buf);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.id);
        SyncedDataStore.writeList(this.list, buf);
    }

    public void visit(PacketVisitor handler) {
        handler.visit(this);
    }

    public int getId() {
        return this.id;
    }

    public List getList() {
        return this.list;
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor)handler);
    }

    // the names the client handler uses for these
    public int getEntityId() {
        return this.getId();
    }

    public List getWatchedObjects() {
        return this.getList();
    }
}
