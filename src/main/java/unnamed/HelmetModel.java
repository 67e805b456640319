/*
 * A quadruped built with super(6, f) that adds a 4x3x1 head box and raises headYOffset to 4.
 */
package unnamed;

public class HelmetModel extends ModelQuadruped2 {
	public HelmetModel() {
		this(0.0F);
	}

	public HelmetModel(float f) {
      super(6, f);
      this.head.setTextureOffset(16, 16).addBoxScaled(-2.0F, 0.0F, -9.0F, 4, 3, 1, f);
      this.headYOffset = 4.0F;
	}
}
