/*
 * Tests that starting the host with a UI puts one Navigate menu whose first item is Go to File,
 * with its label, mnemonic and ctrl shift N accelerator, and that both the item and the keystroke
 * open the palette with focus in its search field. Further tests check that a second initialize
 * reuses that menu, that a start without UI leaves the action without an accelerator, and that the
 * Japanese bundle gives its own title. Each UI test starts the host on a fresh temporary folder
 * through Gui, and the After method disposes the window so no test sees another's.
 */
package oracle.ideimpl.gotofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.JWrappedLabel;
import oracle.ideimpl.Main;
import oracle.ideimpl.gotofile.res.Bundle;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The host loads the addin: Navigate > Go to File... and its shortcut open the palette.
 */
public class GoToFileAddinTest
{
    /**
     * JUnit makes a new empty folder for each test and deletes it afterwards; it serves as the
     * project root.
     */
    @Rule
    public TemporaryFolder project = new TemporaryFolder();

    @After
    public void stop() throws Exception
    {
        // Gui.stop does nothing when no main window exists, so this also holds for the test that
        // starts without a UI.
        Gui.stop();
    }

    @Test
    public void menuItemAndShortcutOpenThePalette() throws Exception
    {
        Gui.start(project.getRoot());
        // The menu bar is read on the event thread; the item is handed back so its properties can
        // be checked from the test thread.
        JMenuItem item = Gui.onEdt(() ->
        {
            assertEquals(1, Ide.getMenubar().getMenuCount());
            JMenu navigate = Ide.getMenubar().getMenu(0);
            assertEquals("Navigate", navigate.getText());
            return navigate.getItem(0);
        });
        assertEquals("Go to File...", item.getText());
        // IdeAction takes the mnemonic from the character after '&' in the label, upper-cased.
        assertEquals('L', item.getMnemonic());
        assertEquals(KeyStroke.getKeyStroke("ctrl shift N"), item.getAccelerator());

        Gui.onEdt(() ->
        {
            // doClick runs the action synchronously on the event thread, so the palette already
            // exists within this same task.
            item.doClick();
            assertEquals("Go to File", Gui.find(Gui.palette(), JLabel.class).getText());
            assertEquals(Bundle.get(Bundle.GO_TO_FILE_INSTRUCTIONS),
                         Gui.find(Gui.palette(), JWrappedLabel.class).getText());
            return null;
        });
        // Focus moves asynchronously, so it is polled rather than asserted at once.
        Gui.waitUntil(() -> Gui.searchText().isFocusOwner());
        Gui.press(Gui.searchText(), "ESCAPE");
        // Escape in the search field must remove the palette from the layered pane, so palette()
        // finds nothing.
        assertNull(Gui.onEdt(Gui::palette));

        // Pressing the keystroke on the root pane, with no menu opened, must bring the palette
        // back.
        Gui.press(Ide.getMainWindow().getRootPane(), "ctrl shift N");
        Gui.waitUntil(() -> Gui.palette() != null && Gui.searchText().isFocusOwner());
    }

    @Test
    public void navigateMenuOfAnotherAddinIsReused() throws Exception
    {
        Gui.start(project.getRoot());
        Gui.onEdt(() ->
        {
            // A second initialize must add its item to the existing Navigate menu: still one menu,
            // now with two items.
            new GoToFileAddin().initialize();
            assertEquals(1, Ide.getMenubar().getMenuCount());
            assertEquals(2, Ide.getMenubar().getMenu(0).getItemCount());
            return null;
        });
    }

    @Test
    public void withoutUIInitializeAddsNothing()
    {
        // With the UI flag false the host creates no main window.
        Main.setUp(project.getRoot(), false);
        assertNull(Ide.getMainWindow());
        // The action is still registered under the command id, or find would return null here, but
        // no accelerator is attached to it.
        assertNull(IdeAction.find(GoToFileCommand.GO_TO_FILE_CMD_ID)
                   .getValue(Action.ACCELERATOR_KEY));
    }

    @Test
    public void japaneseLocaleGetsJapaneseTitle()
    {
        // The bundle is loaded for the Japanese locale directly, without starting the host.
        ResourceBundle bundle = ResourceBundle.getBundle(Bundle.class.getName(), Locale.JAPANESE);
        assertEquals("\u30D5\u30A1\u30A4\u30EB\u306B\u79FB\u52D5",
                     bundle.getString(Bundle.GO_TO_FILE_TITLE));
    }
}
