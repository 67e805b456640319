/*
 * Saved-data bridge that copies a Scoreboard to and from an NBT compound. It covers objectives,
 * scores, teams with their members, and the 19 display slots. Loading is deferred: readFromNBT
 * buffers the tag until setScoreboard supplies the board, then replays it. Every tag key is
 * produced at run time by string-decoding helpers. Saving requires a bound scoreboard; without
 * one, writeToNBT only logs a warning.
 */
package unnamed;

import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.world.gen.NoiseGenerator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegionDataStorage extends SavedDataBase {

   /** Shared logger instance */
   private static final Logger LOGGER = LogManager.getLogger();

   /** Active scoreboard instance */
   private Scoreboard state;

   /** Buffered NBT data awaiting scoreboard binding */
   private CompoundTag pendingNbt;

   /**
    * Binding triggers the buffered read, so a tag read before the board existed is applied now.
    */
   public void setScoreboard(Scoreboard scoreboard) {
      this.state = scoreboard;
      if (this.pendingNbt != null) {
         this.readFromNBT(this.pendingNbt);
      }
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      // Without a board, the tag is kept for setScoreboard and nothing is parsed.
      if (this.state == null) {
         this.pendingNbt = tag;
         return;
      }

      String s = NoiseGenerator.H("");
      // Objectives are created first, because the score entries loaded next look up their
      // objective by name. Type 10 asks for a list of compounds.
      this.loadEntities(tag.getList(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), 10));
      this.loadBlocks(tag.getList(StringDecoder.xorDecode(s), 10));

      // Display slots are read only when a compound (type 10) is present, which saveStorage writes
      // only if a slot was filled.
      if (tag.hasTagOfType(BlockStateMapper.e(NoiseGenerator.H("")), 10)) {
         this.loadStorage(tag.getCompound(StringDecoder.xorDecode(net.minecraft.world.storage.MapStorage.e(""))));
      }

      // Teams are read only when the key holds a list (type 9).
      if (tag.hasTagOfType(BlockStateMapper.e(NoiseGenerator.H("")), 9)) {
         this.loadContainers(tag.getList(StringDecoder.xorDecode(net.minecraft.world.storage.MapStorage.e("")), 10));
      }
   }

   /**
    * Adds each string in the list to the team as a member, keyed by the team's name.
    */
   protected void readSlots(ScoreObjective2 team, ListTag list) {
      for (int i = 0; i < list.size(); ++i) {
         this.state.addPlayerToTeam(list.getString(i), team.getName());
      }
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      if (this.state == null) {
         LOGGER.warn(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")));
         return;
      }

      String s = NoiseGenerator.H("");
      String s1 = net.minecraft.world.storage.MapStorage.e("");

      tag.put(StringDecoder.xorDecode(NoiseGenerator.H("")), this.saveBlocks());
      tag.put(BlockStateMapper.e(s1), this.saveEntities());
      tag.put(StringDecoder.xorDecode(s), this.saveContainers());
      this.saveStorage(tag);
   }

   /**
    * Despite its name, this writes one compound per objective, giving its key, criterion key,
    * display name and value type. Objectives whose definition is null are skipped.
    */
   protected ListTag saveBlocks() {
      ListTag nbttaglist = new ListTag();

      for (ScoreCriteria objective : this.state.getObjectives()) {
         if (objective.getDefinition() != null) {
            CompoundTag nbttagcompound = new CompoundTag();
            String s = net.minecraft.world.storage.MapStorage.e("");
            String s1 = NoiseGenerator.H("");
            String s2 = net.minecraft.world.storage.MapStorage.e("");

            nbttagcompound.putString(StringDecoder.xorDecode(NoiseGenerator.H("")), objective.getKey());
            nbttagcompound.putString(BlockStateMapper.e(s2), objective.getDefinition().getKey());
            nbttagcompound.putString(StringDecoder.xorDecode(s1), objective.getName());
            nbttagcompound.putString(BlockStateMapper.e(s), objective.getValue().getStringValue());

            nbttaglist.add(nbttagcompound);
         }
      }

      return nbttaglist;
   }

   /**
    * Creates or fetches a score for each entry's owner under the objective named in the entry,
    * then sets its value. The locked flag is applied only when its key is present.
    */
   protected void loadBlocks(ListTag list) {
      for (int i = 0; i < list.size(); ++i) {
         CompoundTag nbttagcompound = list.getCompound(i);
         ScoreCriteria objective = this.state.getObjective(nbttagcompound.getString(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e(""))));
         String s = nbttagcompound.getString(StringDecoder.xorDecode(NoiseGenerator.H("")));
         Score score = this.state.getOrCreateScore(s, objective);
         String s1 = net.minecraft.world.storage.MapStorage.e("");

         score.setScore(nbttagcompound.getInt(BlockStateMapper.e(NoiseGenerator.H(""))));

         if (nbttagcompound.contains(StringDecoder.xorDecode(s1))) {
            score.setLocked(nbttagcompound.getBoolean(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e(""))));
         }
      }
   }

   /**
    * Writes one compound per score that has a criteria, holding the owner name, objective key, int
    * value and locked flag.
    */
   protected ListTag saveEntities() {
      ListTag nbttaglist = new ListTag();

      for (Score score : this.state.getAllScores()) {
         if (score.getCriteria() != null) {
            CompoundTag nbttagcompound = new CompoundTag();
            String s = net.minecraft.world.storage.MapStorage.e("");
            String s1 = NoiseGenerator.H("");
            String s2 = net.minecraft.world.storage.MapStorage.e("");

            nbttagcompound.putString(StringDecoder.xorDecode(NoiseGenerator.H("")), score.getName());
            nbttagcompound.putString(BlockStateMapper.e(s2), score.getCriteria().getKey());
            nbttagcompound.putInt(StringDecoder.xorDecode(s1), score.getScore());
            nbttagcompound.putBoolean(BlockStateMapper.e(s), score.isLocked());

            nbttaglist.add(nbttagcompound);
         }
      }

      return nbttaglist;
   }

   /**
    * Recreates each objective from its stored criterion key, using the shared definitions map.
    * Entries whose criterion key has no registered definition are skipped entirely.
    */
   protected void loadEntities(ListTag list) {
      for (int i = 0; i < list.size(); ++i) {
         CompoundTag nbttagcompound = list.getCompound(i);
         IScoreCriteria definition = (IScoreCriteria) IScoreCriteria.DEFINITIONS
            .get(nbttagcompound.getString(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e(""))));

         if (definition != null) {
            String s = nbttagcompound.getString(StringDecoder.xorDecode(NoiseGenerator.H("")));
            ScoreCriteria objective = this.state.addObjective(s, definition);
            String s1 = net.minecraft.world.storage.MapStorage.e("");

            objective.setName(nbttagcompound.getString(BlockStateMapper.e(NoiseGenerator.H(""))));
            objective.setValue(Value2.fromName(nbttagcompound.getString(StringDecoder.xorDecode(s1))));
         }
      }
   }

   /**
    * Serialises each team's name, display name, prefix, suffix, two boolean flags, two style names
    * and member names. The mode is written only when its id is 0 or more.
    */
   protected ListTag saveContainers() {
      ListTag nbttaglist = new ListTag();

      for (ScoreObjective2 team : this.state.getTeams()) {
         CompoundTag nbttagcompound = new CompoundTag();
         String s = net.minecraft.world.storage.MapStorage.e("");

         nbttagcompound.putString(BlockStateMapper.e(NoiseGenerator.H("")), team.getName());
         nbttagcompound.putString(StringDecoder.xorDecode(s), team.getDisplayName());

         // A negative mode id leaves the key absent, so loadContainers keeps the team's existing
         // mode.
         if (team.getMode().getId() >= 0) {
            nbttagcompound.putString(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), team.getMode().getName());
         }

         String s1 = NoiseGenerator.H("");
         String s2 = net.minecraft.world.storage.MapStorage.e("");
         String s3 = NoiseGenerator.H("");
         String s4 = net.minecraft.world.storage.MapStorage.e("");
         String s5 = NoiseGenerator.H("");

         nbttagcompound.putString(StringDecoder.xorDecode(net.minecraft.world.storage.MapStorage.e("")), team.getPrefix());
         nbttagcompound.putString(BlockStateMapper.e(s5), team.getSuffix());
         nbttagcompound.putBoolean(StringDecoder.xorDecode(s4), team.isSolid());
         nbttagcompound.putBoolean(BlockStateMapper.e(s3), team.isVisible());
         nbttagcompound.putString(StringDecoder.xorDecode(s2), team.getModel().getName());
         nbttagcompound.putString(BlockStateMapper.e(s1), team.getParent().getName());

         ListTag nbttaglist1 = new ListTag();

         // Each child must be a String, or the cast throws.
         for (Object s6 : team.getChildren()) {
            nbttaglist1.add(new StringTag((String) s6));
         }

         nbttagcompound.put(StringDecoder.xorDecode(NoiseGenerator.H("")), nbttaglist1);
         nbttaglist.add(nbttagcompound);
      }

      return nbttaglist;
   }

   /**
    * Creates a team per entry and fills in its fields. Optional parts are applied only when their
    * key has the expected tag type: 8 for strings and 99 for any numeric, which covers the
    * booleans.
    */
   protected void loadContainers(ListTag list) {
      for (int i = 0; i < list.size(); ++i) {
         CompoundTag nbttagcompound = list.getCompound(i);
         ScoreObjective2 team = this.state.createTeam(nbttagcompound.getString(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e(""))));
         String s = NoiseGenerator.H("");

         team.setDisplayName(nbttagcompound.getString(StringDecoder.xorDecode(net.minecraft.world.storage.MapStorage.e(""))));

         if (nbttagcompound.hasTagOfType(BlockStateMapper.e(s), 8)) {
            team.setMode(ScoreComparison.fromName(nbttagcompound.getString(StringDecoder.xorDecode(NoiseGenerator.H("")))));
         }

         String s2 = net.minecraft.world.storage.MapStorage.e("");

         team.setPrefix(nbttagcompound.getString(BlockStateMapper.e(NoiseGenerator.H(""))));
         team.setSuffix(nbttagcompound.getString(StringDecoder.xorDecode(s2)));

         if (nbttagcompound.hasTagOfType(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), 99)) {
            team.setVisible(nbttagcompound.getBoolean(StringDecoder.xorDecode(NoiseGenerator.H(""))));
         }

         if (nbttagcompound.hasTagOfType(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), 99)) {
            team.setEnabled(nbttagcompound.getBoolean(StringDecoder.xorDecode(NoiseGenerator.H(""))));
         }

         if (nbttagcompound.hasTagOfType(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), 8)) {
            RenderType enumstyle = RenderType.fromName(nbttagcompound.getString(StringDecoder.xorDecode(NoiseGenerator.H(""))));

            // An unrecognised style name resolves to null and leaves the team's current style
            // unchanged.
            if (enumstyle != null) {
               team.setPrimaryStyle(enumstyle);
            }
         }

         if (nbttagcompound.hasTagOfType(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), 8)) {
            RenderType enumstyle1 = RenderType.fromName(nbttagcompound.getString(StringDecoder.xorDecode(NoiseGenerator.H(""))));

            if (enumstyle1 != null) {
               team.setSecondaryStyle(enumstyle1);
            }
         }

         // The member list is read as strings (type 8) and handed to readSlots.
         this.readSlots(team, nbttagcompound.getList(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), 8));
      }
   }

   /**
    * Slot keys are a decoded prefix plus the slot index, so slot 3 uses prefix + "3". Slots
    * without a string entry are left as they are.
    */
   protected void loadStorage(CompoundTag tag) {
      for (int i = 0; i < 19; ++i) {
         if (tag.hasTagOfType(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")) + i, 8)) {
            String s = tag.getString(StringDecoder.xorDecode(NoiseGenerator.H("")) + i);
            ScoreCriteria objective = this.state.getObjective(s);

            this.state.setObjectiveInSlot(i, objective);
         }
      }
   }

   /**
    * Collects the objective key for each of slots 0 to 18. The compound is attached only when at
    * least one slot is filled, so an empty display adds no key.
    */
   protected void saveStorage(CompoundTag tag) {
      CompoundTag nbttagcompound = new CompoundTag();
      boolean flag = false;

      for (int i = 0; i < 19; ++i) {
         ScoreCriteria objective = this.state.getObjectiveInSlot(i);

         if (objective != null) {
            nbttagcompound.putString(StringDecoder.xorDecode(NoiseGenerator.H("")) + i, objective.getKey());
            flag = true;
         }
      }

      if (flag) {
         tag.put(BlockStateMapper.e(net.minecraft.world.storage.MapStorage.e("")), nbttagcompound);
      }
   }

   public RegionDataStorage(String s) {
      super(s);
   }

   /**
    * The default constructor passes a decoded string as the saved-data name.
    */
   public RegionDataStorage() {
      this(StringDecoder.xorDecode(NoiseGenerator.H("")));
   }

}
