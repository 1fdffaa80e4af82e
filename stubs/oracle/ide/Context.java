// Stands in for the host IDE's API, which can't be had here.
package oracle.ide;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * The workspace and project that the user is working in.
 */
public final class Context
{
    public Context(Workspace workspace, Project project)
    {
        this.workspace = workspace;
        this.project = project;
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }

    public Project getProject()
    {
        return project;
    }

    private final Workspace workspace;
    private final Project project;
}
