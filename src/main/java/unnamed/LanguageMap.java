/*
 * Builds a key-to-text translation table from language resource files and formats lookups from it.
 * load clears the table, then for each requested language and each namespace it parses every
 * matching resource line by line into key=value pairs, with later files overwriting earlier keys.
 * It then recomputes the unicode flag. format looks a key up, falling back to the key itself, and
 * applies String.format with the caller's arguments.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.pelroza.client.dev.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.world.gen.NoiseGenerator;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageMap {
   private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(IntHashMap2.xorDecodeA(NoiseGenerator.H("")));
   /**
    * Filled only by loadStream and emptied at the start of each load.
    */
   Map translations = Maps.newHashMap();
   private static final Splitter SPLITTER = Splitter.on('=').limit(2);
   private boolean unicode;

   /**
    * Synchronized, so concurrent loads on one instance run one after another. Languages later in
    * the list override keys from earlier ones.
    */
   public synchronized void load(ResourceManager resourcePack, List languages) {
      this.translations.clear();
      Iterator languageIterator = languages.iterator();

      while(languageIterator.hasNext()) {
         String language = (String)languageIterator.next();
         String s1 = String.format(IntHashMap2.xorDecodeA(NoiseGenerator.H("")), language);
         Iterator domainIterator = resourcePack.getNamespaces().iterator();

         while(domainIterator.hasNext()) {
            String domain = (String)domainIterator.next();

            try {
               // An IOException from any resource in this list ends the whole list, so later
               // resources of the same domain are not read.
               this.loadStreams(resourcePack.listResources(new ResourceLocation2(domain, s1)));
            } catch (IOException e) {
               // a domain without this language file is skipped
            }
         }
      }

      this.updateUnicodeFlag();
   }

   private void loadStream(InputStream inputStream) throws IOException {
      Iterator iterator = IOUtils.readLines(inputStream, Charsets.UTF_8).iterator();

      while(true) {
         while(iterator.hasNext()) {
            String s = (String)iterator.next();
            // Empty lines and lines starting with '#' are skipped.
            if (!s.isEmpty() && s.charAt(0) != '#') {
               // The splitter cuts at the first '=' only, so "a=b=c" gives key "a" and value
               // "b=c". A line with no '=' yields one part and is dropped.
               String[] astring = (String[])Iterables.toArray(SPLITTER.split(s), String.class);
               if (astring != null && astring.length == 2) {
                  String s1 = astring[0];
                  // Each value is rewritten through the placeholder pattern before it is stored. A
                  // repeated key keeps the last value read.
                  String s2 = PLACEHOLDER_PATTERN.matcher(astring[1]).replaceAll(FileUtils.decodeString(FluidRenderer.decodeString("")));
                  this.translations.put(s1, s2);
               }
            }
         }

         return;
      }
   }

   private void loadStreams(List packs) throws IOException {
      Iterator iterator = packs.iterator();

      while(true) {
         Resource packResource;
         InputStream inputstream;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            packResource = (Resource)iterator.next();
            inputstream = packResource.openStream();
         } while(false);

         // The finally closes each stream even when parsing throws, before the exception
         // propagates to load.
         try {
            this.loadStream(inputstream);
         } finally {
            IOUtils.closeQuietly(inputstream);
         }
      }
   }

   private String lookup(String key) {
      String translation;
      // A missing key returns the key itself, so untranslated keys show up under their raw names.
      return (translation = (String)this.translations.get(key)) == null ? key : translation;
   }

   public String format(String translateKey, Object[] parameters) {
      String s = this.lookup(translateKey);

      try {
         return String.format(s, parameters);
      } catch (IllegalFormatException e) {
         return FileUtils.decodeString(FluidRenderer.decodeString("")) + s;
      }
   }

   // the map counts as unicode when more than a tenth of all characters lie above 0xFF
   private void updateUnicodeFlag() {
      this.unicode = false;
      int t = 0;
      int total = 0;
      Iterator iterator = this.translations.values().iterator();

      while(iterator.hasNext()) {
         String s = (String)iterator.next();
         total += s.length();

         for(int i = 0; i < s.length(); ++i) {
            if (s.charAt(i) >= 256) {
               ++t;
            }
         }
      }

      // An empty table gives 0/0, which is NaN as a float, and NaN > 0.1 is false, so the flag
      // stays off. By contrast, 150 of 1000 characters gives 0.15 and turns it on.
      float f = (float)t / (float)total;
      this.unicode = (double)f > 0.1;
   }

   public boolean isUnicode() {
      return this.unicode;
   }
}
