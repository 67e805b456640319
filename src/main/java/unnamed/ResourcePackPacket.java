/*
 * Packet whose content depends on an action code. Codes 0 and 2 carry six display fields, and
 * codes 0, 3 and 4 carry a list of string entries. Other codes send only the path and the code.
 * One constructor snapshots a ScoreObjective2 and another sends an entry list alone. read and
 * write use the same layout.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;

public class ResourcePackPacket implements Packet2 {
    private Collection entries;
    private String hash;
    private int size;
    private int flags;
    private String version;
    private String path;
    private String url;
    private String title;
    private int type;

    /**
     * Defaults: empty strings, version from RenderType.DEFAULT, size -1 and an empty list, so
     * fields that a given code leaves out still hold known values.
     */
    public ResourcePackPacket() {
        this.path = "";
        this.title = "";
        this.hash = "";
        this.url = "";
        this.version = RenderType.DEFAULT.id;
        this.size = -1;
        this.entries = Lists.newArrayList();
    }

    /**
     * Types 0 and 2 copy the display fields from optionIn: hash holds the prefix, url the suffix,
     * version the model id and size the mode value. Only type 0 also copies the children.
     */
    public ResourcePackPacket(ScoreObjective2 optionIn, int typeIn) {
        this.path = "";
        this.title = "";
        this.hash = "";
        this.url = "";
        this.version = RenderType.DEFAULT.id;
        this.size = -1;
        this.entries = Lists.newArrayList();
        this.path = optionIn.getName();
        this.type = typeIn;

        if (typeIn == 0 || typeIn == 2)
        {
            this.title = optionIn.getDisplayName();
            this.hash = optionIn.getPrefix();
            this.url = optionIn.getSuffix();
            this.flags = optionIn.getFlags();
            this.version = optionIn.getModel().id;
            this.size = optionIn.getMode().getValue();
        }

        if (typeIn == 0)
        {
            this.entries.addAll(optionIn.getChildren());
        }
    }

    /**
     * Only types 3 and 4 are accepted, and only with a non-empty collection. For example, type 3
     * with one entry sends the path and that entry, while type 2 or an empty collection throws
     * IllegalArgumentException.
     */
    public ResourcePackPacket(ScoreObjective2 optionIn, Collection entriesIn, int typeIn) {
        this.path = "";
        this.title = "";
        this.hash = "";
        this.url = "";
        this.version = RenderType.DEFAULT.id;
        this.size = -1;
        this.entries = Lists.newArrayList();

        if (typeIn == 3 || typeIn == 4)
        {
            if (entriesIn != null && !entriesIn.isEmpty())
            {
                this.type = typeIn;
                this.path = optionIn.getName();
                this.entries.addAll(entriesIn);
            }
            else
            {
                throw new IllegalArgumentException(FormatException.xorDecodeAlt(PathPoint2.unscrambleB("")));
            }
        }
        else
        {
            throw new IllegalArgumentException(PositionedState.unscrambleBackward(AxisAlignedBB2.unscrambleString("")));
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        this.path = buf.readString(16);
        // The type is read before anything else because it decides which blocks follow. For
        // example, type 2 reads the display fields but no list, and type 1 reads nothing more.
        this.type = buf.readByte();

        if (this.type == 0 || this.type == 2)
        {
            this.title = buf.readString(32);
            this.hash = buf.readString(16);
            this.url = buf.readString(16);
            this.flags = buf.readByte();
            this.version = buf.readString(32);
            // size is read as a byte, the same way write sends it.
            this.size = buf.readByte();
        }

        if (this.type == 0 || this.type == 3 || this.type == 4)
        {
            // The count comes first, then that many strings of up to 40 characters each. They are
            // appended to the list the constructor created.
            int i = buf.readVarInt();

            for (int j = 0; j < i; ++j) {
                this.entries.add(buf.readString(40));
            }
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.path);
        buf.writeByte(this.type);

        if (this.type == 0 || this.type == 2)
        {
            buf.writeString(this.title);
            buf.writeString(this.hash);
            buf.writeString(this.url);
            buf.writeByte(this.flags);
            buf.writeString(this.version);
            buf.writeByte(this.size);
        }

        if (this.type == 0 || this.type == 3 || this.type == 4)
        {
            buf.writeVarInt(this.entries.size());

            for (Iterator iterator = this.entries.iterator(); iterator.hasNext();)
            {
                // Each entry must be a String, or this cast throws ClassCastException.
                String s = (String)iterator.next();
                buf.writeString(s);
            }
        }
    }

    public void visit(PacketVisitor handler) {
        handler.visit(this);
    }

    public String getPath() {
        return this.path;
    }

    public Collection getEntries() {
        return this.entries;
    }

    public String getHash() {
        return this.hash;
    }

    public int getSize() {
        return this.size;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getVersion() {
        return this.version;
    }

    public String getUrl() {
        return this.url;
    }

    public int getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor)handler);
    }

    // the names the client handler uses for these
    public String getName() {
        return this.getPath();
    }

    public String getDisplayName() {
        return this.getTitle();
    }

    public String getPrefix() {
        return this.getHash();
    }

    public String getSuffix() {
        return this.getUrl();
    }

    public String getNameTagVisibility() {
        return this.getVersion();
    }

    public int getColor() {
        return this.getSize();
    }

    public Collection getPlayers() {
        return this.getEntries();
    }

    public int getAction() {
        return this.getType();
    }

    public int getFriendlyFlags() {
        return this.getFlags();
    }
}
