/*
 * Tests acting on the palette: Enter with two rows selected opens both files and closes the
 * palette, Enter on a lone refinable result replaces the search text, the Help button shows the
 * topic, and a null provider is refused. Before each test two files, Foo.java and foo.txt, are
 * written into a fresh project and the host starts on it.
 */
package oracle.ideimpl.gotofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import oracle.ide.Ide;
import oracle.ide.searchbar.Provider;
import oracle.ide.searchbar.Result;
import oracle.ide.searchbar.ResultContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Acting on the palette's results: opening them, refining the search, help and wrong arguments.
 */
public class SearchDialogTest
{
    @Rule
    public TemporaryFolder project = new TemporaryFolder();

    @Before
    public void start() throws Exception
    {
        for (String name : new String[] { "Foo.java", "foo.txt" })
        {
            // Each file holds its own name, so an opened view's text tells which file it shows.
            Files.write(new File(project.getRoot(), name).toPath(), name.getBytes());
        }
        Gui.start(project.getRoot());
    }

    @After
    public void stop() throws Exception
    {
        Gui.stop();
    }

    @Test
    public void enterOpensTheSelectedFilesAndClosesThePalette() throws Exception
    {
        Gui.openGoToFile();
        // "Fo" matches both names, whatever their case.
        Gui.type("Fo");
        Gui.assertListed("Foo.java", "foo.txt");
        // Shift with Down extends the selection from the first row to the second, so Enter acts on
        // both.
        Gui.press(Gui.searchText(), "shift DOWN");
        Gui.press(Gui.searchText(), "ENTER");
        Gui.onEdt(() ->
        {
            assertNull(Gui.palette());
            // One tab per opened file; openEditor makes the last file it opens the last active
            // view, here foo.txt.
            assertEquals(2, Gui.find(Ide.getMainWindow().getContentPane(), JTabbedPane.class)
                            .getTabCount());
            assertEquals("foo.txt",
                         ((JTextArea)Ide.getMainWindow().getLastActiveView().getGUI()).getText());
            return null;
        });
        Component view = Gui.onEdt(() -> Ide.getMainWindow().getLastActiveView().getGUI());
        // Focus reaches the view asynchronously, so it is polled.
        Gui.waitUntil(view::isFocusOwner);
        // The shortcut works from the view too: no text binding takes it first.
        Gui.press(view, "ctrl shift N");
        assertNotNull(Gui.onEdt(Gui::palette));
    }

    @Test
    public void aLoneRefinableResultReplacesTheSearchText() throws Exception
    {
        // The provider makes one result, text "refine" with an empty location, whose data gives
        // "refined"; it makes none once the text is "refined", and open fails the test because a
        // refinable result must not be opened.
        Provider<RefineSearchResult> provider = new Provider<RefineSearchResult>()
        {
            public void search(String searchText, ResultContext<RefineSearchResult> context)
            {
                RefineSearchResult data = () -> "refined";
                if (!searchText.equals("refined"))
                    context.add(new Result.ResultBuilder<>(this, data).displayText("refine")
                                .displayLocation("").build());
            }

            public void rematch(String searchText, ResultContext<RefineSearchResult> context)
            {
            }

            public void open(RefineSearchResult data)
            {
                fail("a refinable result is not opened");
            }
        };
        Gui.onEdt(() ->
        {
            // Shows the palette directly with this provider, not through the Go to File action.
            SearchDialog.showDialog("Refine", null, "Search", "topic", "refine", provider);
            return null;
        });
        Gui.type("x");
        Gui.assertListed("refine");
        Gui.press(Gui.searchText(), "ENTER");
        // Enter must have put the result's text in the field and kept the palette open.
        assertEquals("refined", Gui.onEdt(() -> Gui.searchText().getText()));
        assertNotNull(Gui.onEdt(Gui::palette));
    }

    @Test
    public void helpButtonShowsTheTopic() throws Exception
    {
        Gui.openGoToFile();
        Gui.click("Help_Button");
        // The help window shows the topic id in a label, so every showing window is searched for
        // that text.
        Gui.waitUntil(() -> Arrays.stream(Window.getWindows()).anyMatch(
            window -> window.isShowing() && Gui.find(window, label -> label instanceof JLabel &&
                "f1_idegotofile_html".equals(((JLabel)label).getText())) != null));
    }

    @Test
    public void aNullProviderIsRefusedBeforeAnyUI() throws Exception
    {
        try
        {
            // Called on the test thread: the null check must come before any UI work, as no
            // palette appears afterwards.
            SearchDialog.showDialog("Go to File", null, "Search Files", "topic", "key", null);
            fail("a null provider is refused");
        }
        catch (NullPointerException e)
        {
            assertEquals("null provider", e.getMessage());
        }
        assertNull(Gui.onEdt(Gui::palette));
    }
}
