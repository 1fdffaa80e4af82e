/*
 * Supplies the Japanese display strings under the same six keys as Bundle. ResourceBundle loads it
 * for a Japanese default locale and makes Bundle its parent, so any key absent here falls back to
 * the base text. Unlike Bundle_en it extends ListResourceBundle directly, so it has no lookup
 * helpers of its own.
 */
package oracle.ideimpl.gotofile.res;

import java.util.ListResourceBundle;

/**
 * Japanese-language version of the resources.
 */
public class Bundle_ja extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Values are Unicode escapes so the source stays ASCII; long values are split with + and the
     * rows follow Bundle's order.
     */
    static final Object[][] contents = {

        { "EXTENSION_NAME",    "\u30D5\u30A1\u30A4\u30EB\u306B\u79FB\u52D5"},
        { "EXTENSION_OWNER",   "Oracle" },

        { "GO_TO_FILE_MENU",        "\u30D5\u30A1\u30A4\u30EB\u306B\u79FB" +
                "\u52D5(&L)..." },
        { "GO_TO_FILE_TITLE",       "\u30D5\u30A1\u30A4\u30EB\u306B\u79FB\u52D5" },

        { "GO_TO_FILE_PROMPT",      "\u30D5\u30A1\u30A4\u30EB\u306E\u691C\u7D22" },
        { "GO_TO_FILE_INSTRUCTIONS","\u30D5\u30A1\u30A4\u30EB\u540D\u3092\u5165\u529B" +
                "\u3057\u307E\u3059\u3002\u30EF\u30A4\u30EB\u30C9\u30AB\u30FC\u30C9(?" +
                "\u304A\u3088\u3073*)\u307E\u305F\u306F\u30AD\u30E3\u30E1\u30EB\u30FB" +
                "\u30B1\u30FC\u30B9\u3092\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002" },
    };

    /*
     * Declare all resource ids as constants. These constants duplicate Bundle's and must keep the
     * same values.
     */
    
    public static final String EXTENSION_NAME  = "EXTENSION_NAME";
    /**
     * Each constant equals its row key above and the matching constant in Bundle.
     */
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

    public static final String GO_TO_FILE_MENU  = "GO_TO_FILE_MENU";
    public static final String GO_TO_FILE_TITLE = "GO_TO_FILE_TITLE";

    public static final String GO_TO_FILE_PROMPT = "GO_TO_FILE_PROMPT";
    public static final String GO_TO_FILE_INSTRUCTIONS = 
        "GO_TO_FILE_INSTRUCTIONS";
}
