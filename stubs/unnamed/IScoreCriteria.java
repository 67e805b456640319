// Stand-in for the host game's scoreboard criteria (its implementors call it Definition): each criterion has a key, a value type and a score; the known ones are registered by key.
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public interface IScoreCriteria {
    Map<String, IScoreCriteria> DEFINITIONS = Maps.newHashMap();
    Map<String, IScoreCriteria> INSTANCES = DEFINITIONS;
    Map<String, IScoreCriteria> criteriaByName = DEFINITIONS;

    IScoreCriteria DUMMY = new SimpleQuery(CommandException2.xorDecodeA(""));
    IScoreCriteria TRIGGER = new SimpleQuery(CommandException2.xorDecodeB(""));
    IScoreCriteria DEATH_COUNT = new SimpleQuery(CommandException2.xorDecodeA(""));
    IScoreCriteria playerKillCount = new SimpleQuery(CommandException2.xorDecodeB(""));
    IScoreCriteria totalKillCount = new SimpleQuery(CommandException2.xorDecodeA(""));
    IScoreCriteria HEALTH = new AverageQuery(CommandException2.xorDecodeB(""));
    IScoreCriteria[] teamKill = new IScoreCriteria[0];
    IScoreCriteria[] killedByTeam = new IScoreCriteria[0];

    String getKey();

    Value2 getValueType();

    int evaluate(List list);

    boolean isDynamic();

    default String getName() {
        return this.getKey();
    }

    default Value2 getType() {
        return this.getValueType();
    }

    default Value2 getValue() {
        return this.getValueType();
    }

    default int computeScore(List list) {
        return this.evaluate(list);
    }

    default boolean isReadOnly() {
        return this.isDynamic();
    }
}
