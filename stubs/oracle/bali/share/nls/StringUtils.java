// Stands in for the host IDE's API, which can't be had here.
package oracle.bali.share.nls;

/**
 * String helpers for translated text.
 */
public final class StringUtils
{
    /**
     * Drops the '&' that marks the mnemonic in a label.
     */
    public static String stripMnemonic(String text)
    {
        return text.replaceFirst("&", "");
    }

    private StringUtils()
    {
    }
}
