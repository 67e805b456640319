// Stand-in for the host game's operating-system kind, in the order OsDetector checks them: Windows, macOS, Solaris, Linux, other.
package unnamed;

public enum OsType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    OTHER
}
