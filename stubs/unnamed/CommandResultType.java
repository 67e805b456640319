// Stand-in for the host game's command result kinds: what a command's count of results stands for.
package unnamed;

public enum CommandResultType {
    SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT;
}
