// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.model;

import java.util.List;

/**
 * A workspace: the projects that the user works on together.
 */
public final class Workspace
{
    public Workspace(List<Project> projects)
    {
        this.projects = projects;
    }

    public List<Project> getProjects()
    {
        return projects;
    }

    private final List<Project> projects;
}
