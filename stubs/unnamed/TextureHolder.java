// Stand-in for the host game's textures that change every tick.
package unnamed;

public interface TextureHolder extends TextureObject, Tickable {
}
