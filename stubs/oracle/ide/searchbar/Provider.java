// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.searchbar;

/**
 * Finds results for a search text and opens the data of the results it made.
 */
public interface Provider<T>
{
    /**
     * Delivers each match to the context, stopping once the context is cancelled.
     */
    void search(String searchText, ResultContext<T> context);

    /**
     * Deletes, from this provider's previous results, those that the text no longer matches.
     */
    void rematch(String searchText, ResultContext<T> context);

    void open(T data);
}
