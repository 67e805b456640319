/*
 * Describes placing or using an item: target block, face, the held stack and where on the face the
 * cursor points. The cursor offsets travel as bytes in sixteenths of a block, so precision is lost
 * on the wire. The short constructor fills in a sentinel position and face for use without a
 * target block. Dispatch casts the visitor to PacketHandler.
 */
package unnamed;

public class PlayerBlockPlacement implements Packet2 {

    public void accept(PacketHandler handler) {
        handler.handle(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((PacketHandler) handler);
    }

    /**
     * Sentinel position at -1 on every axis, paired with face 255 by the single-argument
     * constructor.
     */
    private static final BlockPos2 NONE = new BlockPos2(-1, -1, -1);
    private BlockPos2 pos;
    private int facing;
    private ItemStack2 stack;
    private float cursorX;
    private float cursorY;
    private float cursorZ;

    public PlayerBlockPlacement() {
    }

    public PlayerBlockPlacement(ItemStack2 stack) {
        // Face 255 and zero cursor offsets go with the NONE position; 255 fits an unsigned byte
        // and reads back as 255.
        this(NONE, 255, stack, 0.0f, 0.0f, 0.0f);
    }

    public PlayerBlockPlacement(BlockPos2 pos, int facing, ItemStack2 stack, float cursorX, float cursorY, float cursorZ) {
        this.pos = pos;
        this.facing = facing;
        // A copy is stored so later changes to the caller's stack do not reach this packet; null
        // stays null.
        this.stack = stack != null ? stack.copy() : null;
        this.cursorX = cursorX;
        this.cursorY = cursorY;
        this.cursorZ = cursorZ;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.facing);
        buf.writeItemStack(this.stack);
        // Each offset is scaled by 16 and truncated: 0.5 becomes 8, and 0.99 gives 15.84, sent as
        // 15, which reads back as 0.9375.
        buf.writeByte((int) (this.cursorX * 16.0F));
        buf.writeByte((int) (this.cursorY * 16.0F));
        buf.writeByte((int) (this.cursorZ * 16.0F));
    }

    @Override
    public void read(PacketBuffer buf) {
        this.pos = buf.readBlockPos();
        // The face is read unsigned so values up to 255 match what writeByte sent.
        this.facing = buf.readUnsignedByte();
        this.stack = buf.readItemStack();
        // Dividing the unsigned byte by 16 undoes the scaling in write, to a step of 1/16.
        this.cursorX = (float) buf.readUnsignedByte() / 16.0F;
        this.cursorY = (float) buf.readUnsignedByte() / 16.0F;
        this.cursorZ = (float) buf.readUnsignedByte() / 16.0F;
    }

    public BlockPos2 getPos() {
        return pos;
    }

    public int getFacing() {
        return facing;
    }

    public ItemStack2 getStack() {
        return stack;
    }

    public float getCursorX() {
        return cursorX;
    }

    public float getCursorY() {
        return cursorY;
    }

    public float getCursorZ() {
        return cursorZ;
    }

   // the names its handlers use for these
   public BlockPos2 getPosition() {
      return this.getPos();
   }

   public int getPlacedBlockDirection() {
      return this.getFacing();
   }

   public float getFacingX() {
      return this.getCursorX();
   }

   public float getFacingY() {
      return this.getCursorY();
   }

   public float getFacingZ() {
      return this.getCursorZ();
   }
}
