// Stands in for the host IDE's API, which can't be had here.
package oracle.ideimpl;

import javax.swing.JMenu;

import oracle.ide.Ide;
import oracle.ide.controller.Menubar;

/**
 * The main window's top-level menus, found by name.
 */
public final class IdeMenus
{
    /**
     * Returns the top-level menu of that name, creating it and adding it to the menu bar if no
     * one has yet.
     */
    public static JMenu findOrCreateJMenu(String name)
    {
        Menubar menubar = Ide.getMenubar();
        for (int i = 0; i < menubar.getMenuCount(); i++)
        {
            if (name.equals(menubar.getMenu(i).getText()))
            {
                return menubar.getMenu(i);
            }
        }
        return menubar.add(new JMenu(name));
    }

    private IdeMenus()
    {
    }
}
