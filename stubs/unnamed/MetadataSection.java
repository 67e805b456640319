// Stand-in for the host game's resource metadata section: what a metadata serializer reads from a pack file.
package unnamed;

public interface MetadataSection {
}
