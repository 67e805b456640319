/*
 * Builds a plain-text crash report from a description and a throwable. The constructor registers
 * the system-detail entries. Callers then add categories through addCategory, which aligns each
 * category's captured stack with the cause's stack and trims the report's own trace to match.
 * getCompleteReport assembles a header, a tip picked by time, a timestamp, the description, the
 * cause's stack trace and a separator. It then calls appendDetails, which emits the trimmed trace,
 * every category in insertion order and the system details last. saveToFile writes that text only
 * once per report.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.ClientBrandRetriever;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CrashReport {

   private static final Logger LOGGER = LogManager.getLogger();
   private final String description;
   private final Throwable cause;
   /**
    * Holds CrashReport2 sections in the order they were added, which is also their output order.
    */
   private final List categories = Lists.newArrayList();
   /**
    * The system-details section is appended after all categories.
    */
   private final CrashReport2 systemDetails = new CrashReport2(this, WeightedEntry.decodeXor(KeyedStringDecoder.decode("")));
   /**
    * Stays null until a write succeeds, and once set it blocks further saves.
    */
   private File saveFile;
   /**
    * Set to false once a category's captured stack can no longer be matched against the cause,
    * which stops further trimming.
    */
   private boolean recordStackTrace = true;
   /**
    * Starts empty and is replaced by a prefix of the cause's trace in addCategory, or by a
    * fallback in appendDetails.
    */
   private StackTraceElement[] stackTrace = new StackTraceElement[0];

   public CrashReport(String description, Throwable cause) {
      this.description = description;
      this.cause = cause;
      this.registerSections();
   }

   /**
    * Registers seven system-detail entries, each with a callable object built around this report.
    */
   private void registerSections() {
      this.systemDetails.addLazyDetail(WeightedEntry.decodeXor(Start.decode("")), new VersionCallable2(this));
      this.systemDetails.addLazyDetail(ClientBrandRetriever.H(KeyedStringDecoder.decode("")), new SystemPropertiesCallable(this));
      this.systemDetails.addLazyDetail(WeightedEntry.decodeXor(Start.decode("")), new SystemInfoTask(this));
      this.systemDetails.addLazyDetail(ClientBrandRetriever.H(KeyedStringDecoder.decode("")), new ReportTask(this));
      this.systemDetails.addLazyDetail(WeightedEntry.decodeXor(Start.decode("")), new MemoryInfoCallable(this));
      this.systemDetails.addLazyDetail(ClientBrandRetriever.H(KeyedStringDecoder.decode("")), new JvmArgumentsCollector(this));
      this.systemDetails.addLazyDetail(WeightedEntry.decodeXor(Start.decode("")), new VersionCallable3(this));
   }

   public static CrashReport wrapThrowable( Throwable throwable,  String description) {
      // An existing report is reused as is, so the given description is dropped in that case.
      return throwable instanceof WrappedException?((WrappedException)throwable).getCrashReport():new CrashReport(description, throwable);
   }

   public boolean saveToFile( File toFile) {
      // A report that has already been saved returns false without writing anything.
      if(this.saveFile != null) {
         return false;
      } else {
         // The result of mkdirs is not checked, and a failure shows up when the FileWriter is
         // opened.
         if(toFile.getParentFile() != null) {
            toFile.getParentFile().mkdirs();
         }

         try {
             FileWriter filewriter = new FileWriter(toFile);
            filewriter.write(this.getCompleteReport());
            filewriter.close();
            this.saveFile = toFile;
            return true;
         } catch (Throwable throwable) {
            LOGGER.error(new StringBuilder().insert(0, ClientBrandRetriever.H(Start.decode(""))).append(toFile).toString(), throwable);
            return false;
         }
      }
   }

   public  String getCompleteReport() {
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(WeightedEntry.decodeXor(KeyedStringDecoder.decode(""))).append(ClientBrandRetriever.H(Start.decode(""))).append(pickRandomTip()).append(WeightedEntry.decodeXor(KeyedStringDecoder.decode(""))).append(ClientBrandRetriever.H(Start.decode(""))).append(new SimpleDateFormat().format(new Date())).append("\n").append(WeightedEntry.decodeXor(KeyedStringDecoder.decode(""))).append(this.description).append(ClientBrandRetriever.H(Start.decode(""))).append(this.getStackTraceText()).append(WeightedEntry.decodeXor(KeyedStringDecoder.decode("")));

      // Writes 87 copies of the same piece to form a separator line.
      for(int i = 0; i < 87; ++i) {
         stringbuilder.append(ClientBrandRetriever.H(Start.decode("")));
      }

      stringbuilder.append(WeightedEntry.decodeXor(KeyedStringDecoder.decode("")));
      this.appendDetails(stringbuilder);
      return stringbuilder.toString();
   }

   public Throwable getCause() {
      return this.cause;
   }

   public  String getDescription() {
      return this.description;
   }

   public void appendDetails( StringBuilder toAppendTo) {
      // With no trimmed trace of its own, the report falls back to the first frame of the first
      // category's captured trace.
      if((this.stackTrace == null || this.stackTrace.length <= 0) && this.categories.size() > 0) {
         this.stackTrace = (StackTraceElement[])ArrayUtils.subarray(((CrashReport2)this.categories.get(0)).getStackTrace2(), 0, 1);
      }

      if(this.stackTrace != null && this.stackTrace.length > 0) {
         toAppendTo.append(ClientBrandRetriever.H(KeyedStringDecoder.decode(""))).append(WeightedEntry.decodeXor(Start.decode("")));
         StackTraceElement[] elements = this.stackTrace;
         int count = elements.length;

         for(int index = 0; index < count; ++index) {
             StackTraceElement stacktraceelement = elements[index];
            toAppendTo.append(ClientBrandRetriever.H(KeyedStringDecoder.decode(""))).append(WeightedEntry.decodeXor(Start.decode(""))).append(stacktraceelement.toString());
            toAppendTo.append("\n");
         }

         toAppendTo.append("\n");
      }

      // Every category is followed by the same separator string.
      Iterator iterator = this.categories.iterator();

      while(iterator.hasNext()) {
         CrashReport2 crashreportcategory = (CrashReport2)iterator.next();
         String valueDecoder = KeyedStringDecoder.decode("");
         crashreportcategory.appendDetails(toAppendTo);
         toAppendTo.append(ClientBrandRetriever.H(valueDecoder));
      }

      this.systemDetails.appendDetails(toAppendTo);
   }

   public  File getFile() {
      return this.saveFile;
   }

   public CrashReport2 addCategory(String category) {
      // Captures a single frame by default.
      return this.addCategory(category, 1);
   }

   public CrashReport2 addCategory(String name, int stacktraceLength) {
         CrashReport2 crashreportcategory = new CrashReport2(this, name);
      if(this.recordStackTrace) {
         // i is the count returned from the capture. For example, with a 10-frame cause and i = 3,
         // j = 7, so frames 7 and 8 (10 + 1 - 3) are handed to mergeStackTrace.
         int i = crashreportcategory.captureStackTrace(stacktraceLength);
         StackTraceElement[] astacktraceelement = this.cause.getStackTrace();
         StackTraceElement stacktraceelement = null;
         StackTraceElement stacktraceelement1 = null;
         int j = astacktraceelement.length - i;
         // A negative j only prints a diagnostic, and the index checks below then skip the
         // lookups.
         if(j < 0) {
            System.out.println(new StringBuilder().insert(0, WeightedEntry.decodeXor(Start.decode(""))).append(astacktraceelement.length).append(ClientBrandRetriever.H("")).append(i).append(WeightedEntry.decodeXor(KeyedStringDecoder.decode(""))).toString());
         }

         if(astacktraceelement != null && 0 <= j && j < astacktraceelement.length) {
            stacktraceelement = astacktraceelement[j];
            if(astacktraceelement.length + 1 - i < astacktraceelement.length) {
               stacktraceelement1 = astacktraceelement[astacktraceelement.length + 1 - i];
            }
         }

         this.recordStackTrace = crashreportcategory.mergeStackTrace(stacktraceelement, stacktraceelement1);
         // Later categories trim the previous one by i. The first category instead cuts the
         // report's trace to the first j frames of the cause, e.g. 7 of 10. If neither case
         // applies, recording stops.
         if(i > 0 && !this.categories.isEmpty()) {
            ((CrashReport2)this.categories.get(this.categories.size() - 1)).trimStackTrace(i);
         } else if(astacktraceelement != null && astacktraceelement.length >= i && 0 <= j && j < astacktraceelement.length) {
            this.stackTrace = new StackTraceElement[j];
            System.arraycopy(astacktraceelement, 0, this.stackTrace, 0, this.stackTrace.length);
         } else {
            this.recordStackTrace = false;
         }
      }

      this.categories.add(crashreportcategory);
      return crashreportcategory;
   }

   private static String pickRandomTip() {
       String[] astring = new String[]{ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode("")), ClientBrandRetriever.H(Start.decode("")), WeightedEntry.decodeXor(KeyedStringDecoder.decode(""))};

      try {
         // System.nanoTime can be negative, and a negative remainder throws an index exception
         // that is caught and replaced by the fallback string.
         return astring[(int)(System.nanoTime() % (long)astring.length)];
      } catch (Throwable throwable) {
         return ClientBrandRetriever.H(Start.decode(""));
      }
   }

   public  CrashReport2 getSystemDetails() {
      return this.systemDetails;
   }

   public  String getStackTraceText() {
      StringWriter stringwriter = null;
        PrintWriter printwriter = null;
        Throwable throwable = this.cause;
      // A message-less NullPointerException, StackOverflowError or OutOfMemoryError is replaced by
      // a new one of the same type that carries the description and the original frames. Other
      // types keep the original object.
      if(throwable.getMessage() == null) {
         if(throwable instanceof NullPointerException) {
            throwable = new NullPointerException(this.description);
         } else if(throwable instanceof StackOverflowError) {
            throwable = new StackOverflowError(this.description);
         } else if(throwable instanceof OutOfMemoryError) {
            throwable = new OutOfMemoryError(this.description);
         }

         throwable.setStackTrace(this.cause.getStackTrace());
      }
      throwable.toString();

      String result;
      try {
         stringwriter = new StringWriter();
         printwriter = new PrintWriter(stringwriter);
         throwable.printStackTrace(printwriter);
         result = stringwriter.toString();
      } finally {
         // Both writers are closed quietly in finally, even if printing throws.
         IOUtils.closeQuietly(stringwriter);
         IOUtils.closeQuietly(printwriter);
      }

      return result;
   }
}
