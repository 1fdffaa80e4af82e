/*
 * Holds the Go to File extension's display strings as key/value rows and exposes static lookups
 * over one cached bundle resolved for the default locale. The constants at the end mirror the row
 * keys, and get, res and format all go through getBundle.
 */
package oracle.ideimpl.gotofile.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle for the Go to File extension, with a lazily loaded
 * shared instance and static lookup helpers.
 */
public class Bundle extends ListResourceBundle
{

    /**
     * Resolving by this class's name lets ResourceBundle pick a locale subclass such as Bundle_ja;
     * the result is cached, so a later default-locale change has no effect.
     */
    public static final ResourceBundle getBundle()
    {
        if (instance == null)
        {
            instance = ResourceBundle.getBundle(Bundle.class.getName());
        }
        return instance;
    }

    /**
     * Throws MissingResourceException for an unknown key rather than returning null.
     */
    public static String get(String resId)
    {
        return getBundle().getString(resId);
    }

    public static String res(String resId)
    {
        return get(resId);
    }

    /**
     * For a pattern like "{0} of {1}" with 2 and 5 this yields "2 of 5"; apostrophes and braces in
     * stored text are read as MessageFormat syntax.
     */
    public static String format(String resId, Object... parameters)
    {
        return MessageFormat.format(get(resId), parameters);
    }


    public Object[][] getContents()
    {
        return contents;
    }

    private static ResourceBundle instance;

    static final Object[][] contents = {

        { "EXTENSION_NAME",    "Go to File"},
        { "EXTENSION_OWNER",   "Oracle" },

        { "GO_TO_FILE_MENU",        "Go to Fi&le..." },
        { "GO_TO_FILE_TITLE",       "Go to File" },

        { "GO_TO_FILE_PROMPT",      "Search Files" },
        { "GO_TO_FILE_INSTRUCTIONS","Enter a file name.  Wildcards (? and *)" +
                                    " or camel case may be used." },
    };

    /*
     * Declare all resource ids as constants.
     */
    
    public static final String EXTENSION_NAME  = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

    public static final String GO_TO_FILE_MENU  = "GO_TO_FILE_MENU";
    public static final String GO_TO_FILE_TITLE = "GO_TO_FILE_TITLE";

    public static final String GO_TO_FILE_PROMPT = "GO_TO_FILE_PROMPT";
    public static final String GO_TO_FILE_INSTRUCTIONS = 
        "GO_TO_FILE_INSTRUCTIONS";
}
