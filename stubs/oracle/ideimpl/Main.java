// Stands in for the host IDE, which can't be had here: it does the host's part in loading the
// Go to File extension and no more.
package oracle.ideimpl;

import java.awt.Color;
import java.io.File;
import java.util.Collections;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ideimpl.gotofile.GoToFileAddin;
import oracle.ideimpl.gotofile.GoToFileCommand;
import oracle.ideimpl.gotofile.res.Bundle;

/**
 * Starts the host on a folder (default: the current directory) as the one project of a
 * workspace, loads the extension and shows the main window; with -noui there is no window.
 */
public final class Main
{
    public static void main(String[] args) throws Exception
    {
        boolean createUI = true;
        File folder = new File(".");
        for (String arg : args)
        {
            if (arg.equals("-noui"))
                createUI = false;
            else
                folder = new File(arg);
        }
        final boolean showWindow = createUI;
        final File projectFolder = folder;
        SwingUtilities.invokeAndWait(() ->
        {
            setUp(projectFolder, showWindow);
            if (showWindow)
                Ide.getMainWindow().setVisible(true);
        });
    }

    /**
     * Makes the folder's project the current context, registers the Go to File action and
     * initializes the extension, as the host does when it loads it.
     */
    public static void setUp(File folder, boolean createUI)
    {
        Project project = new Project(folder.getAbsoluteFile());
        Ide.startup(createUI, new Context(new Workspace(Collections.singletonList(project)),
                                          project));
        UIManager.put("GlobalSearch.location.foreground", Color.GRAY);
        IdeAction.register(GoToFileCommand.GO_TO_FILE_CMD_ID, Bundle.get(Bundle.GO_TO_FILE_MENU),
                           GoToFileCommand::new);
        new GoToFileAddin().initialize();
    }

    private Main()
    {
    }
}
