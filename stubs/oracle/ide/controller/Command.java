// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * A command that the host runs with its current context.
 */
public abstract class Command
{
    /**
     * The id names the command to the host; the stand-in runs commands through their actions.
     */
    protected Command(int id)
    {
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public abstract int doit() throws Exception;

    private Context context;
}
