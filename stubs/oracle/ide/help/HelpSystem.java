// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.help;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shows the help topic registered for a component or its nearest ancestor that has one. The
 * stand-in has no help content: it shows the topic's id in a plain non-modal window.
 */
public final class HelpSystem
{
    public static HelpSystem getHelpSystem()
    {
        return helpSystem;
    }

    public void registerTopic(JComponent component, String topicId)
    {
        component.putClientProperty(HelpSystem.class, topicId);
    }

    public void showHelp(Component component)
    {
        for (Component c = component; c != null; c = c.getParent())
        {
            Object topicId = (c instanceof JComponent) ?
                ((JComponent)c).getClientProperty(HelpSystem.class) : null;
            if (topicId != null)
            {
                JDialog window = new JDialog(SwingUtilities.getWindowAncestor(component), "Help");
                window.add(new JLabel(topicId.toString()));
                window.pack();
                window.setLocationRelativeTo(component);
                window.setVisible(true);
                return;
            }
        }
    }

    private static final HelpSystem helpSystem = new HelpSystem();
}
