/*
 * Process-wide holder for creating, linking and deleting shader programs. initialize must run
 * before getInstance, which otherwise returns null. attach and detach pair up: attach takes a
 * reference on both shaders and links the program, and detach drops those references and deletes
 * the program.
 */
package unnamed;

import net.minecraft.item.crafting.RecipesDyes;
import net.minecraft.world.Teleporter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProgramRegistry {
    private static final Logger logger = LogManager.getLogger();
    private static ProgramRegistry instance;

    public static ProgramRegistry getInstance() {
        return instance;
    }

    public static void initialize() {
        instance = new ProgramRegistry();
    }

    private ProgramRegistry() {
    }

    /**
     * Each call creates a new GL program and returns its id. An id of 0 or less becomes a
     * ResourceException, which, like any other throwable here, leaves through sneakyThrow
     * unchecked.
     */
    public int getActiveCount() {
        try {
            int programId;
            if ((programId = GlCompat.createProgram()) <= 0) {
                throw new ResourceException(MoveHelper2.decodeLabel(Frustum.decryptStringLegacy("")) + programId + RecipesDyes.e(""));
            } else {
                return programId;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void attach(ShaderProgram program) {
        program.getFragmentShader().acquire(program);
        program.getVertexShader().acquire(program);
        GlCompat.linkProgram(program.getProgramId());
        // A failed link is only logged, with up to 32768 characters of the info log; no exception
        // reaches the caller.
        if (GlCompat.getProgrami(program.getProgramId(), GlCompat.linkStatus) == 0) {
            logger.warn(RecipesDyes.e(Teleporter.H("")) + program.getVertexShader().getName() + MoveHelper2.decodeLabel(Frustum.decryptStringLegacy("")) + program.getFragmentShader().getName() + RecipesDyes.e(Teleporter.H("")));
            logger.warn(GlCompat.getProgramInfoLog(program.getProgramId(), 32768));
        }
    }

    public void detach(ShaderProgram program) {
        // Releasing can delete a shader and evict it from its type's cache once its count reaches
        // zero.
        program.getFragmentShader().release(program);
        program.getVertexShader().release(program);
        GlCompat.deleteProgram(program.getProgramId());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
