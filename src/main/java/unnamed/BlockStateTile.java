/*
 * Holds a block reference plus an integer metadata value for a tile. The block is saved by
 * registry name and the metadata as an int, and on load either a name or a numeric id is read
 * back. The update packet reuses writeToNBT, then swaps the name entry for the numeric block id
 * before wrapping the tag.
 */
package unnamed;

import net.minecraft.client.main.GameConfiguration;
import net.minecraft.optifine.CompactArrayList;

public class BlockStateTile extends BlockEntity {
   /**
    * Null until it is set by the two-argument constructor, setBlockState or readFromNBT.
    */
   private Block2 blockState;
   private int metadata;

   public BlockStateTile() {
   }

   public int getBlockMetadata2() {
      return this.metadata;
   }

   public BlockStateTile(Block2 item, int data) {
      this.blockState = item;
      this.metadata = data;
   }

   public void setBlockState(Block2 item, int data) {
      this.blockState = item;
      this.metadata = data;
   }

   @Override
   public void writeToNBT(CompoundTag compound) {
      super.writeToNBT(compound);
      ResourceLocation2 itemName = (ResourceLocation2)Block2.registry.getNameForObject(this.blockState);
      // A block with no registry name is written as an empty string instead of null, so the entry
      // is always present.
      compound.putString(CompactArrayList.e(Menu.e("")), itemName == null ? "" : itemName.toString());
      compound.putInt(BlockModelRenderer.unscrambleText(GameConfiguration.e("")), this.metadata);
   }

   @Override
   public Packet2 getUpdatePacket() {
      CompoundTag compound = new CompoundTag();
      this.writeToNBT(compound);
      compound.remove(CompactArrayList.e(Menu.e("")));
      // The packet carries the numeric id rather than the name, and readFromNBT falls back to id
      // lookup when no name string is found.
      compound.putInt(BlockModelRenderer.unscrambleText(GameConfiguration.e("")), Block2.getIdFor(this.blockState));
      return new S35PacketUpdateTileEntity(this.pos, 5, compound);
   }

   public Block2 getBlockState() {
      return this.blockState;
   }

   @Override
   public void readFromNBT(CompoundTag compound) {
      String itemKey = Menu.e("");
      super.readFromNBT(compound);
      // Tag type 8 is a string tag, so a stored name wins and the numeric id is used only when no
      // name is present.
      if (compound.hasTagOfType(CompactArrayList.e(itemKey), 8)) {
         this.blockState = Block2.getByName(compound.getString(BlockModelRenderer.unscrambleText(GameConfiguration.e(""))));
      } else {
         this.blockState = Block2.getById(compound.getInt(CompactArrayList.e(Menu.e(""))));
      }

      this.metadata = compound.getInt(BlockModelRenderer.unscrambleText(GameConfiguration.e("")));
   }
}
