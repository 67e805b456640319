/*
 * Sends a map from StatBase to integer counts. The map goes out as a varint size followed by name
 * and value pairs, and the receiver resolves each name through ObjectRegistry.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class StatisticsPacket
  implements Packet2
{
  private Map statistics;
  
  public void handle(PacketVisitor visitor)
  {
    visitor.visit(this);
  }
  
  public StatisticsPacket() {}
  
  public StatisticsPacket(Map map)
  {
    this.statistics = map;
  }
  
  public Map getStatistics()
  {
    return this.statistics;
  }
  
  public void handle(ComponentVisitor visitor)
  {
    handle((PacketVisitor)visitor);
  }
  
  public void read(PacketBuffer buf)
  {
    int size = buf.readVarInt();
    this.statistics = Maps.newHashMap();
    for (int i = 0; i < size; i++)
    {
      StatBase stat = ObjectRegistry.getStat(buf.readString(32767));
      int value = buf.readVarInt();
      // The value is read even when the name is unknown, which keeps the stream aligned. Unknown
      // stats are skipped, so the map may end up with fewer than size entries.
      if (stat != null) {
        this.statistics.put(stat, Integer.valueOf(value));
      }
    }
  }
  
  public void write(PacketBuffer buf)
  {
    buf.writeVarInt(this.statistics.size());
    for (Iterator iterator = this.statistics.entrySet().iterator(); iterator.hasNext();)
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      // Keys must be StatBase and values Integer, or these casts throw ClassCastException.
      buf.writeString(((StatBase)entry.getKey()).name);
      buf.writeVarInt(((Integer)entry.getValue()).intValue());
    }
  }

    // the names the client handler uses for these
    public Map getStats() {
        return this.getStatistics();
    }
}
