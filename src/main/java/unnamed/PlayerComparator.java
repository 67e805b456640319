/*
 * Orders player list entries: those whose connection is not LOCAL come first, then by the prefix
 * of their ScoreObjective2 (empty when absent), then by profile name. The raw compare casts both
 * arguments, so any other element type throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class PlayerComparator implements Comparator {
    public int comparePlayers(NetworkPlayerInfo2 first, NetworkPlayerInfo2 second) {
        ScoreObjective2 firstTeam = first.getPlayerEntity();
        ScoreObjective2 secondTeam = second.getPlayerEntity();
        return ComparisonChain.start().compareTrueFirst(first.getConnection() != ChatComponent.LOCAL, second.getConnection() != ChatComponent.LOCAL).compare(firstTeam != null ? firstTeam.getPrefix() : "", secondTeam != null ? secondTeam.getPrefix() : "").compare(first.getProfile().getName(), second.getProfile().getName()).result();
    }

    @Override
    public int compare(Object first, Object second) {
        return this.comparePlayers((NetworkPlayerInfo2)first, (NetworkPlayerInfo2)second);
    }
}
