// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.searchbar;

import java.util.Collection;

/**
 * Where a provider delivers its results; a search may be cancelled from another thread.
 */
public abstract class ResultContext<T>
{
    public abstract void add(Result<? extends T> result);

    public abstract void delete(Result<? extends T> result);

    public abstract void deleteAll(Provider<? extends T> provider);

    public abstract Collection<Result<? extends T>> getPreviousResults();

    public abstract Collection<Result<? extends T>> getPreviousResults(Provider<? extends T> provider);

    public void cancel()
    {
        canceled = true;
    }

    public boolean canceled()
    {
        return canceled;
    }

    private volatile boolean canceled;
}
