/*
 * Loads a JSON index file named after indexName and maps each listed entry name to a File in a
 * data directory under baseDir. A null indexName leaves the map empty, while a missing index file
 * or unparseable JSON is logged and ends construction early. The map is filled once here and
 * handed out as is.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import net.minecraft.nbt.NBTException;
import net.minecraft.optifine.NaturalProperties;
import net.minecraft.realms.RealmsSimpleScrolledSelectionList;
import net.minecraft.util.LongHashMap;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AssetIndex {
   private static final Logger logger = LogManager.getLogger();
   private final Map soundMap = Maps.newHashMap();

   public Map getSoundMap() {
      // Returns the live map, so changes made by a caller are seen by every other holder.
      return this.soundMap;
   }

   public AssetIndex(File baseDir, String indexName) {
      if(indexName == null) {
         return;
      }

      File dataDir = new File(baseDir, NaturalProperties.H(NBTException.H("")));
      File indexFile = new File(baseDir, RealmsSimpleScrolledSelectionList.e(LongHashMap.e("")) + indexName + NaturalProperties.H(NBTException.H("")));
      BufferedReader reader = null;

      try {
         reader = Files.newReader(indexFile, Charsets.UTF_8);
         JsonObject root = (new JsonParser()).parse(reader).getAsJsonObject();
         JsonObject section = JsonHelper.getJsonObject(root, RealmsSimpleScrolledSelectionList.e(LongHashMap.e("")), (JsonObject)null);
         if(section != null) {
            Iterator iterator = section.entrySet().iterator();

            while(iterator.hasNext()) {
               Entry entry = (Entry)iterator.next();
               JsonObject value = (JsonObject)entry.getValue();
               // With a limit of 2 the key splits only at the first delimiter, so in a key
               // containing it twice only the first occurrence is replaced by the joining text.
               String[] parts = ((String)entry.getKey()).split(NaturalProperties.H(NBTException.H("")), 2);
               String name = parts.length == 1?parts[0]:parts[0] + RealmsSimpleScrolledSelectionList.e(LongHashMap.e("")) + parts[1];
               // The object name needs at least two characters for the subfolder prefix taken
               // below; a shorter name throws StringIndexOutOfBoundsException out of the
               // constructor.
               String objectName = JsonHelper.requireString(value, NaturalProperties.H(NBTException.H("")));
               // files are stored in a subfolder named after the first two characters
               File objectFile = new File(dataDir, objectName.substring(0, 2) + RealmsSimpleScrolledSelectionList.e("") + objectName);
               this.soundMap.put(name, objectFile);
            }
         }
      } catch (JsonParseException e) {
         logger.error(NaturalProperties.H(LongHashMap.e("")) + indexFile);
         return;
      } catch (FileNotFoundException e) {
         logger.error(RealmsSimpleScrolledSelectionList.e(NBTException.H("")) + indexFile);
         return;
      } finally {
         IOUtils.closeQuietly(reader);
      }

   }
}
