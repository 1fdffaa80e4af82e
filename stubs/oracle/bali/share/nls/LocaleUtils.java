// Stands in for the host IDE's API, which can't be had here.
package oracle.bali.share.nls;

import java.awt.Component;
import java.awt.IllegalComponentStateException;
import java.util.Locale;

/**
 * Locale helpers for components.
 */
public final class LocaleUtils
{
    /**
     * The component's locale, or the default locale where the component has none yet.
     */
    public static Locale getDefaultableLocale(Component component)
    {
        try
        {
            return component.getLocale();
        }
        catch (IllegalComponentStateException e)
        {
            return Locale.getDefault();
        }
    }

    private LocaleUtils()
    {
    }
}
