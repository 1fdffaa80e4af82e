// Stands in for the host IDE's API, which can't be had here.
package oracle.ide;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.ide.controller.Menubar;
import oracle.ide.view.View;

/**
 * The host's main window: a menu bar and an editor area that shows each opened file in a tab.
 */
public final class MainWindow extends JFrame
{
    MainWindow()
    {
        super("IDE");
        setJMenuBar(new Menubar());
        add(editorArea, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(900, 650);
    }

    /**
     * Shows the file in a read-only view, bringing its tab forward if it is already open, and
     * makes that view the last active one.
     */
    public void openEditor(File file)
    {
        View view = views.get(file);
        if (view == null)
        {
            JTextArea text = new JTextArea(read(file));
            text.setEditable(false);
            view = new View(text);
            views.put(file, view);
            editorArea.addTab(file.getName(), new JScrollPane(text));
        }
        editorArea.setSelectedComponent(
            SwingUtilities.getAncestorOfClass(JScrollPane.class, view.getGUI()));
        lastActiveView = view;
    }

    public View getLastActiveView()
    {
        return lastActiveView;
    }

    private static String read(File file)
    {
        try
        {
            return new String(Files.readAllBytes(file.toPath()));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private final JTabbedPane editorArea = new JTabbedPane();
    private final Map<File, View> views = new HashMap<>();
    private View lastActiveView;
}
