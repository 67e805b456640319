// Stand-in for the host game's base of village and stronghold pieces: a structure component with a door kind and the names its pieces use for the component's members.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class VillagePiece extends StructureComponent2 {
	protected VillageType villageType = VillageType.OPENING;

	public VillagePiece() {
	}

	protected VillagePiece(int type) {
		super(type);
	}

	public abstract boolean addComponentParts(World world, Random random, StructureBoundingBox2 box);



	public void placeChildren(StructureComponent2 component, List list, Random random) {
	}

	public void addComponents(StructureComponent2 component, List list, Random random) {
	}

	@Override
	public void addChildren(StructureComponent2 component, List list, Random random) {
		this.placeChildren(component, list, random);
		this.addComponents(component, list, random);
	}

	protected StructureComponent2 generateForwardComponent(StructureComponent2 start, List list, Random random, int offsetX, int offsetY) {
		return null;
	}

	protected VillageType pickVillageType(Random random) {
		return VillageType.values()[random.nextInt(VillageType.values().length)];
	}

	protected void placeBlocksForType(World world, Random random, StructureBoundingBox2 box, VillageType type, int x, int y, int z) {
	}

	protected static boolean isBigEnough(StructureBoundingBox2 box) {
		return box != null;
	}

	protected static boolean canVillageGoDeeper(StructureBoundingBox2 box) {
		return box != null;
	}


	protected int getMetaFor(Block3 block, int meta) {
		return this.rotateMeta(block, meta);
	}

	protected int getMetaFor(Block3 block, EnumFacing2 facing) {
		return this.rotateMeta(block, facing.getIndex());
	}



	protected void fillWithRandomizedBlocks(World world, StructureBoundingBox2 box, int x1, int y1, int z1, int x2, int y2, int z2, boolean keepAir, Random random, BlockSelector selector) {
		this.fillWithSelector(world, box, x1, y1, z1, x2, y2, z2, keepAir, random, selector);
	}

	protected void fillWithRandomBlocks(World world, StructureBoundingBox2 box, int x1, int y1, int z1, int x2, int y2, int z2, boolean keepAir, Random random, BlockSelector selector) {
		this.fillWithSelector(world, box, x1, y1, z1, x2, y2, z2, keepAir, random, selector);
	}
}
