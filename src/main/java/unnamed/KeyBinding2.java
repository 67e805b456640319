/*
 * Each constructed entry adds itself to three shared static collections: a list of all entries, a
 * map from id to entry, and a set of display names. The static setEnabled and incrementUses route
 * events by id to an entry, setting its held flag or adding a pending press. isPressed then
 * consumes pending presses one per call, while isKeyDown reads the flag. Changing an id with setId
 * leaves the map stale until rebuildRegistry refills it from the list. Sorting orders entries by
 * formatted display name, then by formatted registry key.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class KeyBinding2 implements Comparable {

   /** All constructed entries */
   private static final List allEntries = Lists.newArrayList();

   /** Maps numeric ids to entries */
   private static final IntHashMap2 idRegistry = new IntHashMap2();

   /** Display names of all constructed entries */
   private static final Set allNames = Sets.newHashSet();

   /** Registry key of this entry */
   private final String registryKey;

   /** Current numeric id, changeable through setId */
   private int id;

   /** Numeric id given at construction */
   private final int initialId;

   /** Enabled flag, cleared by resetState */
   private boolean enabled;

   /** Display name, passed through LocalizedText when compared */
   private final String displayName;

   /** Pending count consumed one at a time by tryConsume */
   private int remainingUses;

   /**
    * Entries stay in the shared collections for good, and a repeated display name is kept once in
    * the name set, so the set may hold fewer names than the list holds entries.
    */
   public KeyBinding2(String registryKey, int id, String displayName) {
      this.registryKey = registryKey;
      this.id = id;
      this.initialId = id;
      this.displayName = displayName;
      allEntries.add(this);
      idRegistry.put(id, this);
      allNames.add(displayName);
   }

   public int getInitialId() {
      return this.initialId;
   }

   public static void resetAll() {
      for (Object entry : allEntries) {
         ((KeyBinding2) entry).resetState();
      }
   }

   private void resetState() {
      this.remainingUses = 0;
      this.enabled = false;
   }

   public static void setEnabled(int id, boolean flag) {
      // Id 0 is never looked up, so an entry whose id is 0 gets no events from here.
      if (id == 0) {
         return;
      }
      KeyBinding2 entry = (KeyBinding2) idRegistry.get(id);

      if (entry != null) {
         entry.enabled = flag;
      }
   }

   public static void incrementUses(int id) {
      if (id == 0) {
         return;
      }
      KeyBinding2 entry = (KeyBinding2) idRegistry.get(id);

      if (entry != null) {
         ++entry.remainingUses;
      }
   }

   /**
    * Returns true once per pending press: after two incrementUses calls it returns true, then
    * true, then false.
    */
   public boolean isPressed() {
      if (this.remainingUses == 0) {
         return false;
      } else {
         --this.remainingUses;
         return true;
      }
   }

   public boolean isKeyDown() {
      return this.enabled;
   }

   public static Set getAllNames() {
      return allNames;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public String getRegistryKey() {
      return this.registryKey;
   }

   public int getId() {
      return this.id;
   }

   /**
    * Only the field changes, and the map still finds this entry under its old id until
    * rebuildRegistry runs.
    */
   public void setId(int id) {
      this.id = id;
   }

   public int compareWith(KeyBinding2 other) {
      int i = LocalizedText.format(this.displayName, new Object[0]).compareTo(LocalizedText.format(other.displayName, new Object[0]));

      if (i == 0) {
         i = LocalizedText.format(this.registryKey, new Object[0]).compareTo(LocalizedText.format(other.registryKey, new Object[0]));
      }

      return i;
   }

   public static void rebuildRegistry() {
      idRegistry.clear();
      for (Object object : allEntries) {
         KeyBinding2 entry = (KeyBinding2) object;
         idRegistry.put(entry.id, entry);
      }
   }

   @Override
   public int compareTo(Object object) {
      return this.compareWith((KeyBinding2) object);
   }

   public int getKeyCode() {
      return this.getId();
   }
}
