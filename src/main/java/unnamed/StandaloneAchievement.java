package unnamed;

public class StandaloneAchievement extends StatBase
{
	public StandaloneAchievement(String statIdIn, Component statNameIn, StatFormatter formatterIn)
	{
		super(statIdIn, statNameIn, formatterIn);
	}

	public StandaloneAchievement(String statIdIn, Component statNameIn)
	{
		super(statIdIn, statNameIn);
	}

	/**
	 * Registers this stat and adds it to the pending entries, returns this for convenience
	 */
	@Override
	public StatBase register()
	{
		super.register();
		ObjectRegistry.generalStats.add(this);
		return this;
	}
}
