/*
 * Callback that receives the results a user chose to open.
 */
package oracle.ideimpl.gotofile;

import java.util.Collection;

import oracle.ide.searchbar.Result;

interface ResultListener
{
    void resultsSelected(Collection<Result<?>> results);
}
