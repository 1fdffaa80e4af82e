// Stands in for the host IDE's API, which can't be had here.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.controller.Menubar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;

/**
 * The host: its start arguments, main window, command ids and current context.
 */
public final class Ide
{
    /**
     * The arguments that the host was started with.
     */
    public static final class IdeArgs
    {
        private IdeArgs(boolean createUI)
        {
            this.createUI = createUI;
        }

        public boolean getCreateUI()
        {
            return createUI;
        }

        private final boolean createUI;
    }

    /**
     * Starts the host on the given context, with a main window unless it runs without a UI.
     */
    public static void startup(boolean createUI, Context context)
    {
        ideArgs = new IdeArgs(createUI);
        currentContext = context;
        mainWindow = createUI ? new MainWindow() : null;
    }

    public static IdeArgs getIdeArgs()
    {
        return ideArgs;
    }

    public static Context getContext()
    {
        return currentContext;
    }

    public static MainWindow getMainWindow()
    {
        return mainWindow;
    }

    public static Menubar getMenubar()
    {
        return (Menubar)mainWindow.getJMenuBar();
    }

    public static KeyStrokeContextRegistry getKeyStrokeContextRegistry()
    {
        return keyStrokeContextRegistry;
    }

    /**
     * Command ids are handed out once per name, so every caller of a name gets the same id.
     */
    public static synchronized int findOrCreateCmdID(String name)
    {
        return cmdIDs.computeIfAbsent(name, n -> cmdIDs.size() + 1);
    }

    private static IdeArgs ideArgs;
    private static Context currentContext;
    private static MainWindow mainWindow;
    private static final KeyStrokeContextRegistry keyStrokeContextRegistry =
        new KeyStrokeContextRegistry();
    private static final Map<String, Integer> cmdIDs = new HashMap<>();

    private Ide()
    {
    }
}
