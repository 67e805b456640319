package unnamed;

import net.minecraft.client.main.GameConfiguration;
import net.minecraft.optifine.CompactArrayList;

public class BlockStateTile extends BlockEntity {
   private Item2 blockState;
   private int metadata;

   public BlockStateTile() {
   }

   public int getBlockMetadata2() {
      return this.metadata;
   }

   public BlockStateTile(Item2 item, int data) {
      this.blockState = item;
      this.metadata = data;
   }

   public void setBlockState(Item2 item, int data) {
      this.blockState = item;
      this.metadata = data;
   }

   @Override
   public void writeToNBT(NBTTagCompound compound) {
      super.writeToNBT(compound);
      ResourceLocation2 itemName = (ResourceLocation2)Item2.registry.getNameForObject(this.blockState);
      compound.putString(CompactArrayList.e(Container2.e("")), itemName == null ? "" : itemName.toString());
      compound.putInt(BlockModelRenderer.unscrambleText(GameConfiguration.e("")), this.metadata);
   }

   @Override
   public Packet2 getUpdatePacket() {
      NBTTagCompound compound = new NBTTagCompound();
      this.writeToNBT(compound);
      compound.remove(CompactArrayList.e(Container2.e("")));
      compound.putInt(BlockModelRenderer.unscrambleText(GameConfiguration.e("")), Item2.getIdFor(this.blockState));
      return new S35PacketUpdateTileEntity(this.pos, 5, compound);
   }

   public Item2 getBlockState() {
      return this.blockState;
   }

   @Override
   public void readFromNBT(NBTTagCompound compound) {
      String itemKey = Container2.e("");
      super.readFromNBT(compound);
      if (compound.hasTagOfType(CompactArrayList.e(itemKey), 8)) {
         this.blockState = Item2.getByName(compound.getString(BlockModelRenderer.unscrambleText(GameConfiguration.e(""))));
      } else {
         this.blockState = Item2.getById(compound.getInt(CompactArrayList.e(Container2.e(""))));
      }

      this.metadata = compound.getInt(BlockModelRenderer.unscrambleText(GameConfiguration.e("")));
   }
}
