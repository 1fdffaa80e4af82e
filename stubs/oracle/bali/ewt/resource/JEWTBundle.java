// Stands in for the host IDE's API, which can't be had here.
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the host's common controls.
 */
public class JEWTBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "HELP", "&Help" },
    };
}
