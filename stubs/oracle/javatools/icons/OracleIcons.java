// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The host's icons. Their art can't be had here, so every name gets a blank placeholder.
 */
public final class OracleIcons
{
    public static Icon getIcon(String name)
    {
        return placeholder;
    }

    private static final Icon placeholder =
        new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

    private OracleIcons()
    {
    }
}
