/*
 * Carries one spawn group's baby and converting rolls so later zombies in the group reuse them.
 */
package unnamed;

class ZombieGroupData implements SpawnRecord {
	   public boolean baby = false;
	   public boolean converting = false;
	   final EntityZombie outer;

	   ZombieGroupData(EntityZombie zombie, boolean baby, boolean converting)
	   {
		   outer = zombie;
	      this.baby = baby;
	      this.converting = converting;
	   }
}
