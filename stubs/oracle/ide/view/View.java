// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.view;

import java.awt.Component;

/**
 * An editor view of the host.
 */
public final class View
{
    public View(Component gui)
    {
        this.gui = gui;
    }

    public Component getGUI()
    {
        return gui;
    }

    private final Component gui;
}
