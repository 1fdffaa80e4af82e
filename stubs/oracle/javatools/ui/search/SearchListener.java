// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.ui.search;

import java.util.EventListener;

/**
 * Told of each search that a search field performs.
 */
public interface SearchListener extends EventListener
{
    void searchPerformed(SearchEvent event);

    void searchCategoryChanged(SearchEvent event);
}
