/*
 * Formats the owner's retries, visible flag, level and enabled flag into one string through a
 * pattern fetched at call time; call only delegates to describe.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.shader.ShaderGroup;

import wellevia.client.SVertexBuilder;

class StatusCallable implements Callable {

    final SessionSettings owner;

    @Override
    public Object call() {
        return describe();
    }

    public String describe() {
        return String.format(ShaderGroup.H_3(SVertexBuilder.e("")), 
                Integer.valueOf(owner.retries), Boolean.valueOf(owner.visible), Integer.valueOf(owner.level), Boolean.valueOf(owner.enabled));
    }

    StatusCallable(SessionSettings sessionsettings) {
        owner = sessionsettings;
    }
}
