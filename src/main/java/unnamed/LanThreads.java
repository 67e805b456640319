/*
 * Holds the thread counter and logger that LanServerListener uses for naming its threads and
 * logging receive errors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanThreads
{
    static final AtomicInteger threadIdCounter = new AtomicInteger(0);
    static final Logger logger = LogManager.getLogger();
}
