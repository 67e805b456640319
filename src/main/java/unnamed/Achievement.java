/*
 * Describes one node of an achievement tree: a stat with a grid column and row, an icon, an
 * optional parent and a special flag. The constructor also widens the shared bounds in
 * AchievementList, so just creating an instance changes them. The setters return the same instance
 * so definitions can be chained. registerAchievement registers the instance with StatBase and
 * appends it to AchievementList.allAchievements.
 */
package unnamed;

import net.minecraft.realms.Realms;
import net.minecraft.util.WeightedRandom;
import net.minecraft.world.GameRules;

public class Achievement extends StatBase
{
    public boolean isAchievement() { return true; }
	public final int column;
	public final int row;
	/**
	 * Null for a root; a parent has to be constructed before its child, since the child receives
	 * it as an argument.
	 */
	public final Achievement parent;
	public final ItemStack2 icon;
	/**
	 * Translation key built from unlocalizedName; the statId constructor argument goes to StatBase
	 * instead and is not stored here.
	 */
	private final String statId;
	private boolean special;
	private AchievementFormatter formatter2;

	public Achievement(String statId, String unlocalizedName, int column, int row, Block3 block, Achievement parent)
	{
		this(statId, unlocalizedName, column, row, new ItemStack2(block), parent);
	}

	public Achievement(String statId, String unlocalizedName, int column, int row, Block2 block, Achievement parent)
	{
		this(statId, unlocalizedName, column, row, new ItemStack2(block), parent);
	}

	public Achievement(String statId, String unlocalizedName, int column, int row, ItemStack2 icon, Achievement parent)
	{
		super(statId, new FormattedComponent(StatTextDecoder.decryptStringA(GameRules.D("")) + unlocalizedName));
		this.icon = icon;
		this.statId = WeightedRandom.e(Realms.H("")) + unlocalizedName + StatTextDecoder.decryptStringA(GameRules.D(""));
		this.column = column;
		this.row = row;

		// The bounds start at the int default 0, so the range always includes 0; for example,
		// mineWood at (2, 1) raises maxColumn to 2 and maxRow to 1 while both minimums stay 0.
		if (column < AchievementList.minColumn)
		{
			AchievementList.minColumn = column;
		}

		if (row < AchievementList.minRow)
		{
			AchievementList.minRow = row;
		}

		if (column > AchievementList.maxColumn)
		{
			AchievementList.maxColumn = column;
		}

		if (row > AchievementList.maxRow)
		{
			AchievementList.maxRow = row;
		}

		this.parent = parent;
	}

	public Achievement setFormatter(AchievementFormatter formatter)
	{
		this.formatter2 = formatter;
		return this;
	}

	public Achievement setSpecial()
	{
		this.special = true;
		return this;
	}

	public Achievement getIndependent()
	{
		this.shown = true;
		return this;
	}

	@Override
	public Component createPacketBase()
	{
		Component ichatcomponent = super.createPacketBase();
		// Formatting follows the per-instance flag from isSpecial2, whereas isSpecial below
		// returns true for every achievement.
		ichatcomponent.getStyle().setFormatting(this.isSpecial2() ? ScoreComparison.SPECIAL : ScoreComparison.REGULAR);
		return ichatcomponent;
	}

	public boolean isSpecial2()
	{
		return this.special;
	}

	public Achievement registerAchievement()
	{
		// Must call the superclass version, because the register override below calls back into
		// this method.
		super.register();
		AchievementList.allAchievements.add(this);
		return this;
	}

	@Override
	public boolean isSpecial()
	{
		return true;
	}

	@Override
	public Achievement setHandlerClass(Class handlerClass)
	{
		// The narrowed return type lets AchievementList chain setSpecial directly after this call.
		return (Achievement)super.setHandlerClass(handlerClass);
	}

	/**
	 * Registers this achievement, returns this for convenience
	 */
	@Override
	public StatBase register()
	{
		return this.registerAchievement();
	}

	/**
	 * Returns the current display name.
	 */
	public String getDisplayName()
	{
		// Translates the key first, then lets a formatter, if one is set, rewrite the translated
		// text.
		return this.formatter2 != null ? this.formatter2.translate(Translations.translate(this.statId)) : Translations.translate(this.statId);
	}

	/**
	 * Marks this stat as shown, returns this for convenience
	 */
	@Override
	public StatBase markShown()
	{
		return this.getIndependent();
	}
}
