/*
 * Item form of the banner. It takes its colour from tag data or from item damage, and uses that
 * colour for the display name, the tint of its second render pass and the creative list, which has
 * one stack per dye colour. The tooltip lists up to six pattern layers. Used on a top face it
 * places a standing banner rotated in 16 steps, and on a side face a wall banner. The item's tag
 * data is then copied into the banner's tile entity.
 */
package unnamed;

import java.util.List;

import net.minecraft.optifine.CustomAnimationFrame;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.chunk.NibbleArray;

public class BannerItem extends BlockItem {
	public BannerItem() {
		super(Blocks2.standingBanner);
		// Banners stack to at most 16.
		this.maxStackSize = 16;
		this.setMaterial(CreativeTab.tabCombat);
		this.setTranslucent(true);
		this.setLightOpacity(0);
	}

	@Override
	public String getLocalizedName(ItemStack2 stack) {
		String prefix = StringDecoderA.unscrambleA(CustomAnimationFrame.e(""));
		DyeColor color = this.getDyeColor(stack);
		// The translation key is a prefix, the colour's unlocalized name and a suffix joined
		// together.
		return Translations.translate(prefix + color.getUnlocalizedName() + JsonUtils.e(NibbleArray.e("")));
	}

	@Override
	public CreativeTab getMaterial() {
		return CreativeTab.tabCombat;
	}

	@Override
	public void addInformation(ItemStack2 stack, PlayerEntity player, List info, boolean advanced) {
		CompoundTag compound;
		// Tooltip lines are added only when the sub-compound exists and contains the expected key;
		// the list is read with type 10, so its entries are compounds.
		if((compound = stack.getSubCompound(JsonUtils.e(CustomAnimationFrame.e("")), false)) != null && compound.contains(StringDecoderA.unscrambleA(NibbleArray.e("")))) {
			ListTag patterns = compound.getList(JsonUtils.e(CustomAnimationFrame.e("")), 10);

			// at most six pattern layers are listed
			for(int i = 0; i < patterns.size() && i < 6; ++i) {
				CompoundTag layer = patterns.getCompound(i);
				DyeColor dyeColor = DyeColor.getById(layer.getInt(StringDecoderA.unscrambleA(NibbleArray.e(""))));
				BannerPattern pattern;
				// Layers whose pattern name is not recognised add no tooltip line, but they still
				// count toward the six-layer limit.
				if((pattern = BannerPattern.getByName(layer.getString(JsonUtils.e(CustomAnimationFrame.e(""))))) != null) {
					info.add(Translations.translate(StringDecoderA.unscrambleA(NibbleArray.e("")) + pattern.getName() + JsonUtils.e(CustomAnimationFrame.e("")) + dyeColor.getUnlocalizedName()));
				}
			}
		}
	}

	@Override
	public void getSubBlocks(Block2 item, CreativeTab tab, List itemList) {
		DyeColor[] colors;
		int i;
		// Each dye colour gives a single-item stack whose damage is that colour's metadata.
		int count = (colors = DyeColor.values()).length;

		for(i = 0; i < count; ++i) {
			DyeColor color = colors[i];
			itemList.add(new ItemStack2(item, 1, color.getMetadata()));
		}

	}

	/**
	 * A colour stored in the tag takes precedence, and item damage is used only when the tag or
	 * its key is missing.
	 */
	private DyeColor getDyeColor(ItemStack2 stack) {
		CompoundTag tag = stack.getSubCompound(StringDecoderA.unscrambleA(NibbleArray.e("")), false);
		DyeColor color = null;
		if(tag != null && tag.contains(JsonUtils.e(CustomAnimationFrame.e("")))) {
			color = DyeColor.getById(tag.getInt(StringDecoderA.unscrambleA(NibbleArray.e(""))));
		} else {
			color = DyeColor.getById(stack.getItemDamage());
		}

		return color;
	}

	@Override
	public int getRenderColor(ItemStack2 stack, int renderPass) {
		// Pass 0 is drawn untinted (16777215); later passes use the dye colour's map colour.
		if(renderPass == 0) {
			return 16777215;
		} else {
			DyeColor color = this.getDyeColor(stack);
			return color.getMapColor().colorValue;
		}
	}

	@Override
	public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
		if(side == EnumFacing2.DOWN) {
			return false;
		} else if(!world.getBlockState(pos).getBlock().getMaterial().canSnow()) {
			return false;
		} else {
			pos = pos.offset(side);
			if(!player.canUseItemAt(pos, side, stack)) {
				return false;
			} else if(!Blocks2.standingBanner.canSnowStay(world, pos)) {
				return false;
			} else if(world.isRemote) {
				return true;
			} else {
				if(side == EnumFacing2.UP) {
					// Yaw is mapped to 16 rotation steps: rotationYaw 90 gives 270*16/360=12, +0.5
					// floored to 12, masked to 12.
					int i = MathHelper2.floorDoubleToInt((double)((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
					world.setBlockState(pos, Blocks2.standingBanner.getDefaultState().withProperty(BlockStoneLayer.level, Integer.valueOf(i)), 3);
				} else {
					// On a side face the wall banner's variant property is set to the clicked
					// side.
					world.setBlockState(pos, Blocks2.wallBanner.getDefaultState().withProperty(HopperLikeBlock.variant, side), 3);
				}

				// The stack shrinks before its data is copied, so readFromStack sees the reduced
				// count.
				--stack.stackSize;
				BlockEntity te;
				// The instanceof test also handles a missing tile entity.
				if((te = world.getTileEntity(pos)) instanceof TileEntityBanner) {
					((TileEntityBanner) te).readFromStack(stack);
				}

				return true;
			}
		}
	}
}
