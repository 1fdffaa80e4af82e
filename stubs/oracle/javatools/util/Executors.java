// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers for executor services.
 */
public final class Executors
{
    /**
     * Makes daemon threads named after the given name, so a running search never keeps the
     * host from exiting.
     */
    public static ThreadFactory namedThreadFactory(final String name)
    {
        final AtomicInteger count = new AtomicInteger();
        return runnable ->
        {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /**
     * Stops the service at once, interrupting a running task.
     */
    public static void shutdownNow(ExecutorService service)
    {
        service.shutdownNow();
    }

    private Executors()
    {
    }
}
