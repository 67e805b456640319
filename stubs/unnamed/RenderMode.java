// Stand-in for the host game's sound attenuation kinds; each gives the attenuation model number the sound library takes.
package unnamed;

public enum RenderMode {
    NONE,
    DEFAULT,
    ENTITY,
    POSITIONED;

    public int getAttenuationModel() {
        return this.ordinal();
    }
}
