/*
 * Defines a named stat along with the shared number formats and formatters used to display its
 * values. Constructing a stat immediately stores its score criterion in
 * IScoreCriteria.criteriaByName, while register() separately adds it to ObjectRegistry's list and
 * name map and rejects duplicate names. Equality and hashing use only the name within the same
 * class. The display component is built from a copy of the stored one, so callers can restyle it
 * freely.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.client.model.TexturedQuad;
import net.minecraft.optifine.PlayerConfigurationParser;

import wellevia.common.SMCVersion;

public class StatBase {
    public IScoreCriteria getCriteria() { return this.getScoreObjective(); }
    public boolean isAchievement() { return false; }
    public boolean H_4() { return this.isAchievement(); }
    /**
     * The number formats are created in the static block; the formatters read them only when
     * format is called.
     */
    static NumberFormat INTEGER_FORMAT;
    public static StatFormatter INTEGER_FORMATTER;
    public static StatFormatter DECIMAL_FORMATTER;
    public static StatFormatter DISTANCE_FORMATTER;
    public static StatFormatter TIME_FORMATTER;
    public final String name;
    static DecimalFormat DECIMAL_FORMAT;
    public boolean shown;
    private final StatFormatter formatter;
    private final Component parentData;
    private final IScoreCriteria scoreObjective;
    private Class handlerClass;

    static {
        StatBase.INTEGER_FORMAT = NumberFormat.getIntegerInstance(Locale.US);
        StatBase.INTEGER_FORMATTER = new IntegerStatFormatter();
        StatBase.DECIMAL_FORMAT = new DecimalFormat(PlayerConfigurationParser.e(GuiUtilRenderComponents.e("")));
        StatBase.DECIMAL_FORMATTER = new DecimalStatFormatter();
        DISTANCE_FORMATTER = new DistanceStatFormatter();
        TIME_FORMATTER = new TimeStatFormatter();
    }

    /**
     * The score criterion is stored in criteriaByName here, even if register() is never called.
     */
    public StatBase(final String aName, final Component statData, final StatFormatter theFormatter) {
        this.shown = false;
        this.name = aName;
        this.parentData = statData;
        this.formatter = theFormatter;
        this.scoreObjective = new BoundQuery(this);
        IScoreCriteria.criteriaByName.put(this.scoreObjective.getName(), this.scoreObjective);
    }

    public StatBase(final String aName, final Component statData) {
        this(aName, statData, StatBase.INTEGER_FORMATTER);
    }

    /**
     * Throws when the name is already registered, before any collection changes. Returns this so
     * construction and registration can be chained.
     */
    public StatBase register() {
        if (ObjectRegistry.statsById.containsKey(this.name)) {
            throw new RuntimeException(TexturedQuad.H(GuiUtilRenderComponents.e("")) + ((StatBase) ObjectRegistry.statsById.get(this.name)).parentData + PlayerConfigurationParser.e(SMCVersion.e("")) + this.parentData + TexturedQuad.H(GuiUtilRenderComponents.e("")) + this.name);
        }
        ObjectRegistry.allStats.add(this);
        ObjectRegistry.statsById.put(this.name, this);
        return this;
    }

    /**
     * Two stats are equal only when they share both runtime class and name, so a subclass instance
     * never equals a plain StatBase with the same name.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        final StatBase otherStat = (StatBase)other;
        return this.name.equals(otherStat.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    public String format(final int value) {
        return this.formatter.format(value);
    }

    public Component createPacketBase() {
        // The copy keeps the stored parentData unchanged by the style calls below.
        final Component component = this.parentData.copy();
        component.getStyle().setStyle(ScoreComparison.style);
        component.getStyle().setStyle(new SlotPair(ResourceType.STAT, new ConstantTextValue(this.name)));
        return component;
    }

    public Component createPacket() {
        final Component base = this.createPacketBase();
        // Wraps the base component between two decoded strings and gives the wrapper the base's
        // style.
        final Component wrapped = new ConstantTextValue(PlayerConfigurationParser.e(SMCVersion.e(""))).addChild(base).appendText(TexturedQuad.H(GuiUtilRenderComponents.e("")));
        wrapped.setStyle(base.getStyle());
        return wrapped;
    }

    public Object getDisplayName() {
        return this.createPacket();
    }

    /**
     * Subclasses that return true get the zero/positive transition tracking in
     * ServerStatsFile.setStatValue.
     */
    public boolean isSpecial() {
        return false;
    }

    public StatBase markShown() {
        this.shown = true;
        return this;
    }

    public IScoreCriteria getScoreObjective() {
        return this.scoreObjective;
    }

    /**
     * Read by ServerStatsFile.parseJson, which instantiates it through its no-arg constructor to
     * hold extra JSON data.
     */
    public StatBase setHandlerClass(final Class handlerClass) {
        this.handlerClass = handlerClass;
        return this;
    }

    public Class getHandlerClass() {
        return this.handlerClass;
    }

    @Override
    public String toString() {
        return PlayerConfigurationParser.e(SMCVersion.e("")) + this.name + TexturedQuad.H(GuiUtilRenderComponents.e("")) + this.parentData + PlayerConfigurationParser.e(SMCVersion.e("")) + this.shown + TexturedQuad.H(GuiUtilRenderComponents.e("")) + this.formatter + PlayerConfigurationParser.e(SMCVersion.e("")) + this.scoreObjective + '}';
    }

    // the names the stat list uses for the formatters
    public static final StatFormatter E = TIME_FORMATTER;
    /**
     * Static initializers run in textual order, so these read the formatters after the static
     * block above has assigned them; placed above that block they would be null.
     */
    public static final StatFormatter B = DISTANCE_FORMATTER;
    public static final StatFormatter j = DECIMAL_FORMATTER;
}
