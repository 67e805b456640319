/*
 * Builds a hull from flat boxes: a floor slab, four identical walls turned into place and an inner
 * surface in slot 5. Slot 6 is never assigned. render only moves slot 5 vertically before drawing.
 */
package unnamed;

public class BoatModel extends ModelBase2 {
    public ModelPart[] parts = new ModelPart[7];

	public BoatModel() {
      this.parts[0] = new ModelPart(this, 0, 10);
      this.parts[1] = new ModelPart(this, 0, 0);
      this.parts[2] = new ModelPart(this, 0, 0);
      this.parts[3] = new ModelPart(this, 0, 0);
      this.parts[4] = new ModelPart(this, 0, 0);
      this.parts[5] = new ModelPart(this, 44, 10);
      // Model-unit sizes; integer division gives, for example, -20/2 = -10 for the floor's left
      // edge.
      byte boatWidth = 20;
      byte sideHeight = 8;
      byte boatLength = 16;
      byte yOffset = 4;
      // A 20x16x2 slab that stands upright until rotateX π/2 further down lays it flat.
      this.parts[0].addBoxScaled((float)(-boatWidth / 2), (float)(-boatLength / 2), -1.0F, boatWidth, boatLength, 2, 0.0F);
      this.parts[0].setPosition(0.0F, (float)yOffset, 0.0F);
      this.parts[5].addBoxScaled((float)(-boatWidth / 2 + 1), (float)(-boatLength / 2 + 1), -1.0F, boatWidth - 2, boatLength - 2, 1, 0.0F);
      this.parts[5].setPosition(0.0F, (float)yOffset, 0.0F);
      // The same 16x8x2 wall box serves all four sides. The pivots sit at x ±9 or z ±7, and each
      // wall is turned by its rotateY; part 4 keeps yaw 0.
      this.parts[1].addBoxScaled((float)(-boatWidth / 2 + 2), (float)(-sideHeight - 1), -1.0F, boatWidth - 4, sideHeight, 2, 0.0F);
      this.parts[1].setPosition((float)(-boatWidth / 2 + 1), (float)yOffset, 0.0F);
      this.parts[2].addBoxScaled((float)(-boatWidth / 2 + 2), (float)(-sideHeight - 1), -1.0F, boatWidth - 4, sideHeight, 2, 0.0F);
      this.parts[2].setPosition((float)(boatWidth / 2 - 1), (float)yOffset, 0.0F);
      this.parts[3].addBoxScaled((float)(-boatWidth / 2 + 2), (float)(-sideHeight - 1), -1.0F, boatWidth - 4, sideHeight, 2, 0.0F);
      this.parts[3].setPosition(0.0F, (float)yOffset, (float)(-boatLength / 2 + 1));
      this.parts[4].addBoxScaled((float)(-boatWidth / 2 + 2), (float)(-sideHeight - 1), -1.0F, boatWidth - 4, sideHeight, 2, 0.0F);
      this.parts[4].setPosition(0.0F, (float)yOffset, (float)(boatLength / 2 - 1));
      this.parts[0].rotateX = 1.5707964F;
      this.parts[1].rotateY = 4.712389F;
      this.parts[2].rotateY = 1.5707964F;
      this.parts[3].rotateY = 3.1415927F;
      this.parts[5].rotateX = -1.5707964F;
	}

	@Override
	public void render(Entity2 entity, float swingX, float swingY, float rotateY, float rotateX, float pitch, float f) {
      // The inner part sinks as this argument grows; for example, 1 gives posY 3.
      this.parts[5].posY = 4.0F - rotateY;

      // the last part is not rendered here
      for(int i = 0; i < 6; ++i) {
         this.parts[i].render(f);
      }

	}
}
