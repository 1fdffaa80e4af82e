// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.ui.search;

import java.util.EventObject;

/**
 * A search performed by a search field: its text, and whether the clear button caused it.
 */
public final class SearchEvent extends EventObject
{
    SearchEvent(SearchField source, String searchText, boolean fromClear)
    {
        super(source);
        this.searchText = searchText;
        this.fromClear = fromClear;
    }

    public String getSearchText()
    {
        return searchText;
    }

    public boolean isFromClear()
    {
        return fromClear;
    }

    private final String searchText;
    private final boolean fromClear;
}
