/*
 * Holds one integer value for a named holder under one ScoreCriteria of a Scoreboard, and reports
 * changes back to that scoreboard. Every change path ends in setScore, which calls
 * Scoreboard.onScoreChanged when the value differs or when forceUpdate is still set. The increment
 * and decrement paths first refuse read-only criteria with IllegalStateException, while
 * updateScore does not. The methods after the existing comment are alternative names that only
 * delegate.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.biome.BiomeDecorator;

import wellevia.client.MultiTexID;

public class Score
{
    public static final Comparator COMPARATOR;
    private final Scoreboard scoreboard;
    private final ScoreCriteria criteria;
    private final String name;
    private int score;
    /**
     * Starts true so the first setScore notifies even if the value is unchanged; it is cleared at
     * that first notification.
     */
    private boolean forceUpdate;
    /**
     * Only stored and returned, by setLocked and isLocked; no other method here consults it.
     */
    private boolean locked;
    
    public void increment() {
        if (this.criteria.getDefinition().isReadOnly()) {
            throw new IllegalStateException(MultiTexID.H(MapGenBase2.decodeText("")));
        }
        this.incrementScore(" ".length());
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    public int getScore() {
        return this.score;
    }
    
    public void updateScore(final List list) {
        // The criteria definition computes the value from the list; no read-only check applies on
        // this path.
        this.setScore(this.criteria.getDefinition().computeScore(list));
    }
    
    public void decrementScore(final int n) {
        if (this.criteria.getDefinition().isReadOnly()) {
            throw new IllegalStateException(BiomeDecorator.H(SessionProfile.encodeText("")));
        }
        // int arithmetic wraps on overflow, e.g. Integer.MIN_VALUE minus 1 becomes
        // Integer.MAX_VALUE.
        this.setScore(this.getScore() - n);
    }
    
    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }
    
    public void incrementScore(final int n) {
        if (this.criteria.getDefinition().isReadOnly()) {
            throw new IllegalStateException(BiomeDecorator.H(SessionProfile.encodeText("")));
        }
        this.setScore(this.getScore() + n);
    }
    
    static {
        COMPARATOR = new ScoreComparator();
    }
    
    public ScoreCriteria getCriteria() {
        return this.criteria;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setScore(final int value) {
        final int previous = this.score;
        this.score = value;
        // E.g. a new Score holds 0; setScore(0) still notifies once because forceUpdate is set,
        // but a second setScore(0) does not.
        if (previous != value || this.forceUpdate) {
            this.forceUpdate = ("".length() != 0);
            this.getScoreboard().onScoreChanged(this);
        }
    }
    
    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
    
    public Score(final Scoreboard scoreboard, final ScoreCriteria criteria, final String name) {
        this.forceUpdate = (" ".length() != 0);
        this.scoreboard = scoreboard;
        this.criteria = criteria;
        this.name = name;
    }

    // the names its callers use for these
    public int getValue() {
        return this.getScore();
    }

    public void setValue(int value) {
        this.setScore(value);
    }

    public int getScorePoints() {
        return this.getScore();
    }

    public void setScorePoints(int value) {
        this.setScore(value);
    }

    public void increase(int amount) {
        this.incrementScore(amount);
    }

    public void decrease(int amount) {
        this.decrementScore(amount);
    }

    public void updateForPlayers(final List list) {
        this.updateScore(list);
    }

    public void increaseScore(int amount) {
        this.incrementScore(amount);
    }

    public int getScoreValue() {
        return this.getScore();
    }
}
