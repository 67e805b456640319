/*
 * Packet carrying world-border changes through WorldBorder2. Its action picks which fields go on
 * the wire, and apply pushes the same fields into a border. The snapshot constructor fills every
 * field, so any action can be sent from it. The type must be set before write or apply, because
 * switching on a null enum throws NullPointerException.
 */
package unnamed;

public class ShapeState implements Packet2
{
    private ShapeStateAction type;
    private int warningTime;
    private double centerX;
    private double centerZ;
    private double oldSize;
    private long time;
    private int warningDistance;
    private int maxSize;
    private double newSize;

    public ShapeState()
    {
    }

    /**
     * Every field is copied from the border no matter which action is chosen. Only the action's
     * subset is sent later.
     */
    public ShapeState(WorldBorder2 border, ShapeStateAction typeIn)
    {
        this.type = typeIn;
        this.centerX = border.getCenterX();
        this.centerZ = border.getCenterZ();
        this.oldSize = border.getCurrentSize();
        this.newSize = border.getTargetSize();
        this.time = border.getTimeUntilTarget();
        this.maxSize = border.getMaxSize();
        this.warningDistance = border.getWarningDistance();
        this.warningTime = border.getWarningTime();
    }

    @Override
    public void read(PacketBuffer buf)
    {
        this.type = (ShapeStateAction)buf.readEnum(ShapeStateAction.class);

        // Each case must read exactly the fields, in the same order, that the matching case in
        // write emits. Otherwise the buffer goes out of step for the rest of the packet.
        switch (this.type)
        {
            case SET_SIZE:
            	this.newSize = buf.readDouble();
            	break;
            case LERP_SIZE:
            	this.oldSize = buf.readDouble();
                this.newSize = buf.readDouble();
                this.time = buf.readVarLong();
                break;
            case SET_CENTER:
            	this.centerX = buf.readDouble();
                this.centerZ = buf.readDouble();
                break;
            case SET_WARNING_DISTANCE:
            	this.warningDistance = buf.readVarInt();
                break;
            case SET_WARNING_TIME:
            	this.warningTime = buf.readVarInt();
                break;
            // INITIALIZE carries the whole state: center, both sizes, the transition time as a
            // varlong, and then the three varints.
            case INITIALIZE:
            	this.centerX = buf.readDouble();
                this.centerZ = buf.readDouble();
                this.oldSize = buf.readDouble();
                this.newSize = buf.readDouble();
                this.time = buf.readVarLong();
                this.maxSize = buf.readVarInt();
                this.warningDistance = buf.readVarInt();
                this.warningTime = buf.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeEnum(this.type);

        switch (this.type)
        {
            case SET_SIZE:
            	buf.writeDouble(this.newSize);
            	break;
            case LERP_SIZE:
            	buf.writeDouble(this.oldSize);
                buf.writeDouble(this.newSize);
                buf.writeVarLong(this.time);
                break;
            case SET_CENTER:
            	buf.writeDouble(this.centerX);
                buf.writeDouble(this.centerZ);
                break;
            case SET_WARNING_DISTANCE:
            	buf.writeVarInt(this.warningDistance);
                break;
            case SET_WARNING_TIME:
            	buf.writeVarInt(this.warningTime);
                break;
            case INITIALIZE:
            	buf.writeDouble(this.centerX);
                buf.writeDouble(this.centerZ);
                buf.writeDouble(this.oldSize);
                buf.writeDouble(this.newSize);
                buf.writeVarLong(this.time);
                buf.writeVarInt(this.maxSize);
                buf.writeVarInt(this.warningDistance);
                buf.writeVarInt(this.warningTime);
        }
    }

    public void visit(PacketVisitor handler)
    {
        handler.visit(this);
    }

    /**
     * Applies only the fields that arrived for this action; the border keeps its other settings.
     */
    public void apply(WorldBorder2 border)
    {
        switch (this.type)
        {
            case SET_SIZE:
                border.setSize(this.newSize);
                break;
            case LERP_SIZE:
                border.setTransition(this.oldSize, this.newSize, this.time);
                break;
            case SET_CENTER:
                border.setCenter(this.centerX, this.centerZ);
                break;
            case SET_WARNING_DISTANCE:
                border.setWarningDistance(this.warningDistance);
                break;
            case SET_WARNING_TIME:
                border.setWarningTime(this.warningTime);
                break;
            case INITIALIZE:
                border.setCenter(this.centerX, this.centerZ);

                // A positive time starts a transition from oldSize to newSize. With time 0, the
                // border jumps straight to newSize and oldSize is ignored.
                if (this.time > 0L)
                {
                    border.setTransition(this.oldSize, this.newSize, this.time);
                }
                else
                {
                    border.setSize(this.newSize);
                }

                // Max size and the warnings are set after the center and size, whichever path the
                // size took.
                border.setMaxSize(this.maxSize);
                border.setWarningDistance(this.warningDistance);
                border.setWarningTime(this.warningTime);
        }
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor)handler);
    }

    /**
     * Alias for apply.
     */
    public void applyTo(WorldBorder2 border)
    {
        this.apply(border);
    }
}
