// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field with a clear button that performs a search on every edit, and shows its prompt
 * while it is empty.
 */
public final class SearchField extends JPanel
{
    /**
     * A filter performs its search as the user types.
     */
    public enum Style
    {
        FILTER
    }

    public SearchField()
    {
        super(new BorderLayout());
        textField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent event)
            {
                fireSearchPerformed();
            }

            public void removeUpdate(DocumentEvent event)
            {
                fireSearchPerformed();
            }

            public void changedUpdate(DocumentEvent event)
            {
            }
        });
        JButton clearButton = new JButton("\u00D7");
        clearButton.setName("Clear_Button");
        clearButton.setMargin(new Insets(0, 4, 0, 4));
        clearButton.setFocusable(false);
        clearButton.addActionListener(event ->
        {
            clearing = true;
            textField.setText("");
            clearing = false;
        });
        add(textField, BorderLayout.CENTER);
        add(clearButton, BorderLayout.EAST);
    }

    /**
     * The stand-in has the filter style alone, so there is nothing to switch.
     */
    public void setStyle(Style style)
    {
    }

    /**
     * Up, Down, Page Up and Page Down, with Shift too, typed in the field act on the target, so
     * its selection moves while focus stays in the field.
     */
    public void setKeyEventTargetComponent(final JComponent target)
    {
        for (String key : new String[] { "UP", "DOWN", "PAGE_UP", "PAGE_DOWN" })
        {
            for (String modifier : new String[] { "", "shift " })
            {
                final KeyStroke keyStroke = KeyStroke.getKeyStroke(modifier + key);
                textField.getInputMap().put(keyStroke, keyStroke);
                textField.getActionMap().put(keyStroke, new AbstractAction()
                {
                    public void actionPerformed(ActionEvent event)
                    {
                        Action action =
                            target.getActionMap().get(target.getInputMap().get(keyStroke));
                        if (action != null)
                        {
                            action.actionPerformed(
                                new ActionEvent(target, ActionEvent.ACTION_PERFORMED, null));
                        }
                    }
                });
            }
        }
    }

    public void setPrompt(String prompt)
    {
        this.prompt = prompt;
        textField.repaint();
    }

    public void addSearchListener(SearchListener listener)
    {
        listenerList.add(SearchListener.class, listener);
    }

    public JTextField getTextField()
    {
        return textField;
    }

    /**
     * Sets the text, and so performs a search for it.
     */
    public void setText(String text)
    {
        textField.setText(text);
    }

    /**
     * At least as wide as the text field's columns.
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    private void fireSearchPerformed()
    {
        SearchEvent event = new SearchEvent(this, textField.getText(), clearing);
        for (SearchListener listener : listenerList.getListeners(SearchListener.class))
        {
            listener.searchPerformed(event);
        }
    }

    private final JTextField textField = new JTextField()
    {
        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            if (prompt != null && getDocument().getLength() == 0)
            {
                Insets insets = getInsets();
                g.setColor(Color.GRAY);
                g.drawString(prompt, insets.left + 2, insets.top + g.getFontMetrics().getAscent());
            }
        }
    };
    private String prompt;
    private boolean clearing;
}
