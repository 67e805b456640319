/*
 * Outcome of a ray trace: a hit kind (Side), the hit point, a facing, and either a block position
 * or an entity. The first three block constructors feed the four-argument one, which sets
 * Side.BLOCK and copies the point. The entity constructors set Side.ENTITY and leave facing and
 * the block position null.
 */
package unnamed;

import com.pelroza.client.dev.utils.FileUtils;

import net.minecraft.optifine.HttpPipelineRequest;
import net.minecraft.optifine.Mipmaps;

public class RayTraceResult
{
    /** What type of ray trace hit this was. */
    public Side side;
    public SpawnLocation position;
    /** Which side was hit. */
    public EnumFacing2 facing;

    public Entity2 entity;
    /**
     * Holds the block position despite its name. It is returned by getHitVec and stays null for
     * entity hits.
     */
    private BlockPos2 hitVec;

    public RayTraceResult(SpawnLocation vectorIn, EnumFacing2 facingIn, BlockPos2 blockPosIn)
    {
        this(Side.BLOCK, vectorIn, facingIn, blockPosIn);
    }

    public RayTraceResult(SpawnLocation vecIn, EnumFacing2 sideHitIn)
    {
        // Without a block position it stores BlockPos2.ORIGIN; AxisAlignedBB2.rayTrace builds its
        // results this way.
        this(Side.BLOCK, vecIn, sideHitIn, BlockPos2.ORIGIN);
    }

    public RayTraceResult(Entity2 entityIn)
    {
        // The hit point is the entity's current position.
        this(entityIn, new SpawnLocation(entityIn.posX, entityIn.posY, entityIn.posZ));
    }

    public RayTraceResult(Side typeIn, SpawnLocation hitVecIn, EnumFacing2 sideHitIn, BlockPos2 blockPosIn)
    {
        this.side = typeIn;
        this.hitVec = blockPosIn;
        this.facing = sideHitIn;
        // Builds a new SpawnLocation, whose constructor also turns any -0.0 coordinate into 0.0.
        this.position = new SpawnLocation(hitVecIn.x, hitVecIn.y, hitVecIn.z);
    }

    public RayTraceResult(Entity2 entityIn, SpawnLocation hitVecIn)
    {
        this.side = Side.ENTITY;
        this.entity = entityIn;
        // Stores the given vector as it is, with no new instance built.
        this.position = hitVecIn;
    }

    /**
     * Returns the block position of this hit
     */
    public BlockPos2 getHitVec()
    {
        return this.hitVec;
    }

    @Override
    public String toString()
    {
        // Joins the fields with separator strings from helper methods and closes with a brace.
        return HttpPipelineRequest.H(FileUtils.unscrambleText("")) + this.side + StringScrambler.unscrambleText(Mipmaps.H("")) + this.hitVec + HttpPipelineRequest.H(FileUtils.unscrambleText("")) + this.facing + StringScrambler.unscrambleText(Mipmaps.H("")) + this.position + HttpPipelineRequest.H(FileUtils.unscrambleText("")) + this.entity + '}';
    }
    
    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleString(String scrambledString) {
    	int i = 4 << 4 ^ (3 << 2 ^ 1);
		String unscrambledString = scrambledString;
	    char[] newString = new char[unscrambledString.length()];
	    
	    // Goes from the end of the string, XOR2 on the last character and XOR1 on the next,
	    // alternating down to index 0.
	    for(int XOR1 = (2 ^ 5) << 3 ^ 4, XOR2 = 2 << 3 ^ 2, XOR3 = unscrambledString.length() - 1; XOR3 >= 0;)
	    {
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR2);
	      if (XOR3 < 0) break;
	      newString[XOR3] = (char)(unscrambledString.charAt(XOR3--) ^ XOR1);
	    }
	    
	    return new String(newString);
	 }

    // Undoes an alternating two-key XOR on the characters, working from the end.
    public static String unscrambleText(String scrambledString) {
        int i = (2 ^ 5) << 4 ^ 4 << 1;
        String unscrambledString = scrambledString;
        char[] newString = new char[unscrambledString.length()];

        // XOR2 is declared outside the loop header here, but the alternation is the same: XOR2 on
        // the last character, XOR1 on the one before.
        int XOR2 = 5 << 3 ^ (2 ^ 5);
        for(int XOR1 = 4 << 3 ^ 2, XOR3 = unscrambledString.length() - 1; XOR3 >= 0;) {
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR2);
            if (XOR3 < 0)
                break;
            newString[XOR3] = (char) (unscrambledString.charAt(XOR3--) ^ XOR1);
        }

        return new String(newString);
    }
    
}
