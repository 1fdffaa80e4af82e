// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.ui.ghost;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A titled panel that floats over its owner; what is added to it goes below the title. Escape
 * closes it.
 */
public class GhostPalette extends JPanel
{
    public GhostPalette(JComponent owner)
    {
        super(new BorderLayout(0, 6));
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                                                     BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        title.setFont(title.getFont().deriveFont(Font.BOLD));
        super.add(title, BorderLayout.NORTH);
        // The palette keeps focus among its own fields.
        setFocusCycleRoot(true);
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),
                                                            "closePalette");
        getActionMap().put("closePalette", new AbstractAction()
        {
            public void actionPerformed(ActionEvent event)
            {
                fadeInOut(false);
            }
        });
    }

    public void setTitle(String text)
    {
        title.setText(text);
    }

    /**
     * Fading out takes the palette off its parent; the stand-in does not animate.
     */
    public void fadeInOut(boolean fadeIn)
    {
        Container parent = getParent();
        if (!fadeIn && parent != null)
        {
            parent.remove(this);
            parent.repaint();
        }
    }

    private final JLabel title = new JLabel();
}
