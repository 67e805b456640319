/*
 * Combines sprite rendering parameters and ticking with an activity query.
 */
package unnamed;

public interface ConfigurableEffect extends EffectParams, Tickable2 {
    boolean isActive();
}
