// Stand-in for the host game's item rarities, each with the colour its name is shown in.
package unnamed;

public enum EnumRarity {
    COMMON,
    BLOCK,
    RARE,
    EPIC;

    public ScoreComparison color;
    public ScoreComparison rarityColor;
}
