/*
 * A scoreboard that keeps connected players in step with changes made on the server. Each
 * overridden hook first lets Scoreboard apply the change, then broadcasts packets through
 * server.an() when relevant, and finally marks the listener dirty. Objectives placed in any of the
 * 19 display slots are recorded in trackedObjects. trackObject sends every player the full packets
 * for an objective, and untrackObject sends its removal packets. Only tracked objectives receive
 * score and update packets.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class ServerScoreboardSync extends Scoreboard
{
    /**
     * Optional; while it is null, notifyListener does nothing.
     */
    private RegionDataStorage listener;
    private final MinecraftServer server;
    /**
     * Objectives whose packets have been sent to players. trackObject adds to it and untrackObject
     * removes from it.
     */
    private final Set trackedObjects;
    
    public void untrackObject(final ScoreCriteria o) {
        // The packets are built once and then sent to each player in list order, so the mode 1
        // ChatPacket2 arrives before the slot packets.
        final List buildUntrackPackets = this.buildUntrackPackets(o);
        for (final ServerPlayer player : (List<ServerPlayer>) (List) this.server.an().players) {
            final Iterator iterator = buildUntrackPackets.iterator();
            while (iterator.hasNext()) {
                player.connection.sendPacket((Packet2) iterator.next());
            }
        }
        this.trackedObjects.remove(o);
    }
    
    @Override
    public void onObjectiveAdded(final ScoreCriteria setting2) {
        super.onObjectiveAdded(setting2);
        this.notifyListener();
    }
    
    @Override
    public boolean addPlayerToTeam(final String s, final String s2) {
        // The team change is broadcast only when the superclass reports success, as mode 3 with a
        // one-name list.
        if (super.addPlayerToTeam(s, s2)) {
            this.server.an().H(new ResourcePackPacket(this.getTeam(s2), Arrays.asList(s), 3));
            this.notifyListener();
            return true;
        }
        return false;
    }
    
    @Override
    public void onTeamUpdated(final ScoreObjective2 option) {
        super.onTeamUpdated(option);
        this.server.an().H(new ResourcePackPacket(option, 2));
        this.notifyListener();
    }
    
    public List<Packet2> buildUntrackPackets(final ScoreCriteria setting2) {
        final List list = Lists.newArrayList();
        list.add(new ChatPacket2(setting2, 1));
        // Slots 0 to 18 are scanned. An objective shown in two slots yields three packets: the
        // removal packet plus two slot packets.
        for (int i = 0; i < 19; ++i) {
            if (this.getObjectiveInSlot(i) == setting2) {
                list.add(new TextPacket2(i, setting2));
            }
        }
        return list;
    }
    
    public void setListener(final RegionDataStorage listener) {
        this.listener = listener;
    }
    
    @Override
    public void onObjectiveRemoved(final ScoreCriteria setting2) {
        super.onObjectiveRemoved(setting2);
        // Only objectives already sent to players need their removal packets; others were never
        // visible to clients.
        if (this.trackedObjects.contains(setting2)) {
            this.untrackObject(setting2);
        }
        this.notifyListener();
    }
    
    @Override
    public void removePlayerFromTeam(final String s, final ScoreObjective2 option) {
        super.removePlayerFromTeam(s, option);
        this.server.an().H(new ResourcePackPacket(option, Arrays.asList(s), 4));
        this.notifyListener();
    }
    
    @Override
    public void onObjectiveUpdated(final ScoreCriteria setting2) {
        super.onObjectiveUpdated(setting2);
        if (this.trackedObjects.contains(setting2)) {
            this.server.an().H(new ChatPacket2(setting2, 2));
        }
        this.notifyListener();
    }
    
    @Override
    public void onTeamRemoved(final ScoreObjective2 option) {
        super.onTeamRemoved(option);
        this.server.an().H(new ResourcePackPacket(option, 1));
        this.notifyListener();
    }
    
    @Override
    public void onTeamCreated(final ScoreObjective2 option) {
        super.onTeamCreated(option);
        // Team packets carry a mode: 0 on creation, 1 on removal, 2 on update, 3 for added players
        // and 4 for removed ones.
        this.server.an().H(new ResourcePackPacket(option, 0));
        this.notifyListener();
    }
    
    public List<Packet2> buildTrackPackets(final ScoreCriteria setting2) {
        final List list = Lists.newArrayList();
        // The order is creation packet (mode 0), then one packet per slot showing the objective,
        // then one per current score. This lets clients know the objective before its scores
        // arrive.
        list.add(new ChatPacket2(setting2, 0));
        for (int i = 0; i < 19; ++i) {
            if (this.getObjectiveInSlot(i) == setting2) {
                list.add(new TextPacket2(i, setting2));
            }
        }
        final Iterator iterator = this.getScores(setting2).iterator();
        while (iterator.hasNext()) {
            list.add(new ScoreboardPacket((Score)iterator.next()));
        }
        return list;
    }
    
    @Override
    public void onScoreChanged(final Score score) {
        super.onScoreChanged(score);
        // Scores of untracked objectives are not sent here. buildTrackPackets sends all of them
        // once the objective becomes tracked.
        if (this.trackedObjects.contains(score.getCriteria())) {
            this.server.an().H(new ScoreboardPacket(score));
        }
        this.notifyListener();
    }
    
    protected void notifyListener() {
        if (this.listener != null) {
            this.listener.markDirty();
        }
    }
    
    @Override
    public void setObjectiveInSlot(final int n, final ScoreCriteria setting2) {
        // The previous occupant is read before super replaces it, so the code can check whether it
        // is still shown elsewhere.
        final ScoreCriteria objectiveInSlot = this.getObjectiveInSlot(n);
        super.setObjectiveInSlot(n, setting2);
        if (objectiveInSlot != setting2 && objectiveInSlot != null) {
            // This runs after the slot was changed, so slot n no longer counts for the old
            // objective. With another slot still using it, only slot n's packet is broadcast; with
            // none left, it is untracked.
            if (this.countSlotsUsing(objectiveInSlot) > 0) {
                this.server.an().H(new TextPacket2(n, setting2));
            }
            else {
                this.untrackObject(objectiveInSlot);
            }
        }
        if (setting2 != null) {
            // An untracked objective gets the full track packets, which already include this slot.
            // A tracked one only needs the slot packet.
            if (this.trackedObjects.contains(setting2)) {
                this.server.an().H(new TextPacket2(n, setting2));
            }
            else {
                this.trackObject(setting2);
            }
        }
        this.notifyListener();
    }
    
    public int countSlotsUsing(final ScoreCriteria setting2) {
        int n = 0;
        // Counts matching slots among 0 to 18, so the result ranges from 0 to 19.
        for (int i = 0; i < 19; ++i) {
            if (this.getObjectiveInSlot(i) == setting2) {
                ++n;
            }
        }
        return n;
    }
    
    public ServerScoreboardSync(final MinecraftServer server) {
        this.trackedObjects = Sets.newHashSet();
        this.server = server;
    }
    
    @Override
    public void onScoreboardPlayerRemoved(final String s) {
        super.onScoreboardPlayerRemoved(s);
        // Broadcast whether or not any objective is tracked, unlike score changes.
        this.server.an().H(new ScoreboardPacket(s));
        this.notifyListener();
    }
    
    @Override
    public void onScoreRemoved(final String s, final ScoreCriteria setting2) {
        super.onScoreRemoved(s, setting2);
        this.server.an().H(new ScoreboardPacket(s, setting2));
        this.notifyListener();
    }
    
    public void trackObject(final ScoreCriteria o) {
        final List buildTrackPackets = this.buildTrackPackets(o);
        for (final ServerPlayer player : (List<ServerPlayer>) (List) this.server.an().players) {
            final Iterator iterator = buildTrackPackets.iterator();
            while (iterator.hasNext()) {
                player.connection.sendPacket((Packet2) iterator.next());
            }
        }
        this.trackedObjects.add(o);
    }
}
