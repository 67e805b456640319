/*
 * Formats the owner's kind name and count and its saved and played flags into one string, using a
 * format pattern fetched at call time; call only delegates to describeConnection.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.optifine.HttpPipelineConnection;

class ConnectionCallable implements Callable {

    final SessionSettings owner;

    ConnectionCallable(SessionSettings sessionsettings) 
    {
        owner = sessionsettings;
    }

    @Override
    public Object call() {
        return describeConnection();
    }

    public String describeConnection() {
        return String.format(HttpPipelineConnection.e(LootEntry.xorDecodeOddAlt("")), 
                new Object[]{
                owner.kind.getName(),
                Integer.valueOf(owner.kind.getCount()),
                Boolean.valueOf(owner.saved),
                Boolean.valueOf(owner.played)
                });
    }
}
