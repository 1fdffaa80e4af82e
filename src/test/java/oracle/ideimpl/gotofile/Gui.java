/*
 * Helpers that start and stop the host and drive the palette as a user would. Every Swing access
 * goes through onEdt, which runs a Callable on the event thread with invokeAndWait and returns its
 * value; waitUntil polls a condition through onEdt. The palette is found by a depth-first search
 * of the main window's layered pane, and searchText, click, type and listed search inside it, so
 * they need a started UI and an open palette.
 */
package oracle.ideimpl.gotofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.searchbar.Result;
import oracle.ideimpl.Main;
import oracle.javatools.ui.ghost.GhostPalette;

/**
 * Drives the started host and the Go to File palette on the event thread, as a user would.
 */
final class Gui
{
    /**
     * Starts the host on the folder as its start does, and shows its main window.
     */
    static void start(File folder) throws Exception
    {
        // Setup and showing the window both run on the event thread, as every later Swing call
        // does.
        onEdt(() ->
        {
            Main.setUp(folder, true);
            Ide.getMainWindow().setVisible(true);
            return null;
        });
    }

    /**
     * Performs the Go to File action, as its menu item does.
     */
    static void openGoToFile() throws Exception
    {
        onEdt(() ->
        {
            // The event is passed as null because IdeAction.actionPerformed only builds and runs a
            // command and never reads the event.
            IdeAction.find(GoToFileCommand.GO_TO_FILE_CMD_ID).actionPerformed(null);
            return null;
        });
    }

    static void stop() throws Exception
    {
        onEdt(() ->
        {
            // Tests that start without a UI have no window to dispose.
            if (Ide.getMainWindow() != null)
                Ide.getMainWindow().dispose();
            return null;
        });
    }

    /**
     * Must be called from a thread other than the event thread, as invokeAndWait refuses to run
     * there. A checked exception from the task is wrapped in IllegalStateException; that and an
     * assertion failure reach the caller inside invokeAndWait's InvocationTargetException, so the
     * test fails.
     */
    static <T> T onEdt(Callable<T> task) throws Exception
    {
        // invokeAndWait returns only after the task has run, so the value set on the event thread
        // is visible to get.
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() ->
        {
            try
            {
                result.set(task.call());
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        return result.get();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception
    {
        // Checks the condition, then sleeps 20 ms between tries; the deadline is tested only after
        // a false check, so the test fails once about 5000 ms have passed without success.
        // Example: a condition that becomes true on the third check returns after about 40 ms.
        for (long end = System.currentTimeMillis() + 5000; !onEdt(condition); Thread.sleep(20))
        {
            if (System.currentTimeMillis() > end)
                fail("timed out");
        }
    }

    static <T extends Component> T find(Container root, Class<T> type)
    {
        // The predicate picks the first instance of the type, and the cast gives the caller that
        // type.
        return type.cast(find(root, type::isInstance));
    }

    /**
     * Pre-order depth-first: the root itself is not tested, a matching child is returned without
     * searching inside it, and null means no match anywhere below.
     */
    static Component find(Container root, Predicate<Component> test)
    {
        for (Component child : root.getComponents())
        {
            Component found = test.test(child) ? child :
                (child instanceof Container) ? find((Container)child, test) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Clicks the palette's button of that name.
     */
    static void click(String name) throws Exception
    {
        onEdt(() ->
        {
            ((AbstractButton)find(palette(), c -> name.equals(c.getName()))).doClick();
            return null;
        });
    }

    static GhostPalette palette()
    {
        // Null once the palette has closed.
        return find(Ide.getMainWindow().getLayeredPane(), GhostPalette.class);
    }

    static JTextField searchText()
    {
        // The first text field inside the palette, in component order.
        return find(palette(), JTextField.class);
    }

    static void press(Component target, String keyStroke) throws Exception
    {
        // Parsed off the event thread; getKeyStroke returns null for a string it cannot parse.
        KeyStroke stroke = KeyStroke.getKeyStroke(keyStroke);
        onEdt(() ->
        {
            // Only a KEY_PRESSED event with no character is sent, so key bindings react to it, not
            // text entry. Example: "ctrl shift N" gives the ctrl and shift modifiers with key code
            // VK_N.
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED,
                                              System.currentTimeMillis(), stroke.getModifiers(),
                                              stroke.getKeyCode(), KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    /**
     * Types the text at the end of the search field, as one edit.
     */
    static void type(String text) throws Exception
    {
        onEdt(() ->
        {
            // A single insert at the end, so document listeners see one edit per call; typing "fo"
            // then "o.j" leaves "foo.j".
            searchText().getDocument().insertString(searchText().getDocument().getLength(),
                                                    text, null);
            return null;
        });
    }

    /**
     * Waits until the palette lists these rows ("name" or "name - folder"), then checks that
     * the search does not go on to list more.
     */
    static void assertListed(String... rows) throws Exception
    {
        List<String> expected = Arrays.asList(rows);
        // Equality of lists, so order counts and extra or missing rows keep the wait going.
        waitUntil(() -> listed().equals(expected));
        // The pause lets a still-running search add rows, which the second check would then catch.
        Thread.sleep(200);
        assertEquals(expected, onEdt(Gui::listed));
    }

    private static List<String> listed()
    {
        // Every element of the model is taken to be a Result.
        JList list = find(palette(), JList.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++)
        {
            Result<?> result = (Result<?>)list.getModel().getElementAt(i);
            String location = result.displayLocation();
            // Example: text "SearchPanel.java" with location "sub" gives "SearchPanel.java - sub";
            // an empty location gives just the text.
            rows.add(result.displayText() + (location.isEmpty() ? "" : " - " + location));
        }
        return rows;
    }

    private Gui()
    {
    }
}
