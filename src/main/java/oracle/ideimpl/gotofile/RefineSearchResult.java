package oracle.ideimpl.gotofile;

/**
 * Implemented by result data that, when chosen alone, refines the search text instead of being
 * opened.
 */
public interface RefineSearchResult
{   
    /**
     * Returns search text to use to refine the search results.
     * For example, if the search text is <code>"java.util.Col"</code> and the
     * result represents package <code>"java.util"</code>, then this method 
     * could return <code>"java.util.Col"</code> and the results could be refined
     * to contain only results in that package.
     * 
     * @return search text to use to refine the search results or <code>null</code> 
     * if no search text is relevant or the results cannot be refined
     */
    public String getRefinedSearchText();
}
