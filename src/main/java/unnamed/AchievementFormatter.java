/*
 * Rewrites an achievement's translated name before getDisplayName returns it.
 */
package unnamed;

public interface AchievementFormatter
{
	String translate(String text);
}
