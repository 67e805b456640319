// Stand-in for a host game body model with a tail part.
package unnamed;

public class GuardianModel extends ModelBase2 {
    public ModelPart tail = new ModelPart(this, 0, 0);
}
