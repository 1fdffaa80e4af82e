// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A label whose text wraps at word boundaries to the label's width.
 */
public final class JWrappedLabel extends JTextArea
{
    public JWrappedLabel(String text)
    {
        super(text);
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }
}
