/*
 * Opens the go-to-file search palette when the command runs. It reads the workspace and project
 * from the command context and builds an index search provider scoped to them, with an empty
 * option set. It then passes that provider, the localized texts, a help topic and a key to
 * SearchDialog.showDialog.
 */
package oracle.ideimpl.gotofile;

import java.util.EnumSet;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.searchbar.Provider;
import oracle.ideimpl.gotofile.res.Bundle;
import oracle.ideimpl.searchbar.index.IndexProvider;

public final class GoToFileCommand extends Command {

    public static final String GO_TO_FILE_CMD = GoToFileCommand.class.getName();
    /**
     * The ID is looked up or created from the class-name string, so repeated lookups, including
     * the one in GoToFileAddin, get the same number.
     */
    public static final int GO_TO_FILE_CMD_ID = Ide.findOrCreateCmdID(GO_TO_FILE_CMD);


    public GoToFileCommand() {
        super(GO_TO_FILE_CMD_ID);
    }

    public int doit() throws Exception {
        Context context = getContext();
        // A null context leaves both workspace and project null, and they are handed to
        // IndexProvider as they are.
        Workspace workspace = context == null ? null : context.getWorkspace();
        Project project = context == null ? null : context.getProject();

        Provider provider = new IndexProvider(EnumSet.noneOf(IndexProvider.Options.class), 
                                              workspace, project);

        String title = Bundle.get(Bundle.GO_TO_FILE_TITLE);
        String instructions = Bundle.get(Bundle.GO_TO_FILE_INSTRUCTIONS);
        String prompt = Bundle.get(Bundle.GO_TO_FILE_PROMPT);
        String helpTopic = "f1_idegotofile_html";
        String key = "ide.goto.file";
        // Every argument passed here is non-null, which meets the null checks in showDialog.
        SearchDialog.showDialog(title, instructions, prompt,
                                helpTopic, key,
                                provider);
        return 0;
    }

}
