// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window's menu bar. The stand-in keeps items in the order they are added, so weights
 * and sections are not used.
 */
public final class Menubar extends JMenuBar
{
    public JMenuItem createMenuItem(IdeAction action, float weight)
    {
        return new JMenuItem(action);
    }

    public void add(JMenuItem item, JMenu menu, float section)
    {
        menu.add(item);
    }
}
