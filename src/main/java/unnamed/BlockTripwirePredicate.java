/*
 * Accepts an achievement only when the given player's stat file shows it unlocked and it is not
 * the stored stat; apply casts its argument to Achievement and delegates to matches.
 */
package unnamed;

import com.google.common.base.Predicate;

class BlockTripwirePredicate implements Predicate
{

    final ServerPlayer player;
    final StatBase stat;
    final CommandGrantRevoke outer;

    public boolean matches(Achievement achievement)
    {
        // The stat is compared by identity, so only that exact object is excluded.
        return this.player.getStatFile().hasUnlocked(achievement) && achievement != this.stat;
    }

    BlockTripwirePredicate(CommandGrantRevoke outer, ServerPlayer player, StatBase stat)
    {
        this.outer = outer;
        this.player = player;
        this.stat = stat;
    }

    @Override
    public boolean apply(Object object)
    {
        return matches((Achievement)object);
    }
}
