/*
 * Spawns an entity by name at the sender's position or at given coordinates, with an optional data
 * tag taken from the remaining arguments. One fixed name is handled as a lightning bolt added as a
 * weather effect instead of a spawned entity. After the first entity is spawned, nested data in
 * its tag produces a chain of further entities, each made a passenger of the previous one.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.gui.ScaledResolution;

import wellevia.client.MultiTexID;

public class CommandClone extends CommandBase {
   public int getRequiredPermissionLevel() {
      return 2;
   }

   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      // The first argument completes to registered entity names and arguments two to four complete
      // to block coordinates; any other count gets null.
      return args.length == 1?getCompletions(args, EntityRegistry2.getRegisteredNames()):(args.length > 1 && args.length <= 4?getBlockPosCompletions(args, 1, pos):null);
   }

   public void execute(CommandSender sender, String[] args) throws CommandException2 {
      if(args.length < 1) {
         throw new WrongUsageException(MultiTexID.H(IngestTester.unscrambleForward("")));
      } else {
         String entityName = args[0];
         BlockPos2 pos = sender.getPosition();
         SpawnLocation vec = sender.getPositionVector();
         double x = vec.x;
         double y = vec.y;
         double z = vec.z;
         // With one to three arguments the coordinates stay at the sender's position, so a partial
         // coordinate list is ignored.
         if(args.length >= 4) {
            x = parseDoubleRelative(x, args[1], true);
            y = parseDoubleRelative(y, args[2], false);
            z = parseDoubleRelative(z, args[3], true);
            // The block position is rebuilt from the parsed values so that the validity check
            // below tests the target, not the sender.
            pos = new BlockPos2(x, y, z);
         }

         World world = sender.getEntityWorld();
         if(!world.isValidPosition(pos)) {
            throw new CommandException2(WeightedRandom2.decodeReversed(ScaledResolution.e("")));
         } else if(MultiTexID.H(IngestTester.unscrambleForward("")).equals(entityName)) {
            world.addWeatherEffect(new LightningBolt(world, x, y, z));
            notifyOperators(sender, this, WeightedRandom2.decodeReversed(ScaledResolution.e("")));
         } else {
            CompoundTag tag = new CompoundTag();
            boolean hasCustomTag = false;
            if(args.length >= 5) {
               // Everything from the fifth argument onward is joined into one component before it
               // is parsed as tag data.
               Component component = buildChatComponentFrom(sender, args, 4);

               try {
                  CompoundTag parsed = SnbtParser.parse(component.getUnformattedTextForChat());
                  tag = parsed;
                  hasCustomTag = true;
               } catch (TagParseException e) {
                  throw new CommandException2(MultiTexID.H(IngestTester.unscrambleForward("")), new Object[]{e.getMessage()});
               }
            }

            // Written after parsing, so the entity name replaces any value already stored under
            // this key in the supplied data.
            tag.putString("", entityName);

            Entity2 entity;
            try {
               entity = EntityRegistry2.readEntity(tag, world);
            } catch (RuntimeException e) {
               throw new CommandException2(WeightedRandom2.decodeReversed(ScaledResolution.e("")));
            }

            if(entity == null) {
               throw new CommandException2(MultiTexID.H(IngestTester.unscrambleForward("")));
            } else {
               entity.setLocationAndAngles(x, y, z, entity.rotationYaw, entity.rotationPitch);
               // Only entities created without supplied data get the default spawn initialization,
               // so supplied data is left as given.
               if(!hasCustomTag && entity instanceof EntityLivingBase3) {
                  ((EntityLivingBase3)entity).onInitialSpawn(world.getDifficultyAt(new BlockPos2(entity)), null);
               }

               world.spawnEntity(entity);
               Entity2 rider = entity;
               CompoundTag ridingTag = tag;

               // spawn the chain of nested entities, stopping at the first that cannot be created
               while(rider != null && ridingTag.hasTagOfType(WeightedRandom2.decodeReversed(ScaledResolution.e("")), 10)) {
                  Entity2 next = EntityRegistry2.readEntity(ridingTag.getCompound(MultiTexID.H(IngestTester.unscrambleForward(""))), world);
                  if(next != null) {
                     // Each passenger is placed at the same coordinates as the first entity.
                     next.setLocationAndAngles(x, y, z, next.rotationYaw, next.rotationPitch);
                     world.spawnEntity(next);
                     rider.addPassenger(next);
                  }

                  rider = next;
                  ridingTag = ridingTag.getCompound(WeightedRandom2.decodeReversed(ScaledResolution.e("")));
               }

               notifyOperators(sender, this, MultiTexID.H(IngestTester.unscrambleForward("")));
            }
         }
      }
   }

   public String getUsage(CommandSender sender) {
      return WeightedRandom2.decodeReversed(ScaledResolution.e(""));
   }

   public String getName() {
      return MultiTexID.H(IngestTester.unscrambleForward(""));
   }
}
