// Stands in for the host IDE's API, which can't be had here.
package oracle.ideimpl.searchbar.index;

import java.io.File;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Pattern;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.searchbar.Provider;
import oracle.ide.searchbar.Result;
import oracle.ide.searchbar.ResultContext;
import oracle.javatools.icons.OracleIcons;

/**
 * Finds the files of the project, or of every project in the workspace, whose names match the
 * search text. The stand-in reads the folders on disk instead of an index; hidden files and
 * folders are left out.
 */
public final class IndexProvider implements Provider<File>
{
    /**
     * The stand-in has no index options.
     */
    public enum Options
    {
    }

    public IndexProvider(EnumSet<Options> options, Workspace workspace, Project project)
    {
        if (project != null)
            projects = Collections.singletonList(project);
        else if (workspace != null)
            projects = workspace.getProjects();
        else
            projects = Collections.emptyList();
    }

    public void search(String searchText, ResultContext<File> context)
    {
        Pattern pattern = toPattern(searchText);
        for (Project project : projects)
        {
            search(project.getFolder(), project.getFolder(), pattern, context);
        }
    }

    public void rematch(String searchText, ResultContext<File> context)
    {
        Pattern pattern = toPattern(searchText);
        for (Result<? extends File> result : context.getPreviousResults(this))
        {
            if (!pattern.matcher(result.data().getName()).matches())
            {
                context.delete(result);
            }
        }
    }

    public void open(File file)
    {
        Ide.getMainWindow().openEditor(file);
    }

    private void search(File projectFolder, File folder, Pattern pattern,
                        ResultContext<File> context)
    {
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length && !context.canceled(); i++)
        {
            File file = files[i];
            if (file.getName().startsWith("."))
                continue;
            if (file.isDirectory())
                search(projectFolder, file, pattern, context);
            else if (pattern.matcher(file.getName()).matches())
                context.add(new Result.ResultBuilder<>(this, file).displayText(file.getName())
                    .displayIcon(OracleIcons.getIcon("file.png"))
                    .displayLocation(projectFolder.toPath().relativize(folder.toPath()).toString())
                    .build());
        }
    }

    /**
     * Matches names from their start, ignoring case: ? stands for any one character and * for
     * any run. An upper-case letter after the first may also start the next hump of a camel-case
     * name, so "GTFC" matches GoToFileCommand.java.
     */
    private static Pattern toPattern(String searchText)
    {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < searchText.length(); i++)
        {
            char c = searchText.charAt(i);
            String literal = Pattern.quote(String.valueOf(c));
            if (c == '?')
                regex.append('.');
            else if (c == '*')
                regex.append(".*");
            else if (i > 0 && Character.isUpperCase(c))
                regex.append("(?:(?i:").append(literal).append(")|\\P{Lu}*").append(literal)
                     .append(')');
            else
                regex.append("(?i:").append(literal).append(')');
        }
        return Pattern.compile(regex.append(".*").toString());
    }

    private final List<Project> projects;
}
