/*
 * Orders Score objects by ascending value, breaking ties by name case-insensitively.
 */
package unnamed;

import java.util.Comparator;

final class ScoreComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareScores((Score)o, (Score)o2);
    }
    
    public int compareScores(final Score score, final Score score2) {
        if (score.getScore() > score2.getScore()) {
            return " ".length();
        }
        if (score.getScore() < score2.getScore()) {
            return -" ".length();
        }
        // Operands are swapped here, so for equal values a holder named b sorts before a.
        return score2.getName().compareToIgnoreCase(score.getName());
    }
}
