/*
 * A PrintStream that routes println(String) and println(Object) to a log4j logger instead of the
 * wrapped stream. Each line is tagged with a fixed prefix and the caller's file name and line
 * number, taken from the current stack trace. Other print methods are inherited from PrintStream
 * and still write to the given output stream.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import net.minecraft.village.MerchantRecipeList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingPrintStream extends PrintStream {
    private static final Logger LOGGER;
    private final String prefix;
    
    @Override
    public void println(final String s) {
        this.log(s);
    }
    
    public LoggingPrintStream(final String prefix, final OutputStream outputStream) {
        super(outputStream);
        this.prefix = prefix;
    }
    
    // Logs the message together with the file and line of the caller.
    private void log(final String format) {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frames 0 to 2 are getStackTrace, log and println, so index 3 is meant to be the code
        // that called println.
        final StackTraceElement stackTraceElement = stackTrace[Math.min(3, stackTrace.length)];
        // The arguments fill the format's placeholders in this order: prefix, file name, line
        // number, then the message.
        LoggingPrintStream.LOGGER.info(MerchantRecipeList.H(StateMapperRegistry.decodeKeyedSecond("")), new Object[] { this.prefix, stackTraceElement.getFileName(), stackTraceElement.getLineNumber(), format });
    }
    
    @Override
    public void println(final Object o) {
        this.log(String.valueOf(o));
    }
    
    static {
        LOGGER = LogManager.getLogger();
    }
}
