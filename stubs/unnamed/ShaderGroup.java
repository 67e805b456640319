// Stand-in for the host game's post-processing shader group: a name and nothing drawn.
package unnamed;

public class ShaderGroup {
    private final String name;

    public ShaderGroup(String name) {
        this.name = name;
    }

    public String getShaderGroupName() {
        return this.name;
    }
}
