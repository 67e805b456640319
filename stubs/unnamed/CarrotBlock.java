// Stand-in for the host game's carrot crop (SproutBlock is the potato crop).
package unnamed;

public class CarrotBlock extends BlockCrops {
}
