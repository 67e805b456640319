/*
 * Drives the local player's actions on the client (breaking blocks, using items, clicking
 * container slots, hitting and interacting with entities) and mirrors each one to the server
 * through netHandler packets. Most action methods first call syncHeldSlot, so the server learns
 * the current hotbar slot before the action packet. Block breaking runs as a small state machine:
 * startDestroyBlock records destroyPos, destroyingItem and zero damage, continueDestroyBlock adds
 * damage until it reaches 1 and then calls destroyBlock, and resetBlockRemoving aborts. The mode
 * field picks which branch each method takes.
 */
package unnamed;

public class PlayerController
{
   /**
    * Current game type; the constructor sets SURVIVAL and setGameType replaces it.
    */
   private ChatComponent mode;
   /**
    * Last hotbar slot reported to the server; it starts at 0, and syncHeldSlot compares against it
    * so that it sends only changes.
    */
   private int heldSlot;
   /**
    * Stack held when the current break began; isSameDestroyTarget compares the held stack against
    * it.
    */
   private ItemStack2 destroyingItem;
   /**
    * Block currently being broken; (-1, -1, -1) means no break has started yet.
    */
   private BlockPos2 destroyPos = new BlockPos2(-1, -1, -1);
   /**
    * Counts the damage steps continueDestroyBlock has taken on the current block; a break sound
    * plays on every fourth step.
    */
   private float hitParticleTicks;
	private final GameClient minecraft;
   private boolean isHittingBlock;
   /**
    * Number of continueDestroyBlock calls left to skip after a break or an instant hit; it is set
    * to 5 each time.
    */
   private int blockHitDelay;
   /**
    * Break progress on destroyPos, from 0 upward; the block is destroyed once it reaches 1.0.
    */
   private float curBlockDamage;
	private final ClientPlayHandler netHandler;

	public boolean isCreative()
	{
	   if (mode == ChatComponent.CREATIVE)
 	   {
	      return true;
	   } else
		{
	      return false;
	   }
	}

	public boolean allowsFlight()
	{
	   return mode.allowsFlight();
	}

    public ChatComponent getGameType()
	{
	   return mode;
	}

   /**
    * Sends the given item stack to the server with slot -1.
    */
    public void sendCreativeItem(ItemStack2 stack)
    {
	   if (mode.isSurvival() && stack != null)
	   {
          netHandler.sendPacket(new EntityEquipmentSlotPacket(-1, stack));
	   }
    }

    /**
     * Computes the hit point relative to the target's position, e.g. a hit at (10.5, 64, 3) on a
     * target at (10, 64, 3) gives (0.5, 0, 0). The packet is always sent, but in CREATIVE mode no
     * local interaction happens and false is returned.
     */
    public boolean interactWithEntityAt(PlayerEntity player, Entity2 target, RayTraceResult hit)
   {
      this.syncHeldSlot();
      SpawnLocation hitLocation = new SpawnLocation(hit.position.x - target.posX, hit.position.y - target.posY, hit.position.z - target.posZ);
      netHandler.sendPacket(new EntityPositionPacket(target, hitLocation));
      if (mode == ChatComponent.CREATIVE) {
         return false;
      } else {
         return target.interactAt(player, hitLocation);
      }
   }

   public void releaseUsingItem(PlayerEntity player) {
      this.syncHeldSlot();
      netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.RELEASE_USE_ITEM, BlockPos2.ORIGIN, EnumFacing2.DOWN));
      player.stopUsingItem();
   }

	/**
	 * A break continues only when the position matches and the held item is the one recorded at
	 * the start: both null, or the same item with equal tags and either isStackValid or equal
	 * damage. Switching items therefore makes continueDestroyBlock restart the break.
	 */
	private boolean isSameDestroyTarget(BlockPos2 pos)
	{
	   ItemStack2 heldStack = this.minecraft.player.getHeldItem();
	   boolean flag = this.destroyingItem == null && heldStack == null;

	   if (this.destroyingItem != null && heldStack != null)
	   {
          flag = heldStack.getItem() == this.destroyingItem.getItem() && ItemStack2.areTagsEqual(heldStack, this.destroyingItem) && (heldStack.isStackValid() || heldStack.getItemDamage() == this.destroyingItem.getItemDamage());
	   }

	   return pos.equals(this.destroyPos) && flag;
	}

public boolean isSurvivalMode(){
		return mode.isSurvival();
		}

/**
 * Sends the slot packet only when the slot has changed, so calling this before every action costs
 * nothing when the slot is unchanged.
 */
private void syncHeldSlot()
   {
      int i = this.minecraft.player.inventory.currentSlot;

      if (i != this.heldSlot)
 	   {
         this.heldSlot = i;
         netHandler.sendPacket(new PacketShortValue(this.heldSlot));
      }
   }

	public void sendEnchant(int stack, int enchantment)
	{
	   netHandler.sendPacket(new PairBytePacket(stack, enchantment));
	}

   /**
    * Starts breaking the block at the given position.
    */
    public boolean startDestroyBlock(BlockPos2 pos, EnumFacing2 face)
	{
	   // When mode.isAdventure() holds, CREATIVE is refused outright, and a player who may not fly
	   // must hold an item that canHarvestBlock the target.
	   if (mode.isAdventure())
	   {
	      if (mode == ChatComponent.CREATIVE)
 	   	{
	         return false;
	      }

	      if (!this.minecraft.player.isAllowFlying())
         {
            Block3 block = this.minecraft.world.getBlockState(pos).getBlock();
            ItemStack2 itemstack = this.minecraft.player.getCurrentItem();

            if (itemstack == null)
            {
               return false;
            }

            if (!itemstack.canHarvestBlock(block))
            {
               return false;
            }
         }
      }

	   // Positions outside the world border are never broken.
	   if (!this.minecraft.world.getWorldBorder().isWithinBounds(pos))
      {
         return false;
      }
      else if (this.mode.isSurvival())
	   {
	      // Here the block breaks at once rather than accumulating damage, and the next 5
	      // continueDestroyBlock calls are skipped.
	      this.netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.START_DESTROY_BLOCK, pos, face));
         tryDestroyOrRemove(this.minecraft, this, pos, face);
         this.blockHitDelay = 5;
      }
      else if (!this.isHittingBlock || !this.isSameDestroyTarget(pos))
	   {
	      if (this.isHittingBlock)
    	{
            // The old break is aborted at the old destroyPos before the new start packet.
            this.netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.ABORT_DESTROY_BLOCK, this.destroyPos, face));
	      }

	      this.netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.START_DESTROY_BLOCK, pos, face));
	      Block3 block1 = this.minecraft.world.getBlockState(pos).getBlock();
	      boolean flag = block1.getMaterial() != Material2.AIR;

	      // onBlockClicked fires only on a fresh hit, i.e. when no damage has built up.
	      if (flag && this.curBlockDamage == 0.0F)
	      {
	         block1.onBlockClicked(this.minecraft.world, pos, this.minecraft.player);
	      }

	      // A relative hardness of 1.0 or more means a single hit is enough, so the block is
	      // destroyed right away and no break state is recorded.
	      if (flag && block1.getPlayerRelativeBlockHardness(this.minecraft.player, this.minecraft.player.world, pos) >= 1.0F)
	   	{
	         this.destroyBlock(pos, face);
	      }
	   	else
	      {
            this.isHittingBlock = true;
            this.destroyPos = pos;
            this.destroyingItem = this.minecraft.player.getHeldItem();
            this.curBlockDamage = 0.0F;
            this.hitParticleTicks = 0.0F;
            // Progress stage is damage * 10 - 1, so zero damage sends -1.
            this.minecraft.world.sendBlockBreakProgress(this.minecraft.player.getEntityId(), this.destroyPos, (int)(this.curBlockDamage * 10.0F) - 1);
	      }
	   }

	   return true;
	}

	/**
	 * Each character is XORed with one of two fixed keys, so applying the method twice returns the
	 * input. Length is kept, and an empty input gives an empty string.
	 */
	public static String decodeEvenKeyed(String input) {
       int key1 = 4 << 3;
       int key2 = (3 ^ 5) << 4;

       int length = input.length();
       char[] chars = new char[length];
       int i = length - 1;

       // walks backwards, alternating the two keys starting with key2 on the last char
       while (i >= 0) {
           chars[i] = (char) (input.charAt(i) ^ key2);
           i--;
           if (i < 0) {
               break;
           }
           chars[i] = (char) (input.charAt(i) ^ key1);
           i--;
       }

       return new String(chars);
   }

	/**
	 * Also pushes the new mode's ability flags onto the current player, so minecraft.player must
	 * already exist.
	 */
	public void setGameType(ChatComponent type)
	{
	   this.mode = type;
	   this.mode.applyAbilities(this.minecraft.player.abilities);
	}

   /**
    * Performs a slot click in the player's open container and reports it to the server.
    */
    public ItemStack2 useItemOnBlock(int id, int slotId, int button, int clickMode, PlayerEntity player)
    {
        /**
         * Get the ID for the transaction.
         */
        short transId = player.activeWatcher.getNextTransactionId(player.inventory);
        // The click is applied locally first; its resulting stack is both sent with the
        // transaction id and returned to the caller.
        ItemStack2 origStack = player.activeWatcher.slotClick(slotId, button, clickMode, player);
        netHandler.sendPacket(new EntityEquipmentPacket2(id, slotId, button, clickMode, origStack, transId));
        return origStack;
    }

	/**
	 * Same alternating-XOR scheme as decodeEvenKeyed with a different key pair, so it too is its
	 * own inverse.
	 */
	public static String decodeOddKeyed(String input) {
			int keyA = ((3 ^ 5) << 4) ^ 1;
			int keyB = ((2 ^ 5) << 4) ^ 1;

			int length = input.length();
			char[] chars = new char[length];
			int pos = length - 1;

			// walks backwards, alternating the two keys starting with keyB on the last char
			while (pos >= 0) {
					chars[pos] = (char) (input.charAt(pos) ^ keyB);
					pos--;
					if (pos < 0) {
							break;
					}
					chars[pos] = (char) (input.charAt(pos) ^ keyA);
					pos--;
			}

			return new String(chars);
	}

	public void attackEntity(PlayerEntity player, Entity2 target)
	{
	   this.syncHeldSlot();
	   // The attack packet is sent in every mode; only the local attack is skipped in CREATIVE.
	   netHandler.sendPacket(new EntityPositionPacket(target, PlayerStatus.ATTACK));
	   if (mode != ChatComponent.CREATIVE)
    	{
         player.attackTargetEntity(target);
	   }
	}

	public PlayerController(GameClient mcIn, ClientPlayHandler netHandler)
	{
	   this.mode = ChatComponent.SURVIVAL;
	   this.minecraft = mcIn;
	   this.netHandler = netHandler;
	}

	/**
	 * Does nothing unless a break is running. It sends the abort, zeroes the damage and reports
	 * progress -1 for the block.
	 */
	public void resetBlockRemoving()
   {
	   if (this.isHittingBlock)
	   {
    	    this.netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.ABORT_DESTROY_BLOCK, this.destroyPos, EnumFacing2.DOWN));
            this.isHittingBlock = false;
            this.curBlockDamage = 0.0F;
    	    this.minecraft.world.sendBlockBreakProgress(this.minecraft.player.getEntityId(), this.destroyPos, -1);
	   }
   }

	public ClientPlayerEntity createContainer(World worldIn, StatTracker statFileWriterIn)
	{
	   return new ClientPlayerEntity(this.minecraft, worldIn, this.netHandler, statFileWriterIn);
	}

	/**
	 * Applies the same mode and harvest checks as startDestroyBlock, then refuses when a
	 * survival-like mode holds a WeaponItem.
	 */
	public boolean destroyBlock(BlockPos2 pos, EnumFacing2 face)
	{
	   if (this.mode.isAdventure())
	   {
         if (this.mode == ChatComponent.CREATIVE)
    	{
            return false;
      	}

         if (!this.minecraft.player.isAllowFlying())
    	{
            Block3 block = this.minecraft.world.getBlockState(pos).getBlock();
            ItemStack2 itemstack = this.minecraft.player.getCurrentItem();

            if (itemstack == null)
            {
               return false;
            }

            if (!itemstack.canHarvestBlock(block))
    	{
               return false;
            }
         }
      }

      if (this.mode.isSurvival() && this.minecraft.player.getHeldItem() != null && this.minecraft.player.getHeldItem().getItem() instanceof WeaponItem)
      {
         return false;
      }
   	{
         World world = this.minecraft.world;
         BlockState iblockstate = world.getBlockState(pos);
         Block3 block1 = iblockstate.getBlock();

         // Air has nothing to break, so false is returned before any event or change.
         if (block1.getMaterial() == Material2.AIR)
   	{
            return false;
         }
      	{
            world.playEvent(2001, pos, Block3.getStateId(iblockstate));
            // onBlockDestroyedBy runs only if the block was actually set to air, and that result
            // is what this method returns.
            boolean flag = world.setBlockToAir(pos);

            if (flag)
   	{
               block1.onBlockDestroyedBy(world, pos, iblockstate);
            }

            // Setting Y to -1 keeps isSameDestroyTarget from matching the broken block again.
            this.destroyPos = new BlockPos2(this.destroyPos.getX(), -1, this.destroyPos.getZ());

            // Only outside survival-like modes is the held item told about the break; if its stack
            // size then reaches 0, the item in use is cleared.
            if (!this.mode.isSurvival())
      	{
               ItemStack2 itemstack1 = this.minecraft.player.getCurrentItem();

               if (itemstack1 != null)
      	{
                  itemstack1.onBlockBreak(world, block1, pos, this.minecraft.player);

                  if (itemstack1.stackSize == 0)
         {
                     this.minecraft.player.clearItemInUse();
                  }
               }
            }

            return flag;
         }
      }
   };

public boolean isInstantBreakMode()
{
   if (mode == ChatComponent.CREATIVE) {
      return true;
   } else {
      return false;
   }
}

public void sendItemUpdate(ItemStack2 stack, int slotId){
   if (this.mode.isSurvival()){
      netHandler.sendPacket(new EntityEquipmentSlotPacket(slotId, stack));
   }
};

/**
 * With a relative hardness of 0.25, four calls on the same block reach 1.0; they send progress
 * stages 1, 4 and 6, then -1 after the break zeroes the damage.
 */
public boolean continueDestroyBlock(BlockPos2 pos, EnumFacing2 face)
{
   this.syncHeldSlot();

   // While the delay runs down, calls return true without doing any work, which gives 5 idle calls
   // after each break.
   if (this.blockHitDelay > 0)
   {
      --this.blockHitDelay;
      return true;
   }
   else if (this.mode.isSurvival() && this.minecraft.world.getWorldBorder().isWithinBounds(pos))
   {
      // Survival-like modes break one block per call inside the border, with the delay reset each
      // time.
      this.blockHitDelay = 5;
      this.netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.START_DESTROY_BLOCK, pos, face));
      tryDestroyOrRemove(this.minecraft, this, pos, face);
      return true;
   }
   else if (this.isSameDestroyTarget(pos))
   {
      Block3 block = this.minecraft.world.getBlockState(pos).getBlock();

      if (block.getMaterial() == Material2.AIR)
   {
         // The target became air, so the break ends without sending a stop packet.
         this.isHittingBlock = false;
         return false;
      }
   	{
         this.curBlockDamage += block.getPlayerRelativeBlockHardness(this.minecraft.player, this.minecraft.player.world, pos);

         if (this.hitParticleTicks % 4.0F == 0.0F)
   {
            // The break sound is played at the block centre, at half volume and at (pitch + 1) /
            // 8.
            this.minecraft.getSoundManager().playSound(new OverlayLayer2(new ResourceLocation2(block.soundType.getBreakSound()), (block.soundType.getPitch() + 1.0F) / 8.0F, block.soundType.getVolume() * 0.5F, (float)pos.getX() + 0.5F, (float)pos.getY() + 0.5F, (float)pos.getZ() + 0.5F));
         }

         ++this.hitParticleTicks;

         // A finished break sends STOP before destroying the block, then resets the counters and
         // the delay.
         if (this.curBlockDamage >= 1.0F)
   {
            this.isHittingBlock = false;
            this.netHandler.sendPacket(new EntityEffectPacket2(ItemTemplate.STOP_DESTROY_BLOCK, pos, face));
            this.destroyBlock(pos, face);
            this.curBlockDamage = 0.0F;
            this.hitParticleTicks = 0.0F;
            this.blockHitDelay = 5;
         }

         this.minecraft.world.sendBlockBreakProgress(this.minecraft.player.getEntityId(), this.destroyPos, (int)(this.curBlockDamage * 10.0F) - 1);
         return true;
      }
   }
   else
   {
      // The target or held item changed, so a new break starts.
      return this.startDestroyBlock(pos, face);
   }
}

   public boolean isRidingHorse() {
      // True only when the player is riding and the mount is an EntityCat.
      boolean check = this.minecraft.player.isRidingHorse() && this.minecraft.player.ridingEntity instanceof EntityCat;

      if (check) return true;
      else return false;
   }

   public void resetRotation(PlayerEntity minecraftPlayer) {
      minecraftPlayer.rotationYaw = -180.0f;
   }

/**
 * Asks the world to break the block first; only when tryBreakBlock returns false does it fall back
 * to the controller's destroyBlock.
 */
public static void tryDestroyOrRemove(GameClient minecraft,
                                      PlayerController controller,
                                      BlockPos2 pos,
                                      EnumFacing2 face) {
    World world = minecraft.world;

    PlayerEntity player = minecraft.player;
    boolean removed = world.tryBreakBlock(player, pos, face);
    if (!removed) {
        controller.destroyBlock(pos, face);
    }
}

public void  tickUseItem(){
   this.syncHeldSlot();

   // Received packets are processed only while the channel is open; otherwise the manager checks
   // for a disconnect.
   if (this.netHandler.getNetManager().isChannelOpen())
   {
      this.netHandler.getNetManager().processReceivedPackets();
   }
   else
   {
      this.netHandler.getNetManager().checkDisconnected();
   }
};

public boolean isNotSurvivalMode(){
   if(!mode.isSurvival()) return true;
else return false;
}

/**
 * Gives 5.0 when mode.isSurvival() is true and 4.5 otherwise.
 */
public float getReachDistance()
{
   if (this.mode.isSurvival())
   {
      return 5.0F;
   }
   else
   {
      return 4.5F;
   }
};

	public boolean isSurvivalLike() {
	return this.mode.isSurvival();
   }

public boolean interactWithBlock(ClientPlayerEntity player, WorldClient2 world, ItemStack2 stack, BlockPos2 pos, EnumFacing2 face, SpawnLocation vec)
   {
      this.syncHeldSlot();
      // Hit offsets inside the block, e.g. vec (10.25, 64.5, 3.75) at pos (10, 64, 3) gives 0.25,
      // 0.5 and 0.75.
      float f = (float)(vec.x - (double)pos.getX());
      float f1 = (float)(vec.y - (double)pos.getY());
      float f2 = (float)(vec.z - (double)pos.getZ());
      boolean flag = false;

      // Outside the border nothing is sent and false is returned.
      if (!this.minecraft.world.getWorldBorder().isWithinBounds(pos))
      {
         return false;
      }

      if (this.mode != ChatComponent.CREATIVE)
      {
         BlockState iblockstate = world.getBlockState(pos);

         // Block activation is tried first unless the player is sneaking while holding an item.
         if ((!player.isSneaking() || player.getHeldItem() == null) && iblockstate.getBlock().onBlockActivatedAt(world, pos, iblockstate, player, face, f, f1, f2))
         {
            flag = true;
         }

         if (!flag && stack != null && stack.getItem() instanceof BlockItem)
         {
            BlockItem itemblock = (BlockItem)stack.getItem();

            // A failed block placement returns false before the placement packet is sent.
            if (!itemblock.placeBlock(world, pos, face, player, stack))
            {
               return false;
            }
         }
      }

      // Reached in CREATIVE too, so the server hears about the click even though nothing happened
      // locally.
      this.netHandler.sendPacket(new PlayerBlockPlacement(pos, face.getIndex(), player.inventory.getCurrentItem(), f, f1, f2));

      // Activation or CREATIVE mode counts as handled; otherwise the item's own use decides the
      // result.
      if (!flag && this.mode != ChatComponent.CREATIVE)
      {
         if (stack == null)
         {
            return false;
         }
         else if (this.mode.isSurvival())
         {
            // the use must not consume the stack in this mode, so damage and size are restored
            int i = stack.getItemDamage();
            int j = stack.stackSize;
            boolean used = stack.onItemUse(player, world, pos, face, f, f1, f2);
            stack.setItemDamage(i);
            stack.stackSize = j;
            return used;
         }
         else
         {
            return stack.onItemUse(player, world, pos, face, f, f1, f2);
         }
      }
      else
      {
         return true;
      }
   }

	public boolean useEntityOnEntity(PlayerEntity player, Entity2 target)
	   {
	      this.syncHeldSlot();
	      this.netHandler.sendPacket(new EntityPositionPacket(target, PlayerStatus.INTERACT));
	      // The interact packet is sent in every mode; CREATIVE returns false without interacting
	      // locally.
	      return this.mode == ChatComponent.CREATIVE ? false : player.interactWith(target);
	   }

	public void applyGameTypeAbilities(PlayerEntity player)
	   {
	      this.mode.applyAbilities(player.abilities);
	   }

	public boolean tryUseItem(PlayerEntity player, World worldIn, ItemStack2 stack)
	   {
      // CREATIVE sends nothing and uses nothing.
      if (this.mode == ChatComponent.CREATIVE)
	   {
	      return false;
	   }
	   else
	   {
	      this.syncHeldSlot();
	      this.netHandler.sendPacket(new PlayerBlockPlacement(player.inventory.getCurrentItem()));
	      int i = stack.stackSize;
	      ItemStack2 itemstack = stack.useItemRightClick(worldIn, player);

	      // An unchanged result (the same object with the same size) counts as no use.
	      if (itemstack == stack && (itemstack == null || itemstack.stackSize == i))
	      {
	         return false;
	      }
	      else
	      {
	         // The returned stack replaces the held slot, and a slot whose stack size dropped to 0
	         // is emptied.
	         player.inventory.mainInventory[player.inventory.currentSlot] = itemstack;

	         if (itemstack.stackSize == 0)
	         {
	            player.inventory.mainInventory[player.inventory.currentSlot] = null;
	         }

	         return true;
	      }
	   }
	   };

	public boolean allowsFlightCheck()
{
   return this.mode.allowsFlight();
}

    /**
     * Returns its argument unchanged.
     */
    public static String unscrambleString(String s) {
        return s;
    }

    public static String unscrambleStringAlt(String s) {
        return s;
    }

	public boolean isSpectator()
	{
	   return mode == ChatComponent.SPECTATOR;
	}

	/**
	 * True exactly when mode.isSurvival() is true.
	 */
	public boolean shouldDrawHUD()
	{
	   return this.isSurvivalMode();
	}

	public boolean gameIsSurvivalOrAdventure()
	{
	   return this.isSurvivalMode();
	}
}
