/*
 * Base food item. onBlockUpdate starts a timed use if the player can eat, and getStateForPlacement
 * finishes it: it consumes one item, feeds the player, plays a sound, may apply a potion effect
 * and records a statistic. setEffect, setPotionEffect and setAlwaysEdible configure an instance
 * fluently and return it. Subclasses change the outcome by overriding applyEffects, getHealAmount
 * and getSaturationModifier.
 */
package unnamed;

import net.minecraft.client.renderer.ViewFrustum;

public class ItemFood extends Block2
{
    public final int useDuration = 32;
    
		/**
		 * These hold the optional potion effect and are set only through setEffect. An effectId of
		 * 0, the default, disables it. The duration is multiplied by 20 when used, so 30 becomes
		 * 600.
		 */
		private int effectId;
		private int effectDuration;
		private int effectAmplifier;
		private float effectChance;
	
    private final int healAmount;
    private final float saturation;
    private final boolean wolfFood;
    /**
     * Passed to player.canEat in onBlockUpdate. It stays false unless setAlwaysEdible is called.
     */
    private boolean alwaysEdible;
    
    public ItemFood setEffect(int effectId, int effectDuration, int effectAmplyifer, float effectChance)
	  {
	    	this.effectId = effectId;
	    	this.effectDuration = effectDuration;
	    	this.effectAmplifier = effectAmplyifer;
	    	this.effectChance = effectChance;
			
			return this;
	    }

    public ItemFood(int healAmount, float saturation, boolean wolfFood)
    {
        this.healAmount = healAmount;
        this.wolfFood = wolfFood;
        this.saturation = saturation;
        this.setMaterial(CreativeTab.tabDecorations);
    }

    public ItemFood(int healAmount, boolean wolfFood)
    {
        // This constructor uses a default saturation of 0.6.
        this(healAmount, 0.6F, wolfFood);
    }

    public ItemStack2 getStateForPlacement(ItemStack2 itemStack, World world, PlayerEntity player)
    {
        // The stack shrinks before addStats and applyEffects run, so both see the reduced
        // stackSize.
        --itemStack.stackSize;
        player.getFoodStats().addStats(this, itemStack);
        world.playSoundAtEntity(player, ViewFrustum.e(EffectSet.xorDecodeB("")), 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        this.applyEffects(itemStack, world, player);
        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        return itemStack;
    }

    protected void applyEffects(ItemStack2 itemStack, World world, PlayerEntity player) { 	
    	// An effect needs the server side, a positive effectId and a roll below effectChance. A
    	// chance of 0.3 succeeds about 30% of the time, and 1.0 succeeds every time because
    	// nextFloat stays below 1.
    	if (!world.isRemote && this.effectId > 0 && world.rand.nextFloat() < this.effectChance) {
           player.addPotionEffect(new PotionEffectState(this.effectId, this.effectDuration * 20, this.effectAmplifier));
        }
    }

    public int getExpDrop(ItemStack2 itemStack)
    {
        return 32;
    }

    public EnumAction getMobilityFlag(ItemStack2 itemStack)
    {
        return EnumAction.EAT;
    }

    public ItemStack2 onBlockUpdate(ItemStack2 itemStack, World world, PlayerEntity player)
    {
        if (player.canEat(this.alwaysEdible))
        {
            // The 32 from getExpDrop is passed as the length of the use.
            player.setItemInUse(itemStack, this.getExpDrop(itemStack));
        }

        return itemStack;
    }
    
    public float getSaturationModifier(ItemStack2 itemStack)
    {
        return this.saturation;
    }

    public int getHealAmount(ItemStack2 itemStack)
    {
        return this.healAmount;
    }

    public boolean isWolfFood()
    {
        return this.wolfFood;
    }

    public ItemFood setAlwaysEdible()
    {
        this.alwaysEdible = true;
        return this;
    }

    /**
     * Forwards to setEffect with the same arguments.
     */
    public ItemFood setPotionEffect(int effectId, int effectDuration, int effectAmplifier, float effectChance) { return this.setEffect(effectId, effectDuration, effectAmplifier, effectChance); }
}
