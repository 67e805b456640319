// Stand-in for the host game's chunk compile task states.
package unnamed;

public enum TaskStatus {
    PENDING,
    COMPILING,
    UPLOADING,
    DONE,
    FINISHED;
}
