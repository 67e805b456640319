/*
 * Base for world features; place reports whether anything was built. The setBlock overloads chain
 * from a block to its meta-0 state and then to World.setBlockState, with flag 3 when notifyFlag is
 * set and 2 otherwise. Static helpers XOR strings per character.
 */
package unnamed;

import java.util.Random;

public abstract class Feature {

    /**
     * Fixed at construction; the no-argument constructor leaves it false.
     */
    private final boolean notifyFlag;

    public abstract boolean place(World world, Random random, BlockPos2 pos);

    public void reset() {
    }

    protected void setBlock(World world, BlockPos2 pos, Block3 block) {
        this.setBlock(world, pos, block, 0);
    }

    protected void setBlock(World world, BlockPos2 pos, Block3 block, int meta) {
        this.setBlock(world, pos, block.getStateFromMeta(meta));
    }

    protected void setBlock(World world, BlockPos2 pos, BlockState state) {
        if (this.notifyFlag) {
            world.setBlockState(pos, state, 3);
        } else {
            world.setBlockState(pos, state, 2);
        }
    }

    public Feature(boolean notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public Feature() {
        this(false);
    }

    // XORs the characters from the end, alternating between two keys
    public static String decodeXor(String input) {
        int i = 5 << 4 ^ (3 << 2 ^ 3);
        int j = input.length();
        char chars[] = new char[j];
        int u = 2 << 3;
        j--;

        // Starting at the last index, each pass writes one character with y and the next lower one
        // with u, so for an odd length index 0 takes y and the break ends the loop there.
        for (int y = (3 ^ 5) << 4 ^ (2 ^ 5); j >= 0; --j) {
            chars[j] = (char) (input.charAt(j) ^ y);
            j--;

            if (j < 0)
                break;

            chars[j] = (char) (input.charAt(j) ^ u);
        }

        String s = new String(chars);
        return s;
    }

    // XORs the characters from the end, alternating between two keys
    public static String decodeReversed(String input) {
        int i = (2 ^ 5) << 3 ^ (3 ^ 5);
        int j = input.length();
        char chars[] = new char[j];
        int u = 1 << 3 ^ 1;
        j--;

        // Same in-place alternation as decodeXor with its own pair of keys; characters keep their
        // positions and are not reversed.
        for (int y = 4 << 4 ^ 5 << 1; j >= 0; --j) {
            chars[j] = (char) (input.charAt(j) ^ y);
            j--;

            if (j < 0)
                break;

            chars[j] = (char) (input.charAt(j) ^ u);
        }

        String s = new String(chars);
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    protected void setBlockStateAt(World world, BlockPos2 pos, BlockState state) {
        this.setBlock(world, pos, state);
    }
}
