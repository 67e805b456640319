package unnamed;

class ArmorTypeSwitchMap
{
	/** Maps ColoredLayer ordinals to the case indices of the switch in ArmorLayerBase. */
	static final int[] ARMOR_TYPES = new int[ColoredLayer.values().length];

	static
	{
		try
		{
			ARMOR_TYPES[ColoredLayer.LEATHER.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ColoredLayer.CHAIN.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ColoredLayer.IRON.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ColoredLayer.GOLD.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
		}

		try
		{
			ARMOR_TYPES[ColoredLayer.DIAMOND.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored)
		{
		}
	}
}
