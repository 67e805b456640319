/*
 * Reads and writes one root CompoundTag in the binary tag format, either gzip-compressed over
 * streams or uncompressed to files. Every read ends in read(DataInput, NBTSizeTracker), which
 * reads a single tag through readTag and requires it to be a compound. Every write ends in write,
 * which frames the root through writeTag. The root is framed as a type byte, an empty name string
 * and then the payload. Checked exceptions are rethrown through sneakyThrow, so readCompressed,
 * writeCompressed, writeFile, readFile and read can throw IOException without declaring it.
 */
package unnamed;

import com.pelroza.client.dev.event.Event;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.optifine.TextureAnimation;

public class CompressedStreamTools2 {
   public static CompoundTag readCompressed(InputStream fileInputStream) {
      try {
         // The stack decompresses gzip, buffers it and decodes primitives; closing the outer
         // stream also closes the supplied stream.
         DataInputStream stream = new DataInputStream(new BufferedInputStream(new GZIPInputStream(fileInputStream)));

         try {
            // UNLIMITED puts no size cap on compressed reads.
            return read(stream, NBTSizeTracker.UNLIMITED);
         } finally {
            stream.close();
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns, so the leading throw only makes the compiler treat this as
         // the end of the method.
         throw sneakyThrow(thrown);
      }
   }

   public static void writeCompressed(CompoundTag nbttagcompound, OutputStream fileoutputstream) {
      try {
         DataOutputStream outputstream = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(fileoutputstream)));

         try {
            write(nbttagcompound, (DataOutput)outputstream);
         } finally {
            // Closing flushes the buffer and writes the gzip trailer, so the output is only
            // complete once this close runs.
            outputstream.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   public static void writeSafely(CompoundTag nbttagcompound, File file) throws IOException {
      File tmpFile;
      // The temporary path is the target's absolute path plus a suffix, and any leftover file from
      // an earlier attempt is removed first.
      if((tmpFile = new File(file.getAbsolutePath() + StructureComponent2.decodeString(StructureBoundingBox2.decodeKey("")))).exists()) {
         tmpFile.delete();
      }

      // The data goes to the temporary file uncompressed, so the old target is untouched if this
      // write fails.
      writeFile(nbttagcompound, tmpFile);
      if(file.exists()) {
         file.delete();
      }

      // A target that could not be deleted aborts with an IOException naming the file, and the
      // temporary file is left in place.
      if(file.exists()) {
         throw new IOException(Event.decodeString(TextureAnimation.H("")) + file);
      } else {
         tmpFile.renameTo(file);
      }
   }

   public static void writeFile(CompoundTag nbttagcompound, File file) {
      try {
         // Unlike writeCompressed, this writes straight to the file with no buffering and no
         // compression.
         DataOutputStream outputstream = new DataOutputStream(new FileOutputStream(file));

         try {
            write(nbttagcompound, (DataOutput)outputstream);
         } finally {
            outputstream.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   public static CompoundTag readFile(File file) {
      try {
         if(!file.exists()) {
            // A missing file gives null, not an empty compound, so callers must check for null.
            return null;
         }

         DataInputStream inputstream = new DataInputStream(new FileInputStream(file));

         try {
            return read(inputstream, NBTSizeTracker.UNLIMITED);
         } finally {
            inputstream.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The stream is not closed here, so the caller keeps ownership of it.
    */
   public static CompoundTag readFromStream(DataInputStream inputstream) {
      return read(inputstream, NBTSizeTracker.UNLIMITED);
   }

   /**
    * The root must be a compound; an end tag or any other type fails with an IOException that
    * sneakyThrow rethrows unchecked.
    */
   public static CompoundTag read(DataInput datainput, NBTSizeTracker nbtsizetracker) {
      try {
         Tag tag;
         if((tag = readTag(datainput, 0, nbtsizetracker)) instanceof CompoundTag) {
            return (CompoundTag)tag;
         } else {
            throw new IOException(StructureComponent2.decodeString(StructureBoundingBox2.decodeKey("")));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void write(CompoundTag nbttagcompound, DataOutput dataoutput) throws IOException {
      writeTag((Tag)nbttagcompound, dataoutput);
   }

   private static void writeTag(Tag nbtbase, DataOutput dataoutput) throws IOException {
      dataoutput.writeByte(nbtbase.getTagId());
      // An end tag is written as its id byte alone; every other tag gets an empty UTF name, which
      // is two zero length bytes, before its payload.
      if(nbtbase.getTagId() != 0) {
         dataoutput.writeUTF("");
         nbtbase.write(dataoutput);
      }

   }

   private static Tag readTag(DataInput datainput, int i, NBTSizeTracker nbtsizetracker) throws IOException {
      byte type;
      // This mirrors writeTag: a zero type byte ends at once, otherwise the name is read and
      // discarded and the payload is loaded at depth i.
      if((type = datainput.readByte()) == 0) {
         return new EndTag();
      } else {
         datainput.readUTF();
         Tag tag = Tag.createTag(type);

         try {
            tag.load(datainput, i, nbtsizetracker);
            return tag;
         } catch (IOException e) {
            CrashReport report;
            CrashReport2 category = (report = CrashReport.wrapThrowable(e, Event.decodeString(TextureAnimation.H(""))))
                  .addCategory(StructureComponent2.decodeString(StructureBoundingBox2.decodeKey("")));
            String typeKey = TextureAnimation.H("");
            category.addDetail(Event.decodeString(StructureBoundingBox2.decodeKey("")), StructureComponent2.decodeString(TextureAnimation.H("")));
            category.addDetail(Event.decodeString(typeKey), Byte.valueOf(type));
            throw new WrappedException(report);
         }
      }
   }

   // XORs the characters from the end with two alternating keys
   public static String unscrambleB(String input) {
      int spareKey = 4 << 4 ^ 5 << 1;
      int length = input.length();
      char[] buffer = new char[length];
      int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
      int firstKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
      int index = length - 1;

      // Keys are chosen by distance from the end, not by index parity: for length 3, index 2 uses
      // firstKey, index 1 secondKey, and index 0 firstKey.
      while(index >= 0) {
         buffer[index] = (char)(input.charAt(index) ^ firstKey);
         index--;
         // This break handles odd lengths, where the last step has no partner character.
         if(index < 0) {
            break;
         }

         buffer[index] = (char)(input.charAt(index) ^ secondKey);
         index--;
      }

      return new String(buffer);
   }

   // XORs the characters from the end with two alternating keys
   public static String unscrambleA(String input) {
      int spareKey = 1 << 3 ^ 4;
      int length = input.length();
      char[] buffer = new char[length];
      int secondKey = 4 << 3 ^ (2 ^ 5);
      int firstKey = (2 ^ 5) << 4 ^ 3 << 1;
      int index = length - 1;

      while(index >= 0) {
         buffer[index] = (char)(input.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }

         buffer[index] = (char)(input.charAt(index) ^ secondKey);
         index--;
      }

      return new String(buffer);
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * This is the same as readFromStream and also leaves the stream open.
    */
   public static CompoundTag read(DataInputStream inputstream) {
      return readFromStream(inputstream);
   }
}
