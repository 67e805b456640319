/*
 * Team-like scoreboard entry built on AbstractModelKey. It holds a key, a display name, a prefix
 * and suffix for decorating names, two RenderType styles, two booleans, a ScoreComparison mode and
 * a member set. Every setter except setMode notifies the owner through onTeamUpdated after storing
 * the value. getFlags and setFlags pack the two booleans into an int. The overrides and aliases at
 * the end forward to these same fields, so the same state answers to several method names.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.client.util.JsonException;
import net.minecraft.optifine.Blender;
import net.minecraft.util.LongHashMap;

public class ScoreObjective2 extends AbstractModelKey
{
    private final Scoreboard owner;
    private final String key;
    /**
     * getChildren and getMembers return this set itself, so members added or removed by callers
     * change this entry.
     */
    private final Set children = Sets.newHashSet();
    private String displayName;
    private String prefix = "";
    private String suffix = "";
    private RenderType primaryStyle;
    private RenderType secondaryStyle;
    private boolean enabled;
    private boolean visible;
    private ScoreComparison mode;

    /**
     * Both booleans start true, both styles and the mode start at DEFAULT, and the display name
     * starts as the key.
     */
    public ScoreObjective2(Scoreboard ownerIn, String key)
    {
        this.enabled = true;
        this.visible = true;
        this.primaryStyle = RenderType.DEFAULT;
        this.secondaryStyle = RenderType.DEFAULT;
        this.mode = ScoreComparison.DEFAULT;
        this.owner = ownerIn;
        this.key = key;
        this.displayName = key;
    }

    @Override
    public String getKey()
    {
        return this.key;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String name)
    {
        // A null name throws before anything is stored or the owner is notified.
        if (name == null)
        {
            throw new IllegalArgumentException(Blender.H(JsonException.e("")));
        }
        else
        {
            this.displayName = name;
            this.owner.onTeamUpdated(this);
        }
    }

    public void setPrefix(String prefix)
    {
        // Same null guard as setDisplayName; setSuffix below stores its argument without this
        // check.
        if (prefix == null)
        {
            throw new IllegalArgumentException(LongHashMap.H(TexturedQuad.e("")));
        }
        else
        {
            this.prefix = prefix;
            this.owner.onTeamUpdated(this);
        }
    }

    public void setSuffix(String suffix)
    {
        this.suffix = suffix;
        this.owner.onTeamUpdated(this);
    }

    /**
     * Reports the enabled field, while getVisible reports visible.
     */
    @Override
    public boolean isVisible()
    {
        return this.enabled;
    }

    @Override
    public boolean getVisible()
    {
        return this.visible;
    }

    public void setEnabled(boolean enabledIn)
    {
        this.enabled = enabledIn;
        this.owner.onTeamUpdated(this);
    }

    public void setVisible(boolean visibleIn)
    {
        this.visible = visibleIn;
        this.owner.onTeamUpdated(this);
    }

    public String getPrefix()
    {
        return this.prefix;
    }

    public String getSuffix()
    {
        return this.suffix;
    }

    /**
     * A null team returns the name untouched; otherwise the team's lookup decorates it.
     */
    public static String decorateWith(AbstractModelKey team, String name)
    {
        return team == null ? name : team.lookup(name);
    }

    @Override
    public String lookup(String partialName)
    {
        // Prefix, then the name, then the suffix: prefix "[" and suffix "]" turn "abc" into
        // "[abc]".
        return new StringBuilder().insert(0, this.getPrefix()).append(partialName).append(this.getSuffix()).toString();
    }

    @Override
    public Collection getChildren()
    {
        return this.children;
    }

    @Override
    public RenderType getPrimaryStyle()
    {
        return this.primaryStyle;
    }

    @Override
    public RenderType getSecondaryStyle()
    {
        return this.secondaryStyle;
    }

    public void setPrimaryStyle(RenderType style)
    {
        this.primaryStyle = style;
        this.owner.onTeamUpdated(this);
    }

    public void setSecondaryStyle(RenderType style)
    {
        this.secondaryStyle = style;
        this.owner.onTeamUpdated(this);
    }

    /**
     * Value 1 comes from visible and value 2 from enabled, so both true gives 3 and only enabled
     * gives 2.
     */
    public int getFlags()
    {
        int i = 0;

        if (this.getVisible())
        {
            i |= 1;
        }

        if (this.isVisible())
        {
            i |= 2;
        }

        return i;
    }

    /**
     * Inverse of getFlags. Each of the two setters notifies the owner, so one call triggers
     * onTeamUpdated twice.
     */
    public void setFlags(int list)
    {
        this.setVisible((list & 1) > 0);
        this.setEnabled((list & 2) > 0);
    }

	public ScoreComparison getMode() {
		return mode;
	}

	/**
	 * Unlike the other setters, this one does not call onTeamUpdated.
	 */
	public void setMode(ScoreComparison scoreComparison) {
		this.mode = scoreComparison;
	}
    

    // the names the team base class and other callers use for these
    @Override
    public String getName() {
        return this.getKey();
    }

    /**
     * Answers with the visible field.
     */
    @Override
    public boolean isSolid() {
        return this.getVisible();
    }

    @Override
    public RenderType getModel() {
        return this.getPrimaryStyle();
    }

    @Override
    public RenderType getParent() {
        return this.getSecondaryStyle();
    }

    public Collection getMembers() {
        return this.getChildren();
    }

    /**
     * Sets the enabled field through setEnabled.
     */
    public void setAllowFriendlyFire(boolean allowFriendlyFire) {
        this.setEnabled(allowFriendlyFire);
    }

    public void setSeeFriendlyInvisibles(boolean seeFriendlyInvisibles) {
        this.setVisible(seeFriendlyInvisibles);
    }

    /**
     * Goes through setMode, so the owner is not notified.
     */
    public void setColor(ScoreComparison color) {
        this.setMode(color);
    }

    public void setNameTagVisibility(RenderType visibility) {
        this.setPrimaryStyle(visibility);
    }

    public void setFriendlyFlags(int flags) {
        this.setFlags(flags);
    }

    public void setDeathMessageVisibility(RenderType visibility) {
        this.setSecondaryStyle(visibility);
    }
}
