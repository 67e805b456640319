/*
 * Holds one potion id, set by pickRandomPotion from a single roll that favours fire resistance
 * over three other potions.
 */
package unnamed;

import java.util.Random;

public class PotionTypePicker implements SpawnRecord
{
    public int potionId;
    
    public void pickRandomPotion(final Random random) {
        final int nextInt = random.nextInt(5);
        // nextInt(5) yields 0 to 4, so 0 and 1 both land here and fire resistance gets 2 in 5
        // odds, while each later branch gets 1 in 5; every roll sets potionId.
        if (nextInt <= 1) {
            this.potionId = Potion2.fireResistance.id;
        }
        else if (nextInt <= 2) {
            this.potionId = Potion2.damageBoost.id;
        }
        else if (nextInt <= 3) {
            this.potionId = Potion2.regenerationBoost.id;
        }
        else if (nextInt <= 4) {
            this.potionId = Potion2.poison.id;
        }
    }
}
