/*
 * Keeps scoreboard state: objectives by key and grouped by criteria definition, a Score per holder
 * and objective, teams and each holder's team, and nineteen display slots. Adding or removing
 * objectives and teams, and removing scores, ends in an on* hook. The hooks here are empty, so
 * they only take effect when overridden. Score objects call onScoreChanged back through their
 * scoreboard reference. Holders and teams are keyed by plain strings, and the methods after the
 * existing comment are alternative names that only delegate.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.optifine.HttpResponse;
import net.minecraft.world.gen.structure.StructureStart;
import net.minecraft.world.pathfinder.NodeProcessor;

public class Scoreboard
{
    /**
     * Cache built once by getSlotNames and shared by all instances.
     */
    private static String[] slotNames;
    /**
     * Holder name to a map of ScoreCriteria to Score; inner maps appear through getOrCreateScore
     * and leave through removeScore.
     */
    private final Map scores;
    /**
     * Criteria definition to the list of ScoreCriteria created for it, kept in step with
     * objectives by addObjective and removeObjective.
     */
    private final Map objectivesByCriteria;
    private final Map teams;
    /**
     * Indexed by slot number 0 to 18, the range getSlotName and getSlotForName map to names; empty
     * slots hold null.
     */
    private final ScoreCriteria[] displaySlots;
    /**
     * Holder name to team; addPlayerToTeam and removePlayerFromTeam keep this in step with each
     * team's children collection.
     */
    private final Map playerTeams;
    private final Map objectives;
    
    /**
     * A null criteria drops all of the holder's scores. Otherwise one score goes, and if the
     * holder then has none left, the holder itself is dropped and only the player-removed hook
     * fires. E.g. removing A and then B from a holder with scores in A and B fires onScoreRemoved,
     * then onScoreboardPlayerRemoved.
     */
    public void removeScore(final String s, final ScoreCriteria scoreCriteria) {
        if (scoreCriteria == null) {
            if (this.scores.remove(s) != null) {
                this.onScoreboardPlayerRemoved(s);
            }
        }
        else {
            final Map map = (Map) this.scores.get(s);
            if (map != null) {
                final Score remove = (Score) map.remove(scoreCriteria);
                if (map.size() < " ".length()) {
                    if (this.scores.remove(s) != null) {
                        this.onScoreboardPlayerRemoved(s);
                    }
                }
                else if (remove != null) {
                    this.onScoreRemoved(s, scoreCriteria);
                }
            }
        }
    }
    
    public ScoreCriteria getObjective(final String s) {
        return (ScoreCriteria) this.objectives.get(s);
    }
    
    public void onObjectiveUpdated(final ScoreCriteria scoreCriteria) {
    }
    
    /**
     * An n outside 0 to 18 throws ArrayIndexOutOfBoundsException.
     */
    public ScoreCriteria getObjectiveInSlot(final int n) {
        return this.displaySlots[n];
    }
    
    public void onTeamUpdated(final ScoreObjective2 scoreObjective2) {
    }
    
    /**
     * Maps a slot name back to its number, matching case-insensitively for slots 0 to 2, or
     * returns -1 when nothing matches; it is the reverse of getSlotName.
     */
    public static int getSlotForName(final String s) {
        if (s.equalsIgnoreCase(NodeProcessor.H(HttpResponse.D("")))) {
            return "".length();
        }
        if (s.equalsIgnoreCase(StructureStart.H(Main.e("")))) {
            return " ".length();
        }
        if (s.equalsIgnoreCase(NodeProcessor.H(HttpResponse.D("")))) {
            return "  ".length();
        }
        // slots from 3 on follow the ScoreComparison indices
        if (s.startsWith(StructureStart.H(Main.e("")))) {
            final ScoreComparison fromName = ScoreComparison.fromName(s.substring(NodeProcessor.H(HttpResponse.D("")).length()));
            // An unknown name or a negative index falls through to -1; index 0 gives slot 3.
            if (fromName != null && fromName.getIndex() >= 0) {
                return fromName.getIndex() + "   ".length();
            }
        }
        return -" ".length();
    }
    
    public ScoreObjective2 getPlayerTeam(final String s) {
        return (ScoreObjective2) this.playerTeams.get(s);
    }
    
    public boolean addPlayerToTeam(final String s, final String s2) {
        if (!this.teams.containsKey(s2)) {
            return "".length() != 0;
        }
        final ScoreObjective2 team = this.getTeam(s2);
        // A holder belongs to at most one team, so any current membership is removed from both
        // sides first.
        if (this.getPlayerTeam(s) != null) {
            this.removePlayerFromTeam(s);
        }
        this.playerTeams.put(s, team);
        team.getChildren().add(s);
        return " ".length() != 0;
    }
    
    public void onObjectiveRemoved(final ScoreCriteria scoreCriteria) {
    }
    
    public boolean hasScore(final String s, final ScoreCriteria scoreCriteria) {
        final Map map = (Map) this.scores.get(s);
        return map != null && map.get(scoreCriteria) != null;
    }
    
    public ScoreObjective2 createTeam(final String s) {
        // Duplicate names throw IllegalArgumentException before anything is stored.
        if (this.getTeam(s) != null) {
            throw new IllegalArgumentException(String.valueOf(StructureStart.H(Main.e(""))) + s + NodeProcessor.H(HttpResponse.D("")));
        }
        final ScoreObjective2 scoreObjective2 = new ScoreObjective2(this, s);
        this.teams.put(s, scoreObjective2);
        this.onTeamCreated(scoreObjective2);
        return scoreObjective2;
    }
    
    public Collection getObjectivesByCriteria(final IScoreCriteria scoreCriteria) {
        final Collection collection = (Collection) this.objectivesByCriteria.get(scoreCriteria);
        // Returns a fresh copy, or a new empty list for an unknown definition, so callers cannot
        // change the stored list.
        return (collection == null) ? Lists.newArrayList() : Lists.newArrayList(collection);
    }
    
    public Collection getTeamNames() {
        // This is the map's live key view, not a copy.
        return this.teams.keySet();
    }
    
    public boolean removePlayerFromTeam(final String s) {
        final ScoreObjective2 playerTeam = this.getPlayerTeam(s);
        if (playerTeam != null) {
            this.removePlayerFromTeam(s, playerTeam);
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
    
    public static String getSlotName(final int n) {
        switch (n) {
            case 0: {
                return NodeProcessor.H(Main.e(""));
            }
            case 1: {
                return StructureStart.H(HttpResponse.D(""));
            }
            case 2: {
                return NodeProcessor.H(Main.e(""));
            }
            default: {
                // Slots 3 to 18 name a ScoreComparison by index n-3, e.g. slot 5 uses index 2.
                // NONE or an unknown index yields null, as does any number outside 0 to 18.
                if (n >= "   ".length() && n <= 18) {
                    final ScoreComparison fromIndex = ScoreComparison.fromIndex(n - "   ".length());
                    if (fromIndex != null && fromIndex != ScoreComparison.NONE) {
                        return String.valueOf(StructureStart.H(HttpResponse.D(""))) + fromIndex.getName();
                    }
                    return null;
                }
                else {
                    return null;
                }
            }
        }
    }
    
    public Score getOrCreateScore(final String s, final ScoreCriteria scoreCriteria) {
        Map map = (Map) this.scores.get(s);
        // Both the holder's map and the Score are created on first request, so this never returns
        // null; a new Score starts with forceUpdate set.
        if (map == null) {
            map = Maps.newHashMap();
            this.scores.put(s, map);
        }
        Score score = (Score) map.get(scoreCriteria);
        if (score == null) {
            score = new Score(this, scoreCriteria, s);
            map.put(scoreCriteria, score);
        }
        return score;
    }
    
    public Collection getScores(final ScoreCriteria scoreCriteria) {
        final List arrayList = Lists.newArrayList();
        final Iterator<Map> iterator = this.scores.values().iterator();
        while (iterator.hasNext()) {
            final Score score = (Score) iterator.next().get(scoreCriteria);
            if (score != null) {
                arrayList.add(score);
            }
        }
        // Sorted ascending by Score.COMPARATOR: lowest value first, and equal values by name in
        // reverse.
        Collections.sort((List<Object>)arrayList, Score.COMPARATOR);
        return arrayList;
    }
    
    public Collection<ScoreCriteria> getObjectives() {
        return this.objectives.values();
    }
    
    public void onScoreboardPlayerRemoved(final String s) {
    }
    
    public Scoreboard() {
        this.objectives = Maps.newHashMap();
        this.objectivesByCriteria = Maps.newHashMap();
        this.scores = Maps.newHashMap();
        this.displaySlots = new ScoreCriteria[19];
        this.teams = Maps.newHashMap();
        this.playerTeams = Maps.newHashMap();
    }
    
    public void onScoreChanged(final Score score) {
    }
    
    public Collection getTrackedPlayers() {
        return this.scores.keySet();
    }
    
    /**
     * Flattens every holder's scores into a new list; the order follows HashMap iteration and is
     * unspecified.
     */
    public Collection<Score> getAllScores() {
        final Collection<Map> values = this.scores.values();
        final List arrayList = Lists.newArrayList();
        final Iterator<Map> iterator = values.iterator();
        while (iterator.hasNext()) {
            arrayList.addAll(iterator.next().values());
        }
        return arrayList;
    }
    
    /**
     * Clears the holder-to-team entry of every member; the team's own member collection is left as
     * it was.
     */
    public void removeTeam(final ScoreObjective2 scoreObjective2) {
        this.teams.remove(scoreObjective2.getName());
        final Iterator<String> iterator = scoreObjective2.getChildren().iterator();
        while (iterator.hasNext()) {
            this.playerTeams.remove(iterator.next());
        }
        this.onTeamRemoved(scoreObjective2);
    }
    
    public Map getPlayerScores(final String s) {
        Map map = (Map) this.scores.get(s);
        // A missing holder yields a new empty map that is not stored, so writes to it do not
        // register the holder.
        if (map == null) {
            map = Maps.newHashMap();
        }
        return map;
    }
    
    public ScoreObjective2 getTeam(final String s) {
        return (ScoreObjective2) this.teams.get(s);
    }
    
    public void setObjectiveInSlot(final int n, final ScoreCriteria scoreCriteria) {
        this.displaySlots[n] = scoreCriteria;
    }
    
    public Collection<ScoreObjective2> getTeams() {
        return this.teams.values();
    }
    
    public void onTeamCreated(final ScoreObjective2 scoreObjective2) {
    }
    
    public void removePlayerFromTeam(final String s, final ScoreObjective2 scoreObjective2) {
        // Removing a holder from a team it is not in throws IllegalStateException rather than
        // doing nothing.
        if (this.getPlayerTeam(s) != scoreObjective2) {
            throw new IllegalStateException(String.valueOf(NodeProcessor.H(Main.e(""))) + scoreObjective2.getName() + StructureStart.H(HttpResponse.D("")));
        }
        this.playerTeams.remove(s);
        scoreObjective2.getChildren().remove(s);
    }
    
    public void removeObjective(final ScoreCriteria scoreCriteria) {
        this.objectives.remove(scoreCriteria.getKey());
        // Slots are compared by identity, and every slot showing this objective is cleared.
        for (int i = "".length(); i < 19; ++i) {
            if (this.getObjectiveInSlot(i) == scoreCriteria) {
                this.setObjectiveInSlot(i, null);
            }
        }
        final List list = (List) this.objectivesByCriteria.get(scoreCriteria.getDefinition());
        if (list != null) {
            list.remove(scoreCriteria);
        }
        // Drops this objective's Score from each holder, without removing holders left empty and
        // without onScoreRemoved, unlike removeScore.
        final Iterator<Map> iterator = this.scores.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().remove(scoreCriteria);
        }
        this.onObjectiveRemoved(scoreCriteria);
    }
    
    public void onObjectiveAdded(final ScoreCriteria scoreCriteria) {
    }
    
    public ScoreCriteria addObjective(final String key, final IScoreCriteria scoreCriteria) {
        final ScoreCriteria objective = this.getObjective(key);
        // Duplicate keys throw IllegalArgumentException before any map changes.
        if (objective != null) {
            throw new IllegalArgumentException(String.valueOf(StructureStart.H(Main.e(""))) + key + NodeProcessor.H(HttpResponse.D("")));
        }
        final ScoreCriteria scoreCriteria2 = new ScoreCriteria(this, key, scoreCriteria);
        // The per-definition list is created on first use; this list is what
        // getObjectivesByCriteria copies.
        List<ScoreCriteria> list = (List<ScoreCriteria>) this.objectivesByCriteria.get(scoreCriteria);
        if (list == null) {
            list = Lists.newArrayList();
            this.objectivesByCriteria.put(scoreCriteria, list);
        }
        list.add(scoreCriteria2);
        this.objectives.put(key, scoreCriteria2);
        this.onObjectiveAdded(scoreCriteria2);
        return scoreCriteria2;
    }
    
    public void onScoreRemoved(final String s, final ScoreCriteria scoreCriteria) {
    }
    
    public void onTeamRemoved(final ScoreObjective2 scoreObjective2) {
    }
    
    public static String[] getSlotNames() {
        // Built on the first call only; the cached array itself is returned, so a caller writing
        // into it changes it for every later caller. Entries are null where getSlotName returns
        // null.
        if (Scoreboard.slotNames == null) {
            Scoreboard.slotNames = new String[19];
            for (int i = "".length(); i < 19; ++i) {
                Scoreboard.slotNames[i] = getSlotName(i);
            }
        }
        return Scoreboard.slotNames;
    }

    // the names its callers use for these
    public Collection<ScoreCriteria> getObjectivesFromCriteria(final IScoreCriteria scoreCriteria) {
        return this.getObjectivesByCriteria(scoreCriteria);
    }

    public Collection getScoreHolders() {
        return this.getTrackedPlayers();
    }

    /**
     * Shares its name with getScores(ScoreCriteria) but takes a holder and returns that holder's
     * map from getPlayerScores.
     */
    public Map getScores(final String s) {
        return this.getPlayerScores(s);
    }

    public boolean removePlayerFromTeams(final String s) {
        return this.removePlayerFromTeam(s);
    }

    public void resetScores(final String s, final ScoreCriteria scoreCriteria) {
        this.removeScore(s, scoreCriteria);
    }

    public void setDisplaySlot(final int n, final ScoreCriteria scoreCriteria) {
        this.setObjectiveInSlot(n, scoreCriteria);
    }

    public void onCriteriaUpdated(final ScoreCriteria scoreCriteria) {
        this.onObjectiveUpdated(scoreCriteria);
    }

    public boolean hasObjective(final String s) {
        return this.getObjective(s) != null;
    }

    /**
     * Creates the score when missing, as getOrCreateScore does.
     */
    public Score getValueFromObjective(final String s, final ScoreCriteria scoreCriteria) {
        return this.getOrCreateScore(s, scoreCriteria);
    }

    public void removeObjectiveFromEntity(final String s, final ScoreCriteria scoreCriteria) {
        this.removeScore(s, scoreCriteria);
    }

    public void setObjectiveInDisplaySlot(final int n, final ScoreCriteria scoreCriteria) {
        this.setObjectiveInSlot(n, scoreCriteria);
    }
}
