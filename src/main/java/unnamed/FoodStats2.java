/*
 * Tracks hunger with a food level capped at 20, a saturation buffer, an exhaustion total
 * (foodTimer) and a call counter (foodExhaustionLevel). addExhaustion builds up the total. Each
 * onUpdate call spends at most one 4-point chunk of it, taking saturation first and then food
 * level. The same call uses the counter to pace healing when well fed and starvation damage when
 * food is empty. addFood and addFromFood refill food and saturation, readAdditionalSaveData and
 * writeAdditionalSaveData move four fields to and from a tag, and the one-line methods at the top
 * forward to these under other names.
 */
package unnamed;

import net.minecraft.client.shader.ShaderGroup;

public class FoodStats2
{
    public boolean needFood() { return this.needsFood(); }
    public float getFoodLevelFloat() { return this.getSaturationLevel(); }
    public void addStats(int heal, float saturation) { this.addFood(heal, saturation); }
    public void setSaturationLevel(float level) { this.setFoodSaturationLevel(level); }
    public void addStats(ItemFood food, ItemStack2 stack) { this.addFromFood(food, stack); }
    public void load(CompoundTag tag) { this.readAdditionalSaveData(tag); }
    public void writeNBT(CompoundTag tag) { this.writeAdditionalSaveData(tag); }
    /**
     * Capped at 20 by addFood only; setFoodLevel and readAdditionalSaveData write it without a
     * check.
     */
    private int foodLevel = 20;
    private float foodSaturationLevel;
    /**
     * Copied from foodLevel at the start of each onUpdate, so it holds the level from before that
     * call's change.
     */
    private int prevFoodLevel = 20;
    /**
     * Despite its name, this holds the exhaustion added through addExhaustion, at most 40, and
     * onUpdate spends it 4 at a time.
     */
    private float foodTimer;
    /**
     * Counts onUpdate calls toward the next heal or starvation hit; it returns to 0 after each one
     * and whenever neither case applies.
     */
    private int foodExhaustionLevel;

    /**
     * Returns true if the food level is below the maximum of 20.
     */
    public boolean needsFood()
    {
        return foodLevel < 20;
    }

    /**
     * Adds input to foodTimer to a max of 40
     */
    public void addExhaustion(float amount)
    {
        // Clamps rather than rejects, so with foodTimer at 38, adding 5 leaves 40, not 43.
        this.foodTimer = Math.min(this.foodTimer + amount, 40.0F);
    }

    public void onUpdate(PlayerEntity player)
    {
        GraphicsMode difficulty = player.world.getDifficulty();
        // Saved before any change so getPrevFoodLevel can compare the level across one call.
        this.prevFoodLevel = foodLevel;

        // Only one chunk is spent per call even when more has built up: with foodTimer at 10, two
        // calls bring it to 6 and then 2, costing one point each.
        if (this.foodTimer > 4.0F)
        {
            this.foodTimer -= 4.0F;

            // Saturation absorbs the cost first; food level drops only once saturation is 0, and
            // never on PEACEFUL.
            if (this.foodSaturationLevel > 0.0F)
            {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            }
            else if (difficulty != GraphicsMode.PEACEFUL)
            {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }

        // Healing path: the scoreboard objective check, a food level of at least 18 and
        // player.isLowHealth() must all hold; after 80 such calls the player heals 1 and gains 3
        // exhaustion, which later costs saturation or food.
        if (player.world.getScoreboard().hasObjective(Scoreboard2.unscrambleD(ShaderGroup.e_4(""))) && this.foodLevel >= 18 && player.isLowHealth())
        {
            ++this.foodExhaustionLevel;

            if (this.foodExhaustionLevel >= 80)
            {
                player.heal(1.0F);
                this.addExhaustion(3.0F);
                this.foodExhaustionLevel = 0;
            }
        }
        else if (this.foodLevel <= 0)
        {
            // Starvation path at food level 0, paced by the same 80-call counter.
            ++this.foodExhaustionLevel;

            if (this.foodExhaustionLevel >= 80)
            {
                // Damage needs health above 10, or EASY, or health above 1 on HARD; at health 8 a
                // hit lands on EASY or HARD and is skipped otherwise, though the counter still
                // resets.
                if (player.getHealth() > 10.0F || difficulty == GraphicsMode.EASY || player.getHealth() > 1.0F && difficulty == GraphicsMode.HARD)
                {
                    player.hurt(DamageSource.starve, 1.0F);
                }

                this.foodExhaustionLevel = 0;
            }
        }
        else
        {
            // Any call that meets neither case restarts the count, so interrupted healing or
            // starvation starts over.
            this.foodExhaustionLevel = 0;
        }
    }

    /**
     * Reads food stats from an NBT object.
     */
    public void readAdditionalSaveData(CompoundTag tag)
    {
        // All four values load only if this tag-type check passes; otherwise the current values,
        // such as the constructor defaults, stay unchanged.
        if (tag.hasTagOfType(StringDecryptor.decryptA(SwapDecoder.xorDecodeSwap("")), 99))
        {
            String timerKey = ShaderGroup.e_4("");
            String saturationKey = SwapDecoder.xorDecodeSwap("");
            String exhaustionKey = ShaderGroup.e_4("");
            this.foodLevel = tag.getInt(Scoreboard2.unscrambleD(SwapDecoder.xorDecodeSwap("")));
            this.foodExhaustionLevel = tag.getInt(StringDecryptor.decryptA(exhaustionKey));
            this.foodSaturationLevel = tag.getFloat(Scoreboard2.unscrambleD(saturationKey));
            this.foodTimer = tag.getFloat(StringDecryptor.decryptA(timerKey));
        }
    }

    /**
     * Writes food stats to an NBT object.
     */
    public void writeAdditionalSaveData(CompoundTag tag)
    {
        String timerKey = ShaderGroup.e_4("");
        String saturationKey = SwapDecoder.xorDecodeSwap("");
        String exhaustionKey = ShaderGroup.e_4("");
        // Stores four fields; prevFoodLevel is not written and is rebuilt on the next onUpdate.
        tag.putInt(StringDecryptor.decryptA(SwapDecoder.xorDecodeSwap("")), this.foodLevel);
        tag.putInt(Scoreboard2.unscrambleD(exhaustionKey), this.foodExhaustionLevel);
        tag.putFloat(StringDecryptor.decryptA(saturationKey), this.foodSaturationLevel);
        tag.putFloat(Scoreboard2.unscrambleD(timerKey), this.foodTimer);
    }

    /**
     * Get the player's food level.
     */
    public int getFoodLevel()
    {
        return this.foodLevel;
    }

    public int getPrevFoodLevel()
    {
        return this.prevFoodLevel;
    }

    /**
     * Add food stats.
     */
    public void addFood(int heal, float saturation)
    {
        // Example: food 18, saturation 2, heal 4 and modifier 0.6 give food min(22, 20) = 20.
        this.foodLevel = Math.min(heal + this.foodLevel, 20);
        // Saturation gains heal times modifier times 2 but never exceeds the new food level: here
        // min(2 + 4.8, 20) = 6.8.
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + (float)heal * saturation * 2.0F, (float)this.foodLevel);
    }

    public void addFromFood(ItemFood food, ItemStack2 stack)
    {
        // Takes both amounts from the food item for this stack and applies them through addFood,
        // so the same caps hold.
        this.addFood(food.getHealAmount(stack), food.getSaturationModifier(stack));
    }

    public void setFoodLevel(int level)
    {
        // No clamping here, unlike addFood.
        this.foodLevel = level;
    }

    public float getSaturationLevel()
    {
        return this.foodSaturationLevel;
    }

    public void setFoodSaturationLevel(float level)
    {
        this.foodSaturationLevel = level;
    }

    public FoodStats2()
    {
        // Runs after the field initialisers, so a new instance starts at food 20, previous food 20
        // and saturation 5.
        this.foodSaturationLevel = 5.0F;
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String decodeA(String input)
    {
        int i = 4 << 3 ^ 5;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
        int firstKey = (2 ^ 5) << 3 ^ 3;
        // Walks from the last character toward the first, so the last character always takes
        // firstKey and the keys alternate from there.
        int index = length - 1;

        while (index >= 0)
        {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            index--;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String decodeB(String input)
    {
        int i = 4 << 4 ^ (2 ^ 5) << 1;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ (3 ^ 5);
        int firstKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int index = length - 1;

        while (index >= 0)
        {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            index--;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }

    /**
     * Returns its input unchanged, as do decodeRootPath, decodeText and e.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeRootPath(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }
}
