// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.AbstractAction;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;

/**
 * An action registered under a command id; performing it runs a new command with the host's
 * current context.
 */
public final class IdeAction extends AbstractAction
{
    /**
     * Registers the action for the command id; an '&' in the label marks the mnemonic.
     */
    public static void register(int cmdId, String label, Supplier<Command> commandFactory)
    {
        actions.put(cmdId, new IdeAction(label, commandFactory));
    }

    public static IdeAction find(int cmdId)
    {
        return actions.get(cmdId);
    }

    private IdeAction(String label, Supplier<Command> commandFactory)
    {
        super(StringUtils.stripMnemonic(label));
        this.commandFactory = commandFactory;
        int mnemonic = label.indexOf('&');
        if (mnemonic >= 0)
        {
            putValue(MNEMONIC_KEY, (int)Character.toUpperCase(label.charAt(mnemonic + 1)));
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        Command command = commandFactory.get();
        command.setContext(Ide.getContext());
        try
        {
            command.doit();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<Integer, IdeAction> actions = new HashMap<>();
    private final Supplier<Command> commandFactory;
}
