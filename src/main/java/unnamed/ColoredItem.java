/*
 * Armor item built from an ArmorType, a slot index and a damage value, from which it derives its
 * durability and name. Leather pieces store a colour as an int in the tag's display compound, and
 * getColor, setColor, removeColor and hasColor read and write it. For other materials these
 * methods fail, do nothing or return a negative value. Using the item fills an empty armor slot,
 * the repair item counts as a valid connection, and each instance registers a shared dispenser
 * behaviour.
 */
package unnamed;

import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.optifine.NbtTagValue;

public class ColoredItem extends Block2 {
	private final ArmorType material;
	/**
	 * One behaviour instance is shared by all armor items and registered from each constructor.
	 */
	private static final Effect dispenseBehavior = new ArmorDispenseBehavior();
	public final int slotIndex;
	public final int damageValue;
	static final int[] EMPTY_INTS = {};
	public final int durability;

	@Override
	public int getLightLevel() {
		// Reports the material's enchantability.
		return material.getEnchantability();
	}

	public void setColor(ItemStack2 stack, int color) {
		if (material != ArmorType.LEATHER) {
			// Only leather can be coloured; any other material throws.
			throw new UnsupportedOperationException(EntityLookHelper.e(IterableUtils.decodeLow("")));
		} else {
			CompoundTag tag;
			if ((tag = stack.getTagCompound()) == null) {
				tag = new CompoundTag();
				stack.setTagCompound(tag);
			}

			// The display compound is attached to the tag only when the tag lacks one of type 10,
			// so an existing display compound is updated in place.
			CompoundTag display = tag.getCompound("display");
			if (!tag.hasTagOfType("display", 10)) {
				tag.put("display", display);
			}

			display.putInt(NbtTagValue.e(PacketUtil.xorDecode("")), color);
		}
	}

	/**
	 * Does nothing for non-leather items or stacks without a tag.
	 */
	public void removeColor(ItemStack2 stack) {
		if (material != ArmorType.LEATHER) {
			return;
		}

		CompoundTag tag;
		if ((tag = stack.getTagCompound()) == null) {
			return;
		}

		CompoundTag display;
		if ((display = tag.getCompound("display")).contains(NbtTagValue
				.e(IterableUtils.decodeLow("")))) {
			display.remove(EntityLookHelper.e(PacketUtil.xorDecode("")));
		}

	}

	public int getColor(ItemStack2 stack) {
		// Non-leather armor returns -1, which getRenderColor treats as untinted.
		if (material != ArmorType.LEATHER) {
			return -1;
		}

		CompoundTag tag;
		CompoundTag display;
		// The colour is read only when stored as type 3 (int); otherwise the fixed default
		// 10511680 is returned.
		if ((tag = stack.getTagCompound()) != null &&
				(display = tag.getCompound("display")) != null &&
				display.hasTagOfType(NbtTagValue
						.e(IterableUtils.decodeLow("")), 3)) {
			return display.getInt(EntityLookHelper
					.e(PacketUtil.xorDecode("")));
		}
		return 10511680;
	}

	@Override
	public ItemStack2 onBlockUpdate(ItemStack2 stack, World world, PlayerEntity player) {
		int slot;
		// The armor slot index is shifted down by one for the player's inventory lookup; equipping
		// happens only when that slot is empty.
		if (player.getInventoryItem(slot = EntityLivingBase3
				.getArmorSlot(stack) - 1) == null) {
			// A copy is equipped and the held stack emptied, so the item is moved rather than
			// duplicated.
			player.setCurrentItemOrArmor(slot, stack.copy());
			stack.stackSize = 0;
		}

		return stack;
	}

	/**
	 * True only for leather with a display compound of type 10 that holds an int-typed colour.
	 */
	public boolean hasColor(ItemStack2 stack) {
		if (material != ArmorType.LEATHER) {
			return false;
		}
		if (!stack.hasTagCompound()) {
			return false;
		}
		if (!stack.getTagCompound().hasTagOfType("display", 10)) {
			return false;
		}
		if (!stack.getTagCompound().getCompound("display").hasTagOfType(EntityLookHelper.e(IterableUtils.decodeLow("")), 3)) {
			return false;
		}

		return true;
	}

	@Override
	public int getRenderColor(ItemStack2 stack, int renderPass) {
		// Passes after the first are untinted; pass 0 uses the colour, and the -1 returned for
		// non-leather becomes white (16777215).
		if (renderPass > 0) {
			return 16777215;
		} else {
			int color = getColor(stack);
			if (color < 0) {
				color = 16777215;
			}

			return color;
		}
	}

	public ArmorType getMaterial2() {
		return material;
	}

	@Override
	public boolean canConnectTo(ItemStack2 stack, ItemStack2 other) {
		// The material's repair item matches directly; otherwise the parent decides.
		if(material.getRepairItem() == other.getItem())
			return true;
		return super.canConnectTo(stack, other);
	}

	public ColoredItem(ArmorType type, int slotIndex, int damageValue) {
		this.material = type;
		this.slotIndex = slotIndex;
		this.damageValue = damageValue;
		// Durability is derived from the material and the damage value.
		this.durability = type.getDurability(damageValue);
		this.setName(type.getName(damageValue));
		this.maxStackSize = 1;
		this.setMaterial(CreativeTab.tabMaterials);
		BlockHopper.TILE_FACTORY.register(this, dispenseBehavior);
	}

	public static final String[] lookupKeys = {
			NbtTagValue.e(IterableUtils.decodeLow("")),
			EntityLookHelper.e(PacketUtil.xorDecode("")),
			NbtTagValue.e(IterableUtils.decodeLow("")),
			EntityLookHelper.e(PacketUtil.xorDecode(""))
	};
}
