// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.JLayeredPane;

import oracle.javatools.ui.ghost.GhostPalette;

/**
 * Shows a palette over a window's layered pane.
 */
public final class GhostPaletteUtil
{
    /**
     * Puts the palette, sized and centred, on the layered pane and focuses its first field. The
     * stand-in neither remembers a palette's bounds under its key nor animates it.
     */
    public static void show(GhostPalette palette, String key, JLayeredPane layeredPane,
                            boolean animate, int width, int height)
    {
        palette.setBounds((layeredPane.getWidth() - width) / 2,
                          (layeredPane.getHeight() - height) / 2, width, height);
        layeredPane.add(palette, JLayeredPane.POPUP_LAYER);
        palette.validate();
        Component first = palette.getFocusTraversalPolicy().getDefaultComponent(palette);
        if (first != null)
        {
            first.requestFocusInWindow();
        }
    }

    private GhostPaletteUtil()
    {
    }
}
