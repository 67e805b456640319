// Stand-in for the host game's map data packet: the map id, scale, icons, colours and the changed area; applying it hands nothing on.
package unnamed;

import java.util.Collection;

public class MapDataPacket implements Packet2 {
    private int mapId;
    private byte scale;
    private Collection icons;
    private byte[] colors;
    private int minX;
    private int minY;
    private int width;
    private int height;

    public MapDataPacket() {
    }

    public MapDataPacket(int mapId, byte scale, Collection icons, byte[] colors, int minX, int minY, int width, int height) {
        this.mapId = mapId;
        this.scale = scale;
        this.icons = icons;
        this.colors = colors;
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    public int getMapId() {
        return this.mapId;
    }

    public void applyTo(MapData mapData) {
    }

    @Override
    public void write(PacketBuffer buffer) {
    }

    @Override
    public void read(PacketBuffer buffer) {
    }

    @Override
    public void handle(ComponentVisitor handler) {
        ((PacketVisitor) handler).visit(this);
    }
}
