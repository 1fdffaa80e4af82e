// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.model;

import java.io.File;

/**
 * A project: a folder of files.
 */
public final class Project
{
    public Project(File folder)
    {
        this.folder = folder;
    }

    public File getFolder()
    {
        return folder;
    }

    private final File folder;
}
