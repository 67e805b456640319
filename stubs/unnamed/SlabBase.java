// Stand-in for the host game's slab block base: a block with a half (top or bottom) and a variant named by metadata.
package unnamed;

public abstract class SlabBase extends Block3 {
	public static final EnumProperty HALF = EnumProperty.createAll(BoundingBox.decode(""), SlabHalf.class);
	public static final EnumProperty half = HALF;

	protected SlabBase(Material2 material) {
		super(material);
	}

	protected SlabBase(Material2 material, boolean fullBlock) {
		super(material);
	}

	public String getVariantName(int meta) {
		return this.getUnlocalizedName();
	}

	public Property2 getVariantProperty() {
		return null;
	}

	public Object getVariantFromStack(ItemStack2 stack) {
		return null;
	}

	public Object getVariant(ItemStack2 stack) {
		return this.getVariantFromStack(stack);
	}

	public boolean isDouble() {
		return false;
	}

	protected boolean hasHalfProperty() {
		return this.isDouble();
	}

	public boolean isUpperHalf() {
		return this.isDouble();
	}
}
