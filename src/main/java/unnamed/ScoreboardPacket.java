/*
 * Packet updating or removing one score entry. It sends the player string first, then the action,
 * then the objective string. The score follows only when the action is not REMOVE.
 */
package unnamed;

public class ScoreboardPacket implements Packet2 {
	private String name;
	private String description;
	private ScoreboardAction action;
	private int score;

	public ScoreboardPacket() {
		this.description = "";
		this.name = "";
	}

	/**
	 * description holds the player name and name holds the objective name. getName and
	 * getDescription return them swapped, so getName gives the player.
	 */
	public ScoreboardPacket(Score scoreIn) {
		this.description = "";
		this.name = "";
		this.description = scoreIn.getName();
		this.name = scoreIn.getCriteria().getName();
		this.score = scoreIn.getScore();
		this.action = ScoreboardAction.CHANGE;
	}

	/**
	 * Removal with an empty objective name and score 0.
	 */
	public ScoreboardPacket(String player) {
		this.description = "";
		this.name = "";
		this.description = player;
		this.name = "";
		this.score = 0;
		this.action = ScoreboardAction.REMOVE;
	}

	/**
	 * Removal scoped to one objective, whose name comes from setting.getKey().
	 */
	public ScoreboardPacket(String player, ScoreCriteria setting) {
		this.description = "";
		this.name = "";
		this.description = player;
		this.name = setting.getKey();
		this.score = 0;
		this.action = ScoreboardAction.REMOVE;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.description = buf.readString(40);
		this.action = (ScoreboardAction) buf.readEnum(ScoreboardAction.class);
		this.name = buf.readString(16);

		// For REMOVE no score is on the wire, so score keeps its earlier value.
		if (this.action != ScoreboardAction.REMOVE) {
			this.score = buf.readVarInt();
		}
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeString(this.description);
		buf.writeEnum(this.action);
		buf.writeString(this.name);

		if (this.action != ScoreboardAction.REMOVE) {
			buf.writeVarInt(this.score);
		}
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public String getName() {
		return this.description;
	}

	public String getDescription() {
		return this.name;
	}

	public int getScore() {
		return this.score;
	}

	public ScoreboardAction getAction() {
		return this.action;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public String getObjectiveName() {
        return this.getDescription();
    }

    public String getPlayerName() {
        return this.getName();
    }

    public int getScoreValue() {
        return this.getScore();
    }
}
