/*
 * Before each test six files, one in a sub folder and one in a hidden folder, are written into a
 * fresh project, the host starts and Go to File opens. The test then types patterns and checks the
 * exact rows: prefixes, case, wildcards and capital initials.
 */
package oracle.ideimpl.gotofile;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Typing into the Go to File palette lists the project's matching files.
 */
public class SearchTest
{
    @Rule
    public TemporaryFolder project = new TemporaryFolder();

    @Before
    public void openPalette() throws Exception
    {
        // ".hidden/Foo.java" would match "Fo" as "Foo.java - .hidden"; its absence from every
        // listing shows hidden folders are skipped.
        for (String name : new String[] { "Foo.java", "foo.txt", "pom.xml", "sub/SearchPanel.java",
                                          "sub/GoToFileCommand.java", ".hidden/Foo.java" })
        {
            File file = new File(project.getRoot(), name);
            // Creates the sub folders; top-level files already have theirs.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
        Gui.start(project.getRoot());
        Gui.openGoToFile();
    }

    @After
    public void stop() throws Exception
    {
        Gui.stop();
    }

    @Test
    public void typingListsMatchingFiles() throws Exception
    {
        Gui.type("Fo");
        Gui.assertListed("Foo.java", "foo.txt");
        Gui.click("Clear_Button");
        Gui.assertListed();

        Gui.type("fo");
        // The same two files come in the other order with lower-case "fo": a match in the typed
        // case comes first.
        Gui.assertListed("foo.txt", "Foo.java");
        // Appended, the text is "foo.j", which only Foo.java matches, ignoring case.
        Gui.type("o.j");
        Gui.assertListed("Foo.java");
        Gui.click("Clear_Button");

        Gui.type("*.xml");
        Gui.assertListed("pom.xml");
        Gui.click("Clear_Button");
        // "?" stands for one character and "*" for any run, so this matches SearchPanel.java.
        Gui.type("S?arch*l");
        Gui.assertListed("SearchPanel.java - sub");
        Gui.click("Clear_Button");
        // Capital initials match the capitals of GoToFileCommand.java.
        Gui.type("GTFC");
        Gui.assertListed("GoToFileCommand.java - sub");
    }
}
