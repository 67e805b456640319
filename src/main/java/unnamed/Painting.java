/*
 * A hanging entity whose pixel size comes from its EnumArt type. The placement constructor tries
 * every art at the given facing, keeps the ones canPlace accepts and picks one at random. The
 * title constructor then switches to the named art if one matches. The art is saved by title, and
 * an unknown title falls back to DEFAULT. Position updates are turned into a block offset and
 * reapplied through setPosition.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.world.gen.FlatLayerInfo;

public class Painting extends HangingEntity {
   public EnumArt paintingType;

   @Override
   public int getWidthPixels() {
      return this.paintingType.width;
   }

   @Override
   public int getHeightPixels() {
      return this.paintingType.height;
   }

   @Override
   public void breakEntity(Entity2 entity) {
      // Drops the painting item only while this game rule is on, and never for a creative-mode
      // player.
      if (this.world.getGameRules().getBoolean(FlatLayerInfo.e(XorCodec.xorDecodeB("")))) {
         if (!(entity instanceof PlayerEntity) || !((PlayerEntity)entity).abilities.creativeMode) {
            this.entityDropItem(new ItemStack2(RegistryEntries.painting), 0.0F);
         }

      }
   }

   @Override
   public void moveHanging(double x, double y, double z, float yaw, float pitch) {
      // The coordinate difference becomes a block offset added to the hanging position, so the
      // entity moves in whole blocks.
      BlockPos2 delta = new BlockPos2(x - this.posX, y - this.posY, z - this.posZ);
      BlockPos2 target = this.position.add3(delta);
      this.setPosition(target.getX(), target.getY(), target.getZ());
   }

   @Override
   public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
      BlockPos2 delta = new BlockPos2(x - this.posX, y - this.posY, z - this.posZ);
      BlockPos2 target = this.position.add3(delta);
      this.setPosition(target.getX(), target.getY(), target.getZ());
   }

   public Painting(World world) {
      super(world);
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      tag.putString(PageView.decodeA(XorCodec.xorDecodeB("")), this.paintingType.title);
      super.writeEntityToNBT(tag);
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String title = tag.getString(FlatLayerInfo.e(VertexBuffer.e("")));
      EnumArt[] arts = EnumArt.values();
      int count = arts.length;

      // The loop does not break, so the last art with a matching title wins; with no match,
      // DEFAULT is used.
      for(int index = 0; index < count; ++index) {
         EnumArt art = arts[index];
         if (art.title.equals(title)) {
            this.paintingType = art;
         }
      }

      if (this.paintingType == null) {
         this.paintingType = EnumArt.DEFAULT;
      }

      super.readEntityFromNBT(tag);
   }

   public Painting(World world, BlockPos2 pos, EnumFacing2 facing) {
      super(world, pos);
      List fitting = Lists.newArrayList();
      EnumArt[] arts = EnumArt.values();
      int count = arts.length;

      for(int index = 0; index < count; ++index) {
         EnumArt art = arts[index];
         this.paintingType = art;
         // setFacing rebuilds the box for each candidate size before canPlace tests it.
         this.setFacing(facing);
         if (this.canPlace()) {
            fitting.add(art);
         }
      }

      // With three fitting arts, nextInt(3) picks one. If none fit, the last art tried is kept.
      if (!fitting.isEmpty()) {
         this.paintingType = (EnumArt)fitting.get(this.rand.nextInt(fitting.size()));
      }

      // Rebuilds the box for the chosen art, since the loop left the last candidate's box in
      // place.
      this.setFacing(facing);
   }

   public Painting(World world, BlockPos2 pos, EnumFacing2 facing, String title) {
      this(world, pos, facing);
      EnumArt[] arts = EnumArt.values();
      int count = arts.length;

      for(int index = 0; index < count; ++index) {
         EnumArt art = arts[index];
         // Replaces the random pick with the first art whose title matches; setFacing then resizes
         // the box for it.
         if (art.title.equals(title)) {
            this.paintingType = art;
            break;
         }
      }

      this.setFacing(facing);
   }
}
