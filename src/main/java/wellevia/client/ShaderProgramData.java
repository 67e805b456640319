/*
 * Holds the location of each of 74 uniforms in one shader program, all looked up once in the
 * constructor. Each location comes from glGetUniformLocationARB, given the program id and a name
 * produced by one of two decoding call chains. The two chains alternate line by line, with 37
 * lookups each. Nothing here recomputes the public fields, so a relinked program needs a new
 * instance. decodeStringA and decodeStringB are self-contained XOR routines that turn a string
 * into another of the same length.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

import unnamed.BookRecipes;
import unnamed.ChunkPrimer2;
import unnamed.QuadModel;
import unnamed.StatValue;

public class ShaderProgramData {
    /**
     * The program object used by every lookup. It must name a linked program; otherwise
     * glGetUniformLocationARB raises a GL error and returns -1.
     */
    public int programId;

    /**
     * Each field holds a location, or -1 when its name is not an active uniform, for example one
     * the shader compiler dropped as unused. glUniform calls given -1 are silently ignored. The
     * numbers in the field names do not follow the order of the lookups.
     */
    public int uniformLocation01;
    public int uniformLocation02;
    public int uniformLocation03;
    public int uniformLocation04;
    public int uniformLocation05;
    public int uniformLocation06;
    public int uniformLocation07;
    public int uniformLocation08;
    public int uniformLocation09;
    public int uniformLocation10;
    public int uniformLocation11;
    public int uniformLocation12;
    public int uniformLocation13;
    public int uniformLocation14;
    public int uniformLocation15;
    public int uniformLocation16;
    public int uniformLocation17;
    public int uniformLocation18;
    public int uniformLocation19;
    public int uniformLocation20;
    public int uniformLocation21;
    public int uniformLocation22;
    public int uniformLocation23;
    public int uniformLocation24;
    public int uniformLocation25;
    public int uniformLocation26;
    public int uniformLocation27;
    public int uniformLocation28;
    public int uniformLocation29;
    public int uniformLocation30;
    public int uniformLocation31;
    public int uniformLocation32;
    public int uniformLocation33;
    public int uniformLocation34;
    public int uniformLocation35;
    public int uniformLocation36;
    public int uniformLocation37;
    public int uniformLocation38;
    public int uniformLocation39;
    public int uniformLocation40;
    public int uniformLocation41;
    public int uniformLocation42;
    public int uniformLocation43;
    public int uniformLocation44;
    public int uniformLocation45;
    public int uniformLocation46;
    public int uniformLocation47;
    public int uniformLocation48;
    public int uniformLocation49;
    public int uniformLocation50;
    public int uniformLocation51;
    public int uniformLocation52;
    public int uniformLocation53;
    public int uniformLocation54;
    public int uniformLocation55;
    public int uniformLocation56;
    public int uniformLocation57;
    public int uniformLocation58;
    public int uniformLocation59;
    public int uniformLocation60;
    public int uniformLocation61;
    public int uniformLocation62;
    public int uniformLocation63;
    public int uniformLocation64;
    public int uniformLocation65;
    public int uniformLocation66;
    public int uniformLocation67;
    public int uniformLocation68;
    public int uniformLocation69;
    public int uniformLocation70;
    public int uniformLocation71;
    public int uniformLocation72;
    public int uniformLocation73;
    /**
     * Every field from 01 to 74 is assigned exactly once in the constructor. No field keeps Java's
     * default 0, which would itself be a valid location.
     */
    public int uniformLocation74;

    /**
     * Must run on a thread with a current OpenGL context that supports ARB shader objects, because
     * every lookup is a GL call. All 74 driver queries happen here, so the cost is paid once per
     * instance.
     */
    public ShaderProgramData(int programId) {
        // Set before any lookup, because each call below reads this.programId.
        this.programId = programId;

        // The name comes from the BookRecipes and ChunkPrimer2 chain. Lines then alternate with
        // the QuadModel and StatValue chain, starting with this one.
        this.uniformLocation10 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        // First lookup through the second chain. Every other line from here on uses it, ending
        // with the last lookup.
        this.uniformLocation66 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation67 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation58 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation69 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation05 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation16 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation63 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation01 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation11 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation64 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation08 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation60 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation30 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation09 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation54 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation50 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation57 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation48 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        // Distinct active uniforms get distinct locations. Two fields hold the same value only
        // when both names resolve to the same uniform, or when both are -1.
        this.uniformLocation02 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation61 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation12 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation21 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation55 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation51 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation37 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation72 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation39 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation53 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation31 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation52 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation46 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation70 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation73 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation47 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation26 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        // The lookups are independent, so reordering whole lines changes nothing. Moving a decode
        // call onto another field's line changes which uniform that field tracks.
        this.uniformLocation74 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation40 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation25 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation22 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation07 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation20 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation36 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation38 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation18 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation41 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation56 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation62 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation27 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation24 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation33 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation65 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation32 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation03 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation29 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation49 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation23 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation13 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation28 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation19 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation15 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation04 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation71 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation17 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation35 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation44 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation42 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation06 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation43 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation68 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation14 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        this.uniformLocation34 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
        this.uniformLocation59 = ARBShaderObjects.glGetUniformLocationARB(this.programId, BookRecipes.decode(ChunkPrimer2.decodeForward("")));
        // After the last lookup every field holds a location or -1. Nothing in the class checks
        // them again if the program is later deleted or relinked.
        this.uniformLocation45 = ARBShaderObjects.glGetUniformLocationARB(this.programId, QuadModel.decodeXor(StatValue.xorDecodeA("")));
    }

    // Walks the string from its end, XOR-ing characters alternately with two keys.
    public static String decodeStringA(String encoded) {
        int spareKey = (3 ^ 5) << 4 ^ 2 << 1;
        // The output has exactly the input's length. Each character is XORed on its own, so each
        // result character depends only on the input character at the same position.
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
        int firstKey = 5 << 3 ^ 3;

        // Walks down from the last index two at a time: the last character takes firstKey and the
        // one before it takes secondKey. For length 5, indices 4, 2 and 0 take firstKey and 3 and
        // 1 take secondKey. For length 4, indices 3 and 1 take firstKey and 2 and 0 take
        // secondKey, so the key for a position depends on whether the length is odd or even.
        for (int index = length - 1; index >= 0; --index) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            // This decrement moves to the second index of the pair. At index 0 it gives -1, and
            // the break stops before charAt(-1) is reached.
            if (--index < 0) {
                break;
            }

            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
        }

        // XOR with the same key undoes itself, and the keys are fixed by the length. Running this
        // method on its own result gives back the input.
        return new String(chars);
    }

    // Walks the string from its end, XOR-ing characters alternately with two keys.
    public static String decodeStringB(String encoded) {
        // Same walk and key alternation as decodeStringA, with its own pair of keys, so it too
        // restores its input when applied twice.
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 4 << 1;
        int firstKey = (3 ^ 5) << 4 ^ 1 << 1;

        for (int index = length - 1; index >= 0; --index) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            // Same pair step as in decodeStringA: at index 0 the break stops the second XOR from
            // reading index -1.
            if (--index < 0) {
                break;
            }

            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
        }

        return new String(chars);
    }

    /**
     * Returns the argument itself, so null passes through unchanged.
     */
    public static String e(String s) {
        return s;
    }

    /**
     * Returns the argument itself, so null passes through unchanged.
     */
    public static String H(String s) {
        return s;
    }
}
