/*
 * Title-style packet whose payload depends on its TitleAction. TITLE and SUBTITLE carry one text
 * component, and TIMES carries three ints. Any other action sends only the enum.
 */
package unnamed;

public class EffectPacket implements Packet2 {
	private TitleAction type;
	private Component data;
	private int flags;
	private int y;
	private int x;

	public EffectPacket() {
	}

	public EffectPacket(TitleAction typeIn, Component componentIn) {
		// Fills the three timing ints with -1; they only reach the wire when the action is TIMES.
		this(typeIn, componentIn, -1, -1, -1);
	}

	public EffectPacket(int xIn, int yIn, int display) {
		// Timing-only form: action TIMES with no component.
		this(TitleAction.TIMES, null, xIn, yIn, display);
	}

	/**
	 * Argument order differs from field names: xIn goes to flags and displayIn to x. flags is the
	 * first int on the wire and x the third.
	 */
	public EffectPacket(TitleAction typeIn, Component componentIn, int xIn, int yIn, int displayIn) {
		this.type = typeIn;
		this.data = componentIn;
		this.flags = xIn;
		this.y = yIn;
		this.x = displayIn;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.type = (TitleAction) buf.readEnum(TitleAction.class);

		if (this.type == TitleAction.TITLE || this.type == TitleAction.SUBTITLE) {
			this.data = buf.readTextComponent();
		}

		// The ints are read in the same order write emits them: flags, y, x.
		if (this.type == TitleAction.TIMES) {
			this.flags = buf.readInt();
			this.y = buf.readInt();
			this.x = buf.readInt();
		}
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeEnum(this.type);

		if (this.type == TitleAction.TITLE || this.type == TitleAction.SUBTITLE) {
			buf.writeTextComponent(this.data);
		}

		if (this.type == TitleAction.TIMES) {
			buf.writeInt(this.flags);
			buf.writeInt(this.y);
			buf.writeInt(this.x);
		}
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public TitleAction getType() {
		return this.type;
	}

	public Component getData() {
		return this.data;
	}

	public int getFlags() {
		return this.flags;
	}

	public int getY() {
		return this.y;
	}

	public int getX() {
		return this.x;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

	// the names the client handler uses for these
	public Component getMessage() {
		return this.getData();
	}

	/**
	 * Fade-in is the third int (the constructor's displayIn), display time the second, and
	 * fade-out the first (xIn).
	 */
	public int getFadeIn() {
		return this.getX();
	}

	public int getDisplayTime() {
		return this.getY();
	}

	public int getFadeOut() {
		return this.getFlags();
	}
}
