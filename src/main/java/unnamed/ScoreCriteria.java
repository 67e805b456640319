/*
 * Named scoreboard entry with a fixed parent, key and definition, plus a name and a Value2 that
 * can change. The name starts as the key, and the value is read from the definition once, at
 * construction. Each setter stores the field and then calls the parent's onCriteriaUpdated, and
 * the alias methods route through those setters, so every change reaches the scoreboard. Two
 * static helpers return their input unchanged.
 */
package unnamed;

public class ScoreCriteria
{
    private final Scoreboard parent;
    private final String key;
    private final IScoreCriteria definition;
    private String name;
    private Value2 value;

    public ScoreCriteria(Scoreboard scoreboardIn, String key, IScoreCriteria scoreCriteria)
    {
        this.parent = scoreboardIn;
        this.key = key;
        this.definition = scoreCriteria;
        this.name = key;
        // The definition's value is read only here; later changes go through setValue.
        this.value = scoreCriteria.getValue();
    }

    public Scoreboard getParent()
    {
        return this.parent;
    }

    public String getKey()
    {
        return this.key;
    }

    public IScoreCriteria getDefinition()
    {
        return this.definition;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
        // The parent is called after the assignment, so its callback sees the new name.
        this.parent.onCriteriaUpdated(this);
    }

    public Value2 getValue()
    {
        return this.value;
    }

    public void setValue(Value2 value)
    {
        this.value = value;
        this.parent.onCriteriaUpdated(this);
    }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleString(String scrambledString) {
    	int i = (2 ^ 5) << 4 ^ 3;
		String unscrambledString = scrambledString;
	    char[] newString = new char[unscrambledString.length()];
	    
	    // Back to front: XOR2 on the last character, XOR1 on the one before, repeating; the break
	    // handles odd lengths.
	    for(int XOR1 = 1 ^ (2 ^ 5) << 4, XOR2 = 4 << 4 ^ (3 << 2 ^ 1), XOR3 = unscrambledString.length() - 1; XOR3 >= 0;)
	    {
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR2);
	      if (XOR3 < 0) break;
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR1);
	    }
	    
	    return new String(newString);
	 }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleText(String scrambledString) {
    	int i = 4 << 3 ^ 4;
    	String unscrambledString = scrambledString;
        char[] newString = new char[unscrambledString.length()];
        
        // XOR2 is declared first here, and the last character still takes XOR2.
        for (int XOR2 = 2 << 3 ^ (3 ^ 5), XOR1 = 4 << 4 ^ 1, XOR3 = unscrambledString.length() - 1; XOR3 >= 0;) {
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR2);
            if (XOR3 < 0)
                break;
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR1);
        }
    	
	    return new String(newString);
	}

    /**
     * Identity: returns the argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    // the names its callers use for these
    public String getDisplayName() {
        return this.getName();
    }

    public void setDisplayName(String name) {
        this.setName(name);
    }

    /**
     * Routes through setValue, so the scoreboard is notified too.
     */
    public void setRenderType(Value2 renderType) {
        this.setValue(renderType);
    }

    public IScoreCriteria getType() {
        return this.getDefinition();
    }

    /**
     * Identity, like decode.
     */
    public static String decodeString(String s) {
        return s;
    }
}
