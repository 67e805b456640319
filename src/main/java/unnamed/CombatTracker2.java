/*
 * Keeps the damage history of one living entity and turns it into combat start and end events, a
 * killer and a death message. recordDamage first expires stale combat, then captures a location
 * key and appends a CombatEntry2. Entries stay until endCombatIfExpired clears them after a quiet
 * period. getKiller and getDeathMessage both read the shared entries list, where the last entry
 * and getBestCombatEntry decide the message, and every tick field is taken from the player's
 * ticksExisted.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.village.VillageDoorInfo;

public class CombatTracker2 {
    public void reset() { this.resetIfNeeded(); }
    public EntityLivingBase2 getAttacker() { return this.getKiller(); }
    public Component createDeathMessage() { return this.getDeathMessage(); }
    public void trackDamage(DamageSource type, float health, float weight) { this.recordDamage(type, health, weight); }
    private int combatStartTick;
    private boolean combatActive;
    /**
     * Set by resetIfNeeded and copied into the next entry's source name, where null means no
     * location applied.
     */
    private String deathMessageKey;
    private int endTick;
    private final EntityLivingBase2 player;
    private boolean inCombat;
    private final List entries = Lists.newArrayList();
    private int lastDamageTick;

    public CombatTracker2(EntityLivingBase2 player) {
        this.player = player;
    }

    /**
     * While combat is active, the duration runs to the current tick, and afterwards it is frozen
     * at endTick. For example, a start of 100 and an end of 400 give 300.
     */
    public int getCombatDuration() {
        if (this.combatActive) {
            return this.player.ticksExisted - this.combatStartTick;
        }
        return this.endTick - this.combatStartTick;
    }

    /**
     * Scans every entry for two candidates: a fire or thorns entry with the highest positive
     * score, and an entry that carries a source name. The scored candidate is returned only when
     * its score exceeds 5.
     */
    private CombatEntry2 getBestCombatEntry() {
        CombatEntry2 bestScoredEntry = null;
        CombatEntry2 bestNamedEntry = null;
        int maxWeight = 0;
        float maxScore = 0.0f;
        for (int index = 0; index < this.entries.size(); ++index) {
            CombatEntry2 current = (CombatEntry2)this.entries.get(index);
            CombatEntry2 previous = index > 0 ? (CombatEntry2)this.entries.get(index - 1) : null;
            if ((current.getType() == DamageSource.onFire || current.getType() == DamageSource.thornsSource) && current.getScore() > 0.0f && (bestScoredEntry == null || current.getScore() > maxScore)) {
                // Stores the entry before the fire or thorns hit, not the hit itself, unless the
                // hit is the first entry. For example, with entries [A, B on fire with score 7], A
                // is stored with maxScore 7, and 7 > 5 returns A.
                bestScoredEntry = index > 0 ? previous : current;
                maxScore = current.getScore();
            }
            if (current.getSourceName() == null || bestNamedEntry != null && !(current.getWeight() > (float)maxWeight)) continue;
            bestNamedEntry = current;
        }
        if (maxScore > 5.0f && bestScoredEntry != null) {
            return bestScoredEntry;
        }
        if (maxWeight > 5 && bestNamedEntry != null) {
            return bestNamedEntry;
        }
        return null;
    }

    public void recordDamage(DamageSource type, float health, float weight) {
        // Expiry runs before the append, so a hit after a long quiet gap starts from an empty
        // history instead of mixing with old entries.
        this.endCombatIfExpired();
        this.resetIfNeeded();
        // Follows CombatEntry2's constructor order: the current tick becomes the entry's id, the
        // location key becomes its source name, and the player's fall distance becomes its score.
        CombatEntry2 entry = new CombatEntry2(type, this.player.ticksExisted, health, weight, this.deathMessageKey, ((EntityLivingBase2) this.player).fallDistance);
        this.entries.add((Object)entry);
        this.lastDamageTick = this.player.ticksExisted;
        this.inCombat = true;
        // Only a hit whose true source is an EntityLivingBase2 starts active combat, and only when
        // none is active and canEnterCombat allows it, so onCombatStart fires once per fight.
        if (entry.isEntityAttacker() && !this.combatActive && this.player.canEnterCombat()) {
            this.combatActive = true;
            this.combatStartTick = this.player.ticksExisted;
            this.endTick = this.combatStartTick;
            this.player.onCombatStart();
        }
    }

    /**
     * Tracks the heaviest player-caused entry and the heaviest living-entity-caused entry. On
     * equal weights the earlier entry stays, because the comparisons are strict.
     */
    public EntityLivingBase2 getKiller() {
        EntityLivingBase2 topMob = null;
        PlayerEntity topPlayer = null;
        float mobWeight = 0.0f;
        float playerWeight = 0.0f;
        for (Object object : this.entries) {
            CombatEntry2 entry = (CombatEntry2)object;
            if (entry.getType().getTrueSource() instanceof PlayerEntity && (topPlayer == null || entry.getWeight() > playerWeight)) {
                playerWeight = entry.getWeight();
                topPlayer = (PlayerEntity)entry.getType().getTrueSource();
            }
            if (!(entry.getType().getTrueSource() instanceof EntityLivingBase2) || topMob != null && !(entry.getWeight() > mobWeight)) continue;
            mobWeight = entry.getWeight();
            topMob = (EntityLivingBase2)entry.getType().getTrueSource();
        }
        // A player is preferred unless the other weight is more than three times larger. For
        // example, player 4 and mob 9 gives 4 >= 3, so the player is returned, and with no entries
        // null is returned.
        if (topPlayer != null && playerWeight >= mobWeight / 3.0f) {
            return topPlayer;
        }
        return topMob;
    }

    /**
     * Clears the key first, so it stays null unless the player is inside one of the two registry
     * blocks or in water. A non-null key makes the next entry count as named in
     * getBestCombatEntry.
     */
    public void resetIfNeeded() {
        this.clearDeathMessage();
        if (this.player.isInWall()) {
            Block3 block = this.player.world.getBlockState(new BlockPos2(this.player.posX, this.player.getBoundingBox().minY, ((EntityLivingBase2) this.player).posZ)).getBlock();
            if (block == Registry.primaryWallBlock) {
                this.deathMessageKey = "";
                return;
            }
            if (block == Registry.secondaryWallBlock) {
                this.deathMessageKey = "";
                return;
            }
        } else if (this.player.isInWater()) {
            this.deathMessageKey = "";
        }
    }

    public EntityLivingBase2 getPlayer() {
        return this.player;
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringG(String input) {
        int index;
        int unusedMask = 4 << 4 ^ 1 << 1;
        char[] chars = new char[input.length()];
        int secondMask = (2 ^ 5) << 3 ^ (3 ^ 5);
        int cursor = index = chars.length - 1;
        int firstMask = 5 << 4 ^ 5 << 1;
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    private String getAttackerNameOrDefault(CombatEntry2 combatEntry) {
        if (combatEntry.getSourceName() == null) {
            return ViewFrustum.e(AttributeModifier.e(""));
        }
        return combatEntry.getSourceName();
    }

    public void endCombatIfExpired() {
        // Active combat allows 300 quiet ticks and plain tracking allows 100. For example, a last
        // hit at tick 1000 during active combat ends at tick 1301, because the gap must exceed the
        // limit, and canEnterCombat turning false ends tracking at once.
        int n = this.combatActive ? 300 : 100;
        if (this.inCombat && (!this.player.canEnterCombat() || this.player.ticksExisted - this.lastDamageTick > n)) {
            boolean wasActive = this.combatActive;
            this.inCombat = false;
            this.combatActive = false;
            this.endTick = this.player.ticksExisted;
            // onCombatEnd fires only if combat was active, pairing with onCombatStart, while the
            // entries are cleared in either case.
            if (wasActive) {
                this.player.onCombatEnd();
            }
            this.entries.clear();
        }
    }

    public Component getDeathMessage() {
        if (this.entries.size() == 0) {
            return new FormattedComponent(ChunkArray.decodeXorB(VillageDoorInfo.H("")), this.player.getDisplayName());
        }
        CombatEntry2 bestEntry = this.getBestCombatEntry();
        CombatEntry2 lastEntry = (CombatEntry2)this.entries.get(this.entries.size() - 1);
        Component lastAttacker = lastEntry.getAttackerComponent();
        Entity2 entity = lastEntry.getType().getTrueSource();
        // The special path needs both a best entry and a final hit from fire, and every other case
        // uses the last damage source's own death message.
        if (bestEntry != null && lastEntry.getType() == DamageSource.onFire) {
            Component bestAttacker = bestEntry.getAttackerComponent();
            if (bestEntry.getType() == DamageSource.onFire || bestEntry.getType() == DamageSource.thornsSource) {
                return new FormattedComponent(ViewFrustum.e(AttributeModifier.e("")) + this.getAttackerNameOrDefault(bestEntry), this.player.getDisplayName());
            }
            // When the best attacker is unknown or equals the last attacker, the last attacker is
            // named, with its item's chat text added when that item has a custom name. Otherwise
            // the best entry's attacker is named under the same item rule.
            if (bestAttacker == null || lastAttacker != null && bestAttacker.equals(lastAttacker)) {
                if (lastAttacker != null) {
                    ItemStack2 itemStack = entity instanceof EntityLivingBase2 ? ((EntityLivingBase2)entity).getDefaultItem() : null;
                    if (itemStack != null && itemStack.hasCustomName()) {
                        return new FormattedComponent(ChunkArray.decodeXorB(VillageDoorInfo.H("")), this.player.getDisplayName(), lastAttacker, itemStack.getChatComponent());
                    }
                    return new FormattedComponent(ViewFrustum.e(AttributeModifier.e("")), this.player.getDisplayName(), lastAttacker);
                }
                return new FormattedComponent(ChunkArray.decodeXorB(VillageDoorInfo.H("")), this.player.getDisplayName());
            }
            Entity2 bestEntity = bestEntry.getType().getTrueSource();
            ItemStack2 itemStack = null;
            if (bestEntity instanceof EntityLivingBase2) {
                itemStack = ((EntityLivingBase2)bestEntity).getDefaultItem();
            }
            if (itemStack != null && itemStack.hasCustomName()) {
                return new FormattedComponent(ChunkArray.decodeXorB(VillageDoorInfo.H("")), this.player.getDisplayName(), bestAttacker, itemStack.getChatComponent());
            }
            return new FormattedComponent(ViewFrustum.e(AttributeModifier.e("")), this.player.getDisplayName(), bestAttacker);
        }
        Component deathMessage = lastEntry.getType().getDeathMessage(this.player);
        return deathMessage;
    }

    private void clearDeathMessage() {
        this.deathMessageKey = null;
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringH(String input) {
        int index;
        int unusedMask = 4 << 3 ^ 2;
        char[] chars = new char[input.length()];
        int secondMask = 3 << 3 ^ 2;
        int cursor = index = chars.length - 1;
        int firstMask = 5 << 4 ^ (3 << 2 ^ 1);
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    public static String decryptString(String s) {
        return s;
    }
}
