package unnamed;

import net.minecraft.crash.CrashReportCategory;

/**
 * Stores a key and a value string for each CommandResultType
 */
public class EnumStringStore
{
	private String[] keys;
	private String[] values;

	private static final String[] EMPTY = new String[CommandResultType.values().length];
	private static final int entryCount = CommandResultType.values().length;

	/**
	 * Creates an empty EnumStringStore object
	 */
	public EnumStringStore()
	{
		this.keys = EMPTY;
		this.values = EMPTY;
	}

	/**
	 * Sets the entry fromt the Enum type.
	 */
	public static void setEntry(EnumStringStore store, CommandResultType type, String key, String value)
	{
		// If the given entries are null or blank
		if (key == null || key.length() == 0 || value == null || value.length() == 0)
		{
			clearEntry(store, type);
		}
		// Else we can create the arrays and index. If we were previous "clean" we need to create the backup arrays
		else
		{
			if (store.keys == EMPTY || store.values == EMPTY)
			{
				store.keys = new String[entryCount];
				store.values = new String[entryCount];
			}

			// Set the data
			store.keys[type.getIndex()] = key;
			store.values[type.getIndex()] = value;
		}
	}

	/**
	 * Locates and removes the entry from the Enum type.
	 */
	private static void clearEntry(EnumStringStore store, CommandResultType type)
	{
		// If we're not "clean"
		if (store.keys != EMPTY && store.values != EMPTY)
		{
			store.keys[type.getIndex()] = null;
			store.values[type.getIndex()] = null;

			boolean cleanStore = true;

			for (CommandResultType t : CommandResultType.values())
			{
				// If both point to data, we are not clean
				if (store.keys[t.getIndex()] != null && store.values[t.getIndex()] != null)
				{
					cleanStore = false;
					break;
				}
			}

			// We are no longer in use, so we can remove our data
			if (cleanStore)
			{
				store.keys = EMPTY;
				store.values = EMPTY;
			}
		}
	}

	/**
	 * Sets the score of the stored entity for the stored objective to the given result.
	 */
	public void applyModifier(CommandSender sender, CommandResultType resultType, int result)
	{
		String entityName = keys[resultType.getIndex()];

		if (entityName == null)
		{
			return;
		}

		try
		{
			entityName = CommandBase.getEntityName(sender, entityName);
		}
		catch (NoiseTextureException entityfinderfindhardfail)
		{
			return;
		}

		String objective = values[resultType.getIndex()];

		if (objective == null)
		{
			return;
		}

		Scoreboard scoreboard = sender.getEntityWorld().getScoreboard();
		ScoreCriteria scoreobjective = scoreboard.getObjective(objective);

		if (scoreobjective != null)
		{
			if (!scoreboard.hasScore(entityName, scoreobjective))
			{
				return;
			}

			Score score = scoreboard.getOrCreateScore(entityName, scoreobjective);
			score.setScorePoints(result);
		}
	}

	/**
	 * Writes the stored keys and values into the passed CompoundTag.
	 */
	public void writeToNBT(CompoundTag tag)
	{
		CompoundTag compoundTag2 = new CompoundTag();

		for (CommandResultType t : CommandResultType.values())
		{
			String key = keys[t.getIndex()];
			String value = values[t.getIndex()];

			if (key != null && value != null)
			{
				compoundTag2.putString(new StringBuilder().insert(0, t.getName()).append(OsDetector.decryptStringA(CrashReportCategory.H(""))).toString(), key);
				compoundTag2.putString(t.getName() + StructureComponent2.decode(ItemRenderHelper.decodeXorB("")), value);
			}
		}

		// Only write if we received data
		if (!compoundTag2.isEmpty())
		{
			tag.put(OsDetector.decryptStringA(CrashReportCategory.H("")), compoundTag2);
		}
	}

	/**
	 * Reads the stored keys and values into this object from the passed CompoundTag.
	 */

	public void readFromNBT(CompoundTag tag)
	{
		if (!tag.hasTagOfType(StructureComponent2.decode(ItemRenderHelper.decodeXorB("")), 10))
		{
			return;
		}

		tag = tag.getCompound(OsDetector.decryptStringA(CrashReportCategory.H("")));

		// Iterate through the CommandResultType values and init the entries
		for (CommandResultType t : CommandResultType.values())
		{
			String k = new StringBuilder().insert(0, t.getName()).append(StructureComponent2.decode(ItemRenderHelper.decodeXorB(""))).toString();
			String v = new StringBuilder().insert(0, t.getName()).append(OsDetector.decryptStringA(CrashReportCategory.H(""))).toString();

			if (tag.hasTagOfType(k, 8) && tag.hasTagOfType(v, 8))
			{
				setEntry(this, t, tag.getString(k), tag.getString(v));
			}
		}
	}

	/**
	 * Copies the given store to this one from one another.
	 */
	public void copyFrom(EnumStringStore store)
	{
		for (CommandResultType t : CommandResultType.values())
		{
			String key = store.keys[t.getIndex()];
			String value = store.values[t.getIndex()];

			setEntry(this, t, key, value);
		}
	}
}
