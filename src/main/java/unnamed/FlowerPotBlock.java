/*
 * Small decoration block that holds one potted item in a BlockStateTile as an item plus metadata.
 * The state has a contents enum and a level from 0 to 15, and only level goes into metadata.
 * getActualState rebuilds contents from the tile on each call. onBlockActivated fills an empty pot
 * with an allowed block item, and breakBlock spawns the stored item back. The pot drops when the
 * block below loses support, and color and weak power are both read from the stored item.
 */
package unnamed;

import java.util.Random;

import net.minecraft.optifine.HttpRequest;

public class FlowerPotBlock extends BlockContainerBase
{
    /**
     * Ranges from 0 to 15 and is the value getMetaFromState returns.
     */
    public static final IntegerProperty level = IntegerProperty
            .create(WeightedRandom2.decodeReversed(StatTracker.unscrambleText("")), 0, 15);
    /**
     * Covers every PotContents constant and is never stored in metadata; getActualState recomputes
     * it from the tile.
     */
    public static final EnumProperty contents = EnumProperty
            .createAll(ModelBox2.decodeText(HttpRequest.e("")), PotContents.class);

    @Override
    public int getMetaFromState(final BlockState state)
    {
        return (Integer)state.getValue(FlowerPotBlock.level);
    }

    @Override
    public boolean isFlowerPot() {
        return true;
    }

    @Override
    public Block2 getPickBlockItem(final World worldIn, final BlockPos2 pos)
    {
        final BlockStateTile pot;
        // Returns the stored item when the pot holds one. Otherwise it returns
        // RegistryEntries.SKULL, the same as getItemDropped.
        if ((pot = this.getPot(worldIn, pos)) != null && pot.getBlockState() != null) {
            return pot.getBlockState();
        }
        return RegistryEntries.SKULL;
    }

    @Override
    public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        // Losing support below drops the block with fortune 0 and removes it. canPlaceBlockAt uses
        // the same World.hasSupport check.
        if (!World.hasSupport(worldIn, pos.down())) {
            this.dropBlock(worldIn, pos, state, 0);
            worldIn.removeBlock(pos);
        }
    }

    @Override
    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        return RegistryEntries.SKULL;
    }

    @Override
    public void harvestBlock(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity player) {
        super.harvestBlock(worldIn, pos, state, player);
        final BlockStateTile pot;
        // After the normal harvest, a player with abilities.needsNewTarget set clears the stored
        // item to null with metadata 0.
        if (player.abilities.needsNewTarget && (pot = this.getPot(worldIn, pos)) != null) {
            pot.setBlockState((Block2)null, 0);
        }
    }

    @Override
    public void breakBlock(final World worldIn, final BlockPos2 pos, final BlockState state) {
        final BlockStateTile pot;
        // Spawns a one-item stack of the stored item, with its stored metadata, before the
        // superclass handles the removal.
        if ((pot = this.getPot(worldIn, pos)) != null && pot.getBlockState() != null) {
            Block3.spawnAsEntity(worldIn, pos, new ItemStack2(pot.getBlockState(), 1, pot.getBlockMetadata2()));
        }
        super.breakBlock(worldIn, pos, state);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, FlowerPotBlock.contents, FlowerPotBlock.level);
    }

    /**
     * Returns null when pos holds no tile entity or one of another type. Every caller checks for
     * null.
     */
    private BlockStateTile getPot(final World worldIn, final BlockPos2 pos) {
        final BlockEntity tileEntity;
        if ((tileEntity = worldIn.getTileEntity(pos)) instanceof BlockStateTile) {
            return (BlockStateTile)tileEntity;
        }
        return null;
    }

    public FlowerPotBlock() {
        super(Material2.DECORATIONS);
        // Starts with EMPTY contents and level 0. initBounds then sets the small centred box.
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(FlowerPotBlock.contents, PotContents.EMPTY).withProperty(FlowerPotBlock.level, 0));
        this.initBounds();
    }

    @Override
    public BlockEntity createTileEntity(final World world, final int metadata) {
        Block3 block = null;
        int meta = 0;
        // Metadata 1 to 13 choose a block and sub-meta; for example, 4 gives SAPLING with
        // LeafVariant.LEAF_2's meta. Any other value leaves block null and meta 0, so the tile is
        // built from Block2.getBlock(null).
        switch (metadata) {
            case 1: {
                block = Blocks2.SHRUB;
                meta = PlantType.PLANT_1.getMeta();
                break;
            }
            case 2: {
                block = Blocks2.DEAD_BUSH;
                break;
            }
            case 3: {
                block = Blocks2.SAPLING;
                meta = LeafVariant.LEAF_1.getMeta();
                break;
            }
            case 4: {
                block = Blocks2.SAPLING;
                meta = LeafVariant.LEAF_2.getMeta();
                break;
            }
            case 5: {
                block = Blocks2.SAPLING;
                meta = LeafVariant.LEAF_3.getMeta();
                break;
            }
            case 6: {
                block = Blocks2.SAPLING;
                meta = LeafVariant.LEAF_4.getMeta();
                break;
            }
            case 7: {
                block = Blocks2.RED_MUSHROOM;
                break;
            }
            case 8: {
                block = Blocks2.BROWN_MUSHROOM;
                break;
            }
            case 9: {
                block = Blocks2.CACTUS;
                break;
            }
            case 10: {
                block = Blocks2.FERN;
                break;
            }
            case 11: {
                block = Blocks2.SKULL;
                meta = ModRegistry.SKULL_A.getMeta();
                break;
            }
            case 12: {
                block = Blocks2.SAPLING;
                meta = LeafVariant.LEAF_5.getMeta();
                break;
            }
            case 13: {
                block = Blocks2.SAPLING;
                meta = LeafVariant.LEAF_6.getMeta();
                break;
            }
        }
        return new BlockStateTile(Block2.getBlock(block), meta);
    }

    @Override
    public BlockState getActualState(BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        PotContents content = PotContents.EMPTY;
        final BlockEntity tileEntity;
        // Reads through getTileState. A tile that is not a BlockStateTile, or a stored item that
        // is not a BlockItem, leaves contents at EMPTY.
        if ((tileEntity = worldIn.getTileState(pos)) instanceof BlockStateTile) {
            final BlockStateTile pot = (BlockStateTile)tileEntity;
            final Block2 item;
            if ((item = pot.getBlockState()) instanceof BlockItem) {
                final int meta;
                final Block3 blockFromItem;
                if ((blockFromItem = Block3.getBlockFromItem(item)) == Blocks2.SAPLING) {
                    // Saplings map through LeafVariant.fromMeta of the stored metadata. A variant
                    // not listed falls back to EMPTY.
                    switch (LeafVariant.fromMeta(meta = pot.getBlockMetadata2())) {
                        case SPRUCE: {
                            content = PotContents.CONTENT_2;
                            break;
                        }
                        case BIRCH: {
                            content = PotContents.CONTENT_3;
                            break;
                        }
                        case JUNGLE: {
                            content = PotContents.CONTENT_4;
                            break;
                        }
                        case ACACIA: {
                            content = PotContents.CONTENT_5;
                            break;
                        }
                        case DARK_OAK: {
                            content = PotContents.CONTENT_6;
                            break;
                        }
                        case OAK: {
                            content = PotContents.CONTENT_1;
                            break;
                        }
                        default: {
                            content = PotContents.EMPTY;
                            break;
                        }
                    }
                }
                else if (blockFromItem == Blocks2.SKULL) {
                    // Skull metadata 0 gives CONTENT_7 and metadata 2 gives CONTENT_8; any other
                    // value gives EMPTY.
                    switch (meta = pot.getBlockMetadata2()) {
                        case 2: {
                            content = PotContents.CONTENT_8;
                            break;
                        }
                        case 0: {
                            content = PotContents.CONTENT_7;
                            break;
                        }
                        default: {
                            content = PotContents.EMPTY;
                            break;
                        }
                    }
                }
                else if (blockFromItem == Blocks2.DEAD_BUSH) {
                    content = PotContents.CONTENT_9;
                }
                else if (blockFromItem == Blocks2.SHRUB) {
                    // Shrub metadata is decoded with PlantMetaSource.BY_META. PLANT_1 to PLANT_9
                    // each map to their own content, and anything else gives EMPTY.
                    switch (PlantType.fromMeta(PlantMetaSource.BY_META, pot.getBlockMetadata2())) {
                        case PLANT_2: {
                            content = PotContents.CONTENT_14;
                            break;
                        }
                        case PLANT_3: {
                            content = PotContents.CONTENT_12;
                            break;
                        }
                        case PLANT_4: {
                            content = PotContents.CONTENT_13;
                            break;
                        }
                        case PLANT_5: {
                            content = PotContents.CONTENT_11;
                            break;
                        }
                        case PLANT_6: {
                            content = PotContents.CONTENT_15;
                            break;
                        }
                        case PLANT_7: {
                            content = PotContents.CONTENT_16;
                            break;
                        }
                        case PLANT_8: {
                            content = PotContents.CONTENT_17;
                            break;
                        }
                        case PLANT_1: {
                            content = PotContents.CONTENT_10;
                            break;
                        }
                        case PLANT_9: {
                            content = PotContents.CONTENT_18;
                            break;
                        }
                        default: {
                            content = PotContents.EMPTY;
                            break;
                        }
                    }
                }
                else if (blockFromItem == Blocks2.RED_MUSHROOM) {
                    content = PotContents.CONTENT_19;
                }
                else if (blockFromItem == Blocks2.BROWN_MUSHROOM) {
                    content = PotContents.CONTENT_20;
                }
                else if (blockFromItem == Blocks2.CACTUS) {
                    content = PotContents.CONTENT_21;
                }
                else if (blockFromItem == Blocks2.FERN) {
                    // FERN shares CONTENT_7 with a skull of metadata 0.
                    content = PotContents.CONTENT_7;
                }
            }
        }
        // A stored block that matches none of the branches keeps the initial EMPTY.
        return state.withProperty(FlowerPotBlock.contents, content);
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.SOLID;
    }

    @Override
    public void initBounds() {
        // With f = 0.375 and f2 = 0.1875, the box spans 0.3125 to 0.6875 on x and z and 0 to 0.375
        // in height, centred on the block.
        final float f = 0.375f;
        final float f2 = f / 2.0f;
        this.setBlockBounds(0.5f - f2, 0.0f, 0.5f - f2, 0.5f + f2, f, 0.5f + f2);
    }

    @Override
    public boolean onBlockActivated(final World worldIn, final BlockPos2 pos, final BlockState state, final PlayerEntity playerIn, final EnumFacing2 side, final float hitX, final float hitY, final float hitZ) {
        ItemStack2 heldStack = playerIn.inventory.getCurrentItem();
        // Only a held BlockItem can be potted. An empty hand or any other item returns false.
        if (heldStack != null && heldStack.getItem() instanceof BlockItem) {
            final BlockStateTile pot;
            if ((pot = this.getPot(worldIn, pos)) == null) {
                return false;
            }
            // A pot that already holds an item refuses a second one, so stored items are never
            // replaced here.
            if (pot.getBlockState() != null) {
                return false;
            }
            final Block3 blockFromItem = Block3.getBlockFromItem(heldStack.getItem());
            final int itemDamage = heldStack.getItemDamage();
            // isValidContent checks the block, and for SKULL also the stack's damage value.
            if (!this.isValidContent(blockFromItem, itemDamage)) {
                return false;
            }
            // Stores the item with its damage as metadata, then calls addToWorld and marks the
            // position for update.
            pot.setBlockState(heldStack.getItem(), heldStack.getItemDamage());
            pot.addToWorld();
            worldIn.markBlockForUpdate(pos);
            // Players without abilities.needsNewTarget use up one item. When the stack size
            // reaches 0, the current slot is set to null.
            if (!playerIn.abilities.needsNewTarget && --heldStack.stackSize <= 0) {
                heldStack = null;
                playerIn.inventory.insertAt(playerIn.inventory.currentSlot, heldStack);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasTileEntity() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(final World worldIn, final BlockPos2 pos) {
        return super.canPlaceBlockAt(worldIn, pos) && World.hasSupport(worldIn, pos.down());
    }

    private boolean isValidContent(final Block3 blockIn, final int meta) {
        // Every listed block is accepted with any metadata except SKULL, which must carry
        // ModRegistry.SKULL_A's meta.
        return blockIn == Blocks2.DEAD_BUSH || blockIn == Blocks2.SHRUB || blockIn == Blocks2.CACTUS || blockIn == Blocks2.BROWN_MUSHROOM || blockIn == Blocks2.RED_MUSHROOM || blockIn == Blocks2.SAPLING || blockIn == Blocks2.FERN || (blockIn == Blocks2.SKULL && meta == ModRegistry.SKULL_A.getMeta());
    }

    @Override
    public int getWeakPower(final World worldIn, final BlockPos2 pos) {
        final BlockStateTile pot;
        if ((pot = this.getPot(worldIn, pos)) != null && pot.getBlockState() != null) {
            // Weak power equals the stored item's metadata when the pot holds one, and 0
            // otherwise; for example, metadata 3 gives power 3.
            return pot.getBlockMetadata2();
        }
        return 0;
    }

    @Override
    public int getColorMultiplier(final SpawnQuery worldIn, final BlockPos2 pos, final int pass) {
        final BlockEntity tileEntity;
        final Block2 item;
        // Uses the potted block's own color multiplier at this position. Without a BlockItem in a
        // BlockStateTile it returns 16777215, which is 0xFFFFFF, every color channel at full.
        if ((tileEntity = worldIn.getTileState(pos)) instanceof BlockStateTile && (item = ((BlockStateTile)tileEntity).getBlockState()) instanceof BlockItem) {
            return Block3.getBlockFromItem(item).getColorMultiplier(worldIn, pos, pass);
        }
        return 16777215;
    }

    @Override
    public int getRenderType() {
        return 3;
    }
}
