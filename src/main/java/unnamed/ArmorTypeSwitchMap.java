/*
 * Fills a table from ArmorType ordinal to case numbers 1 to 5 once, when the class initialises.
 */
package unnamed;

class ArmorTypeSwitchMap
{
	/** Maps ArmorType ordinals to the case indices of the switch in ArmorLayerBase. */
	static final int[] ARMOR_TYPES = new int[ArmorType.values().length];

	static
	{
		try
		{
			// Each assignment has its own try, so a constant missing at run time leaves only its
			// entry at 0.
			ARMOR_TYPES[ArmorType.LEATHER.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ArmorType.CHAIN.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ArmorType.IRON.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ArmorType.GOLD.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ArmorType.DIAMOND.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored)
		{
		}
	}
}
